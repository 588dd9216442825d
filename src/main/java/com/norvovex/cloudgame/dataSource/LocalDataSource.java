/*
 * Keeps the app's local preferences in memory and persists them through Hawk: stream quality and
 * frame-rate gears, network display options, session key, push id, test environment and queue
 * settings. init must run once before other calls; it builds Hawk and copies the stored values
 * into fields, falling back to defaults. Setters update the field and write the same Hawk key, so
 * the cached value stays current and is restored on the next init. The three queue flags are
 * instead read from Hawk on every call, with defaults taken from PlatformDataSource's config.
 */
package com.norvovex.cloudgame.dataSource;

import android.content.Context;
import android.util.Log;

import androidx.core.math.MathUtils;

import com.kr.android.base.tool.text.TextUtils;
import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.define.bean.MinMaxBean;
import com.norvovex.cloudgame.define.bean.SdkUserBean;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.LogInterceptor;

public class LocalDataSource {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile LocalDataSource mInstance;
    private int Quality = 1;
    private int FpsGear = 1;
    private boolean networkDisplayModeSwitch = true;
    private int networkDisplayMode = 0;
    private int networkDisplayModeFlag = 0;
    private boolean bSuperResolutionOn =false;
    private long mOpUpdateShowTime;
    private final boolean bUseDebug = false;

    private int testEnvironment = 2;

    public boolean isNewShopRed() {
        return Hawk.get("newShopRed", true);
    }

    public void setNewShopRed(boolean newShopRed) {
        Hawk.put("newShopRed", newShopRed);
    }

    /**
     * Session keys are stored per user under "sessionKey" plus the uid. "Empty" is returned when
     * there is no user, the uid is empty, or nothing has been stored.
     */
    public String getSessionKey() {
        SdkUserBean sdkUserBean = AppDataSource.getInstance().getSdkUser();
        if (sdkUserBean == null || TextUtils.isEmpty(sdkUserBean.getUid())) {
            return "Empty";
        }
        return Hawk.get("sessionKey" + sdkUserBean.getUid(), "Empty");
    }

    public void setSessionKey(String sessionKey) {
        SdkUserBean sdkUserBean = AppDataSource.getInstance().getSdkUser();
        if (sdkUserBean == null || TextUtils.isEmpty(sdkUserBean.getUid())) {
            return;
        }
        // An empty or null key is saved as the "Empty" sentinel, so readers see the same value as
        // for a missing entry.
        Hawk.put("sessionKey" + sdkUserBean.getUid(), TextUtils.isEmpty(sessionKey) ? "Empty" : sessionKey);
    }

    /**
     * Holds "Empty" until init loads the stored id or setPushCID replaces it.
     */
    private String pushCID = "Empty";
    public String getPushCID() {
        return pushCID;
    }
    public void setPushCID(String pushCID) {
        this.pushCID = pushCID;
        Hawk.put("pushCID", pushCID);
    }

    public int getTestEnvironment() {
        return testEnvironment;
    }
    public void setTestEnvironment(int testEnvironment) {
        this.testEnvironment = testEnvironment;
        Hawk.put("testEnvironment", testEnvironment);
    }

    public long getOpUpdateShowTime() {
        return mOpUpdateShowTime;
    }
    public void setOpUpdateShowTime(long opUpdateShowTime) {
        this.mOpUpdateShowTime = opUpdateShowTime;
        Hawk.put("opUpdateShowTime", opUpdateShowTime);
    }

    public int getQuality() {
        return Quality;
    }

    public void setQuality(int quality) {
        Quality = quality;
        Hawk.put("Quality", quality);
    }

    public MinMaxBean getBitRateRange() {
        // The quality gear indexes the bit-rate table. Quality is clamped to 0..2 on load, but
        // setQuality does not clamp, so callers must pass a gear the table contains.
        return Constant.WelinkConfig.bitRateRangeGear.get(getQuality());
    }

    /**
     * Uses the upper bound of the current gear's range as the bit rate.
     */
    public int getBitRate() {
        return getBitRateRange().getMax();
    }

    public int getNetworkDisplayModeFlag() {
        return networkDisplayModeFlag;
    }

    public void setNetworkDisplayModeFlag(int flag) {
        networkDisplayModeFlag = flag;
        Hawk.put("NetworkDisplayModeFlag", flag);
    }

    public boolean getNetworkDisplayModeSwitch() {
        Log.i("knight net", "getNetworkDisplayModeSwitch:"+networkDisplayModeSwitch);
        return networkDisplayModeSwitch;
    }

    public void setNetworkDisplayModeSwitch(boolean value) {
        Log.i("knight net", "setNetworkDisplayModeSwitch:"+value);

        networkDisplayModeSwitch = value;
        Hawk.put("NetworkDisplayModeSwitch", value);
    }



