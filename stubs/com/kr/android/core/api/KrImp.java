// Stand-in for the maker's account SDK (not served): the KrImp entry point as the app uses it.
// A plain local service: it signs in a stand-in account derived from the device, keeps simple
// state, records the pages it is asked to open, and reports results to the listeners on the main
// Looper. Pay answers unpaid; only a test's setPayResultForTest(true) makes the next pay succeed.
package com.kr.android.core.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kr.android.core.listener.IInitListener;
import com.kr.android.core.listener.IKickListener;
import com.kr.android.core.listener.ILoginListener;
import com.kr.android.core.listener.ILogoutListener;
import com.kr.android.core.listener.IOpenPostWebViewListener;
import com.kr.android.core.listener.IPayListener;
import com.kr.android.core.listener.IinitializePostWebViewListener;
import com.kr.android.core.model.ChannelInfo;
import com.kr.android.core.model.CustomerServiceParams;
import com.kr.android.core.model.DeviceInfo;
import com.kr.android.core.model.pay.OrderInfo;
import com.kr.android.core.model.user.RoleInfo;
import com.kr.android.core.model.user.UserInfo;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.UUID;

import org.json.JSONObject;

public class KrImp {
    private static final String TAG = "knight KrImp";
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_FAIL = 1;
    public static final int LOGIN_CANCEL = 2;

    private static final KrImp sInstance = new KrImp();

    private IInitListener mInitListener;
    private ILoginListener mLoginListener;
    private ILogoutListener mLogoutListener;
    private IPayListener mPayListener;
    private IinitializePostWebViewListener mNoticeListener;

    private boolean bAgreeProtocol = true;
    private boolean bInited = false;
    private boolean bScanQRCode = false;
    private boolean bNoticeUnread = true;
    private boolean bNextPayPaid = false;
    private int mNextLoginResult = LOGIN_SUCCESS;
    private DeviceInfo mDeviceInfo;
    private ChannelInfo mChannelInfo = new ChannelInfo(0);
    private UserInfo mUser;
    private String mSessionToken;

    // What the app asked for last, so a test can see it.
    private int mFontType;
    private RoleInfo mLastRoleInfo;
    private int mLastRoleType;
    private String mLastWebViewUrl;
    private String mLastUrl;
    private CustomerServiceParams mLastCustomerService;
    private OrderInfo mLastOrder;
    private int mUserCenterShown;
    private int mScanStarted;

    private KrImp() {}