    public int getNetworkDisplayMode() {
        Log.i("knight net", "getNetworkDisplayMode:"+networkDisplayMode);

        return networkDisplayMode;
    }

    public void setNetworkDisplayMode(int value) {
        Log.i("knight net", "setNetworkDisplayMode:"+value);

        networkDisplayMode = value;
        Hawk.put("NetworkDisplayMode",value);
    }

    public boolean isbSuperResolutionOn() {
        return bSuperResolutionOn;
    }

    public void setbSuperResolutionOn(boolean bSuperResolutionOn) {
        this.bSuperResolutionOn = bSuperResolutionOn;
        Hawk.put("bSuperResolutionOn", bSuperResolutionOn);
    }

    private boolean bQueueQuakeTips = false;
    public boolean isbQueueQuakeTips() {
        // Read from Hawk on each call rather than cached at init. When nothing is stored, the
        // platform config's vibrate default applies, so PlatformDataSource must already hold a
        // config with userCenter.setting filled in.
        bQueueQuakeTips = Hawk.get("bQueueQuakeTips", PlatformDataSource.getInstance().getPlatformConfig().userCenter.setting.vibrate.defaultValue);
        return bQueueQuakeTips;
    }
    public void setbQueueQuakeTips(boolean bQueueQuakeTips) {
        this.bQueueQuakeTips = bQueueQuakeTips;
        Hawk.put("bQueueQuakeTips", bQueueQuakeTips);
    }

    private boolean bAllowQueueSpeedup = false;
    public boolean isbAllowQueueSpeedup() {
        bAllowQueueSpeedup = Hawk.get("bAllowQueueSpeedup", PlatformDataSource.getInstance().getPlatformConfig().userCenter.setting.accelerationService.defaultValue);
        return bAllowQueueSpeedup;
    }
    public void setbAllowQueueSpeedup(boolean bAllowQueueSpeedup) {
        this.bAllowQueueSpeedup = bAllowQueueSpeedup;
        Hawk.put("bAllowQueueSpeedup", bAllowQueueSpeedup);
    }

    private boolean bUseRecommendNode = false;
    public boolean isbUseRecommendNode() {
        bUseRecommendNode = Hawk.get("bUseRecommendNode", PlatformDataSource.getInstance().getPlatformConfig().userCenter.setting.useDefaultNode.defaultValue);
        return bUseRecommendNode;
    }
    public void setbUseRecommendNode(boolean bUseRecommendNode) {
        this.bUseRecommendNode = bUseRecommendNode;
        Hawk.put("bUseRecommendNode", bUseRecommendNode);
    }

    public int getFpsGear() {
        return FpsGear;
    }

    public int getFps() {
        // Maps the current gear to a frame rate through the Constant.WelinkConfig.fps table.
        return Constant.WelinkConfig.fps.get(FpsGear);
    }

    public void setFpsGear(int fpsGear) {
        FpsGear = fpsGear;
        Hawk.put("FpsGear", fpsGear);
    }

    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock stops two racing threads from both constructing one.
     */
    public static LocalDataSource getInstance() {
        if (mInstance == null) {
            synchronized (LocalDataSource.class) {
                if (mInstance == null) {
                    mInstance = new LocalDataSource();
                }
            }
        }

        return mInstance;
    }

    public void init(Context context) {
        // Hawk must be built before any get or put below and before other methods here touch
        // storage. Its log lines go to logcat under "knight Hawk".
        Hawk.init(context)
                .setLogInterceptor(new LogInterceptor(){
                    @Override
                    public void onLog(String s) {
                        Log.i("knight Hawk", s);
                    }
                })
                .build();

        FpsGear = Hawk.get("FpsGear", 1);
        networkDisplayMode = Hawk.get("NetworkDisplayMode", 0);
        networkDisplayModeSwitch = Hawk.get("NetworkDisplayModeSwitch", true);
        // With nothing stored, the flag defaults to the combined value from getAllFlag.
        networkDisplayModeFlag = Hawk.get("NetworkDisplayModeFlag", Constant.NetworkDisplayModeFlag.getAllFlag());
        // Stored quality gear is kept within 0..2
        Quality = MathUtils.clamp(Hawk.get("Quality", 1), 0, 2);
        testEnvironment = Hawk.get("testEnvironment", 2);

        mOpUpdateShowTime = Hawk.get("opUpdateShowTime", 0L);
        bSuperResolutionOn = Hawk.get("bSuperResolutionOn", false);
        pushCID = Hawk.get("pushCID", "Empty");
    }

    /**
     * The device id comes from the SDK's device info, not from local storage.
     */
    public String getDeviceId() {
        return KrImp.getInstance().getDeviceInfo().getDid();
    }



}