    public static KrImp getInstance() {
        return sInstance;
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- init and protocol ----

    public boolean getIsAgreeProtocol(Context context) {
        return bAgreeProtocol;
    }

    public void setFontPath(int type, String path) {
        mFontType = type;
    }

    public void setInitListener(IInitListener listener) {
        mInitListener = listener;
    }

    /**
     * Reads the channel id from the app's kr_sdk_config.json (KR_CHANNEL_ID) and reports success.
     */
    public void init(Context context) {
        try (InputStream is = context.getAssets().open("kr_sdk_config.json")) {
            String text = new Scanner(is, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            mChannelInfo = new ChannelInfo(new JSONObject(text).optInt("KR_CHANNEL_ID", 0));
        } catch (Exception e) {
            Log.w(TAG, "kr_sdk_config.json not read: " + e);
        }
        bInited = true;
        Log.i(TAG, "init, channel " + mChannelInfo.getChannelId());
        final IInitListener listener = mInitListener;
        if (listener != null) {
            post(listener::onSuccess);
        }
    }

    public DeviceInfo getDeviceInfo() {
        if (mDeviceInfo == null) {
            String seed = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
            mDeviceInfo = new DeviceInfo(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString());
        }
        return mDeviceInfo;
    }

    public ChannelInfo getChannelInfo() {
        return mChannelInfo;
    }

    // ---- account ----

    public void setLoginListener(ILoginListener listener) {
        mLoginListener = listener;
    }

    public void setLogoutListener(ILogoutListener listener) {
        mLogoutListener = listener;
    }

    /** For tests: the next login reports LOGIN_FAIL or LOGIN_CANCEL instead of signing in (once). */
    public void setNextLoginResult(int result) {
        mNextLoginResult = result;
    }

    /** The account signed in now, or null. */
    public UserInfo getUser() {
        return mUser;
    }

    /**
     * Signs in the device's stand-in account: its uid comes from the device id, its token is made
     * once per session (until logout).
     */
    public void login(Context context) {
        final ILoginListener listener = mLoginListener;
        int result = mNextLoginResult;
        mNextLoginResult = LOGIN_SUCCESS;
        if (listener == null) {
            Log.w(TAG, "login without a login listener");
            return;
        }
        if (!bInited) {
            post(() -> listener.onFailed("sdk not initialized"));
            return;
        }
        if (result == LOGIN_CANCEL) {
            post(listener::onCancel);
            return;
        }
        if (result == LOGIN_FAIL) {
            post(() -> listener.onFailed("login failed"));
            return;
        }
        if (mSessionToken == null) {
            mSessionToken = UUID.randomUUID().toString().replace("-", "");
        }
        String uid = "sdk_user_" + getDeviceInfo().getDid().substring(0, 8);
        final UserInfo user = new UserInfo(uid, "Player " + uid.substring(9), mSessionToken);
        mUser = user;
        Log.i(TAG, "login " + uid);
        post(() -> listener.onSuccess(user));
    }

    public void logout(Context context) {
        final ILogoutListener listener = mLogoutListener;
        final boolean wasSignedIn = mUser != null;
        mUser = null;
        mSessionToken = null;
        Log.i(TAG, "logout, signed in: " + wasSignedIn);
        if (listener == null) {
            return;
        }
        if (wasSignedIn) {
            post(listener::onSuccess);
        } else {
            post(() -> listener.onFailed("no user signed in"));
        }
    }

    // The stand-in never kicks an account.
    public void setKickListener(IKickListener listener) {
    }

    public void notifyKickResult(String result) {
    }

    public void updateRoleInfo(RoleInfo info, int type) {
        mLastRoleInfo = info;
        mLastRoleType = type;
    }

    public RoleInfo getLastRoleInfo() {
        return mLastRoleInfo;
    }

    // ---- pay ----

    public void setPayListener(IPayListener listener) {
        mPayListener = listener;
    }

    /** For tests: whether the next pay succeeds (once); otherwise pay answers unpaid. */
    public void setPayResultForTest(boolean paid) {
        bNextPayPaid = paid;
    }

    public OrderInfo getLastOrder() {
        return mLastOrder;
    }

    public void pay(Context context, OrderInfo orderInfo, RoleInfo roleInfo) {
        final IPayListener listener = mPayListener;
        final boolean paid = bNextPayPaid && mUser != null;
        bNextPayPaid = false;
        mLastOrder = orderInfo;
        Log.i(TAG, "pay " + orderInfo + ", paid: " + paid);
        if (listener == null) {
            return;
        }
        final String productId = orderInfo.getProductId();
        final String reason = mUser == null ? "no user signed in" : "unpaid";
        if (paid) {
            final String price = String.valueOf(orderInfo.getPrice());
            final String cpOrderId = orderInfo.getCpOrderId();
            post(() -> listener.onSuccess(productId, price, cpOrderId));
        } else {
            post(() -> listener.onFailed(productId, reason));
        }
    }

    // ---- notice ----

    /**
     * Reports {"showRed": unread}. The listener is kept and told again when the notice is read or
     * setNoticeUnread changes it.
     */
    public void initializePostWebView(String param, IinitializePostWebViewListener listener) {
        mNoticeListener = listener;
        reportNoticeRed();
    }

    public void openPostWebView(String param, IOpenPostWebViewListener listener) {
        bNoticeUnread = false;
        if (listener != null) {
            post(() -> listener.onPostWebViewData(0, "opened"));
        }
        reportNoticeRed();
    }

    /** For tests: marks the notice unread (or read) and tells the notice listener. */
    public void setNoticeUnread(boolean unread) {
        bNoticeUnread = unread;
        reportNoticeRed();
    }

    private void reportNoticeRed() {
        final IinitializePostWebViewListener listener = mNoticeListener;
        if (listener == null) {
            return;
        }
        final String msg = "{\"showRed\":" + bNoticeUnread + "}";
        post(() -> listener.onPostWebViewData(0, msg));
    }

    // ---- pages ----

    public void openWebView(String title, String url, boolean isLandscape, boolean transparent, boolean webAccelerated) {
        Log.i(TAG, "openWebView " + url);
        mLastWebViewUrl = url;
    }

    public String getLastWebViewUrl() {
        return mLastWebViewUrl;
    }

    public void openURL(String url) {
        Log.i(TAG, "openURL " + url);
        mLastUrl = url;
    }

    public String getLastUrl() {
        return mLastUrl;
    }

    public boolean isUserCenterAvailable() {
        return mUser != null;
    }

    public void showUserCenter() {
        mUserCenterShown++;
    }

    public int getUserCenterShownCount() {
        return mUserCenterShown;
    }

    public boolean isCustomerServiceAvailable() {
        return bInited;
    }

    public void showCustomerService(CustomerServiceParams params) {
        mLastCustomerService = params;
    }

    public CustomerServiceParams getLastCustomerService() {
        return mLastCustomerService;
    }

    public boolean isScanQRCode() {
        return bScanQRCode;
    }

    public void setScanQRCode(boolean available) {
        bScanQRCode = available;
    }

    public void scanQRCode(Activity activity) {
        mScanStarted++;
    }

    public int getScanStartedCount() {
        return mScanStarted;
    }

    // ---- lifecycle hooks: nothing to do here ----

    public void onCreate(Activity activity, Bundle savedInstanceState) {}

    public void onStart(Activity activity) {}

    public void onResume(Activity activity) {}

    public void onPause(Activity activity) {}

    public void onStop(Activity activity) {}

    public void onDestroy(Activity activity) {}

    public void onSaveInstanceState(Activity activity, Bundle outState) {}

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    public void onConfigurationChanged(Context context, Configuration newConfig) {}
}
