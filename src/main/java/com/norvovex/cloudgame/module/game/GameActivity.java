/*
 * Runs one cloud gaming session. onInit reads the start bean and wires the view model observers,
 * the motion sensors, the battery watcher and the floating settings button. It then starts the
 * stream, whose listener feeds super-resolution support, network figures and pipe messages back
 * in. Messages from the game are decoded as UTF-8 and dispatched by key to payment, customer
 * service, role updates or sensor switching; motion readings flow back as JSON. The settings panel
 * is a back-stack fragment, and the floating button stays hidden while it is added. Leaving always
 * ends with stopGame, in finishGame or in onDestroy.
 */
package com.norvovex.cloudgame.module.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.kr.android.core.api.KrImp;
import com.kr.android.core.listener.IPayListener;
import com.lzf.easyfloat.EasyFloat;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.view.BaseActivity;
import com.norvovex.cloudgame.battery.MBatteryManager;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.databinding.CloudgameActivityGameBinding;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;
import com.norvovex.cloudgame.entity.DeviceMotionAttitude;
import com.norvovex.cloudgame.entity.MRoleInfo;
import com.norvovex.cloudgame.entity.SensorBean;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;
import com.norvovex.cloudgame.module.dialog.customDialog.purchase.DialogGoodsData;
import com.norvovex.cloudgame.module.dialog.customDialog.purchase.PurchaseDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.ExitGameDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.HttpFailDialog;
import com.norvovex.cloudgame.module.game.sensor.ISensor;
import com.norvovex.cloudgame.module.game.sensor.MySensorManager;
import com.norvovex.cloudgame.module.game.sensor.SensorAllStrategy;
import com.norvovex.cloudgame.module.game.sensor.SensorOnlyStrategy;
import com.norvovex.cloudgame.module.game.setting.SettingFragment;
import com.norvovex.cloudgame.module.game.ui.BatteryDrawable;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.sdk.KRCloudSdk;
import com.norvovex.cloudgame.sdk.base.ICloudSdkListener;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;
import com.norvovex.cloudgame.sdk.kuroSdk.OpenCustomerServiceParam;
import com.norvovex.cloudgame.sdk.kuroSdk.SdkPayParam;
import com.norvovex.cloudgame.utils.JsonUtils;
import com.norvovex.cloudgame.utils.NullChecker;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game the server dispatched (AppDataSource's start bean) through KRCloudSdk, with the
 * floating "Setting" button that opens SettingFragment over it, the battery and the network
 * display, and the data pipe to the game. The hub starts it for a result: the bLogout extra asks
 * the hub to log out.
 */
public class GameActivity extends BaseActivity<GameViewModel, CloudgameActivityGameBinding> {
    private static final String TAG = "knight game";
    /**
     * Tag shared by every EasyFloat call, so creating, showing, hiding and dismissing all address
     * the same floating button.
     */
    public static final String FLOAT_TAG_SETTING = "Setting";
    private static final String SETTING_FRAGMENT_TAG = "SettingFragment";

    // Data pipe keys: the game sends these to the client ...
    public static final String KEY_PAY = "Pay";
    public static final String KEY_OPEN_CUSTOMER_SERVICE = "OpenCustomerService";
    public static final String KEY_ROLE_INFO = "RoleInfo";
    // ... "true" or "false": whether the game wants the device's motion
    public static final String KEY_ENABLE_DEVICE_MOTION = "EnableDeviceMotion";
    // ... and the client sends each motion reading (DeviceMotionAttitude) to the game with this one.
    public static final String KEY_DEVICE_MOTION = "OnDeviceMotion";

    /**
     * Set at the start of onInit, before the start-bean check, so it is already set when an early
     * finish leads to onDestroy.
     */
    private KRCloudSdk mCloudSdk;
    /**
     * Created in onInit after the start-bean check. handleDataFromGame turns it on and off when
     * the game asks.
     */
    private MySensorManager mSensorManager;

    // The latest figures of the stream, null until the first report.
    private int[] mNetworkStats;
    private float mPacketLoss;

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_activity_game;
    }

    @Override
    protected void onInit() {
        // Keeps the screen on for as long as this window shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCloudSdk = KRCloudSdk.getInstance(this);

        PlatformStartGameBean platformStartGameBean = AppDataSource.getInstance().getPlatformStartGameBean();
        // Without a start bean there is nothing to stream, so the activity finishes before any
        // observer, sensor, battery watcher or floating button is set up.
        if (platformStartGameBean == null) {
            Log.e(TAG, "no start bean, nothing to play");
            finish();
            return;
        }

        // Registered before startGame, so purchase, error and display changes are heard from the
        // start of the session.
        observeViewModel();

        // Both register with this activity's lifecycle, so they are made here, before ON_RESUME.
        mSensorManager = new MySensorManager(this, createSensorStrategy());
        new MBatteryManager(this, new MBatteryManager.BatteryChangeListener() {
            @Override
            public void onBatteryChanged(int level, boolean isCharging, String chargeType) {
                // A new drawable is built for every battery report, and the text shows the level
                // alongside it.
                mDataBinding.ivBattery.setImageDrawable(new BatteryDrawable(level, isCharging));
                mDataBinding.tvBattery.setText(getString(R.string.game_battery, level));
            }

            @Override
            public void onBatteryLow() {
            }

            @Override
            public void onBatteryOkay() {
            }

            @Override
            public void onPowerConnected() {
            }

            @Override
            public void onPowerDisconnected() {
            }
        });

        // The button comes back whenever the settings panel has left the back stack, whichever way
        // it was closed.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Runs on every back stack change. Checking by tag keeps the button hidden while the
            // panel is still added.
            if (getSupportFragmentManager().findFragmentByTag(SETTING_FRAGMENT_TAG) == null) {
                EasyFloat.show(FLOAT_TAG_SETTING);
            }
        });
        // Created once here. openSetting and the back stack listener only hide and show it by tag,
        // and onDestroy dismisses it.
        EasyFloat.with(this)
                .setTag(FLOAT_TAG_SETTING)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 0)
                .setLayout(R.layout.cloudgame_float_setting, view -> view.setOnClickListener(v -> openSetting()))
                .show();

        LocalDataSource localDataSource = LocalDataSource.getInstance();
        // Bit rate, its range and fps come from the stored settings, so the stream starts with the
        // player's last choices.
        mCloudSdk.startGame(this, mDataBinding.flGame, platformStartGameBean, localDataSource.getBitRate(),
                localDataSource.getBitRateRange(), localDataSource.getFps(), new ICloudSdkListener() {
                    @Override
                    public void onStreamStarted() {
                        // Support is only known once the stream runs. Super-resolution is turned
                        // on only when the device supports it and the stored setting asks for it.
                        boolean bSupported = mCloudSdk.isSuperResolutionSupported();
                        mViewModel.mSuperResolution.set(bSupported);
                        if (bSupported && LocalDataSource.getInstance().isbSuperResolutionOn()) {
                            mCloudSdk.openSuperResolution(true);
                        }
                    }

                    @Override
                    public void onNetworkStats(int rtt, int fps, int bitRate, float packetLoss) {
                        // A new array on each report: index 0 is delay, 1 is fps and 2 is bit
                        // rate, as updateNetworkDisplay reads them.
                        mNetworkStats = new int[]{rtt, fps, bitRate};
                        mPacketLoss = packetLoss;
                        updateNetworkDisplay();
                    }

                    @Override
                    public void onDataFromGame(String key, byte[] data) {
                        // Decoded as UTF-8, the same charset that sendDeviceMotion encodes with.
                        handleDataFromGame(key, new String(data, StandardCharsets.UTF_8));
                    }
                });
    }

    private void observeViewModel() {
        // One observer serves all three values, since each changes what the line shows; every call
        // rebuilds the whole text.
        Observer<Object> networkDisplayObserver = value -> updateNetworkDisplay();
        mViewModel.networkDisplayModeSwitch.get().observe(this, networkDisplayObserver);
        mViewModel.networkDisplayMode.get().observe(this, networkDisplayObserver);
        mViewModel.networkDisplayModeFlag.get().observe(this, networkDisplayObserver);

        mViewModel.mGoodsData.get().observe(this, new Observer<DialogGoodsData>() {
            @Override
            public void onChanged(DialogGoodsData dialogGoodsData) {
                // When the menu is empty, a toast replaces the shop.
                if (NullChecker.isAllEmpty(dialogGoodsData.getMenu())) {
                    Toast.makeText(GameActivity.this, R.string.function_not_support, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Button clicks are ignored here; only the dismiss triggers work.
                PurchaseDialog.show(getSupportFragmentManager(), dialogGoodsData, new IOnDialogButtonClick() {
                    @Override
                    public void onPositiveBtnClick() {
                    }

                    @Override
                    public void onNegativeBtnClick() {
                    }

                    @Override
                    public void onCloseBtnClick() {
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // What was bought shows in the panel's wallet.
                        mViewModel.queryWallet();
                    }
                });
            }
        });

        mViewModel.mHttpErrorBean.get().observe(this, new Observer<HttpErrorBean>() {
            @Override
            public void onChanged(HttpErrorBean error) {
                // As in the hub: a forced logout is confirmed, then the game ends and the hub logs
                // out; other errors only show the dialog.
                if (error.bForceLogout()) {
                    // The finish runs only from the dialog's callback, so the error shows before
                    // the game closes. The result carries bLogout true.
                    HttpFailDialog.Show(GameActivity.this, error, () -> finishGame(new Intent().putExtra("bLogout", true)));
                } else {
                    HttpFailDialog.Show(GameActivity.this, error);
                }
            }
        });
    }

    /**
     * The rotation vector sensor alone when the device has one, else accelerometer and magnetometer.
     * The two report their angles in different orders.
     */
    private ISensor createSensorStrategy() {
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // A null default sensor means there is no rotation vector sensor, so the accelerometer and
        // magnetometer strategy is used.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
            return new SensorOnlyStrategy(this, values -> {
                // This strategy's array is already in pitch, roll, azimuth order and is passed as
                // is.
                sendDeviceMotion(values[0], values[1], values[2]);
                return true;
            });
        }
        return new SensorAllStrategy(this, values -> {
            // In this strategy's array the azimuth comes first, so the values are reordered to
            // pitch, roll, azimuth.
            sendDeviceMotion(values[1], values[2], values[0]);
            return true;
        });
    }

    private void sendDeviceMotion(float pitch, float roll, float azimuth) {
        // Each reading becomes one JSON object encoded as UTF-8. The length passed is the byte
        // count, which differs from the character count for non-ASCII text.
        byte[] data = JsonUtils.toJson(new DeviceMotionAttitude(new SensorBean(pitch, roll, azimuth))).getBytes(StandardCharsets.UTF_8);
        mCloudSdk.sendDataToGameWithKey(KEY_DEVICE_MOTION, data, data.length);
    }

    private void handleDataFromGame(String key, String data) {
        Log.i("PipeLine", "数据管道接收: Key:" + key + ", Data:" + data);
        // The data comes from outside; a malformed message is logged and dropped.
        try {
            // A null key would make the switch throw NullPointerException, which the catch below
            // also takes.
            switch (key) {
                case KEY_PAY: {
                    SdkPayParam param = JsonUtils.fromJson(data, SdkPayParam.class);
                    // A null parse result drops the request without any reply to the game.
                    if (param == null) {
                        return;
                    }
                    // Set before each pay, so the result does not go to a listener the shop left.
                    KrImp.getInstance().setPayListener(new IPayListener() {
                        @Override
                        public void onSuccess(String productId, String price, String cpOrderId) {
                            // The listener only logs; the game hears nothing back over the pipe
                            // from here.
                            Log.i(TAG, "game pay success: " + productId + ", order: " + cpOrderId);
                        }

                        @Override
                        public void onCancel(String msg) {
                            Log.i(TAG, "game pay cancel: " + msg);
                        }

                        @Override
                        public void onFailed(String productId, String msg) {
                            Log.i(TAG, "game pay fail: " + productId + ", " + msg);
                        }
                    });
                    // The payment runs with this activity as its host, using the order and role
                    // info exactly as the game sent them.
                    KrImp.getInstance().pay(this, param.getOrderInfo(), param.getRoleInfo());
                }
                break;
                case KEY_OPEN_CUSTOMER_SERVICE: {
                    OpenCustomerServiceParam param = JsonUtils.fromJson(data, OpenCustomerServiceParam.class);
                    if (param != null) {
                        KuroSdkManager.openCustomerServiceInGame(param);
                    }
                }
                break;
                case KEY_ROLE_INFO: {
                    MRoleInfo roleInfo = JsonUtils.fromJson(data, MRoleInfo.class);
                    if (roleInfo != null) {
                        // 1: the role is playing, as for the role the SDK account gets at login.
                        KrImp.getInstance().updateRoleInfo(roleInfo.tranRoleInfo(), 1);
                    }
                }
                break;
                case KEY_ENABLE_DEVICE_MOTION:
                    // trim lets "true" with surrounding spaces or a newline count. Any other text
                    // turns the sensors off, since parseBoolean returns true only for "true" in
                    // any letter case.
                    mSensorManager.enable(Boolean.parseBoolean(data.trim()));
                    break;
                default:
                    // Unknown keys are only logged; nothing is sent back.
                    Log.w(TAG, "unknown data key: " + key);
                    break;
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "bad data from the game, key: " + key, e);
        }
    }

    /**
     * Shows the figures the flags select, in a row (mode 0) or a column (mode 1), while the switch
     * is on and a report has arrived.
     */
    private void updateNetworkDisplay() {
        // All three values can be null before the view model first sets them. A null switch hides
        // the line, a null flag adds no figures, and a null mode uses a row.
        Boolean bOn = mViewModel.networkDisplayModeSwitch.get().getValue();
        Integer flag = mViewModel.networkDisplayModeFlag.get().getValue();
        Integer mode = mViewModel.networkDisplayMode.get().getValue();
        List<String> figures = new ArrayList<>();
        // Example: a flag with the Delay and Fps bits and a report of rtt 35 and fps 60 gives two
        // figures, joined by two spaces in mode 0 or by a line break in mode 1.
        if (mNetworkStats != null && flag != null) {
            if ((flag & Constant.NetworkDisplayModeFlag.Delay) != 0) {
                figures.add(getString(R.string.game_net_delay, mNetworkStats[0]));
            }
            if ((flag & Constant.NetworkDisplayModeFlag.Fps) != 0) {
                figures.add(getString(R.string.game_net_fps, mNetworkStats[1]));
            }
            if ((flag & Constant.NetworkDisplayModeFlag.BitRate) != 0) {
                figures.add(getString(R.string.game_net_bit_rate, mNetworkStats[2]));
            }
            if ((flag & Constant.NetworkDisplayModeFlag.PacketLoss) != 0) {
                figures.add(getString(R.string.game_net_packet_loss, mPacketLoss));
            }
        }
        // The line hides both when the switch is off and when nothing would be shown, so an empty
        // box never appears.
        if (!Boolean.TRUE.equals(bOn) || figures.isEmpty()) {
            mDataBinding.tvNetworkDisplay.setVisibility(View.GONE);
            return;
        }
        mDataBinding.tvNetworkDisplay.setText(TextUtils.join(mode != null && mode == 1 ? "\n" : "  ", figures));
        mDataBinding.tvNetworkDisplay.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the settings panel over the game with fresh session and wallet figures; the floating
     * button hides meanwhile.
     */
    private void openSetting() {
        // A tap while the panel is already added does nothing, so no second panel is added on top.
        if (getSupportFragmentManager().findFragmentByTag(SETTING_FRAGMENT_TAG) != null) {
            return;
        }
        // Hidden here; the back stack listener shows the button again once the panel has left.
        EasyFloat.hide(FLOAT_TAG_SETTING);
        // Both queries start before the panel is added, so it can show current figures when they
        // arrive.
        mViewModel.queryEnterGameBeginTime();
        mViewModel.queryWallet();
        // Added to the back stack, so back pops it and the listener above notices when it is gone.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_setting, new SettingFragment(mCloudSdk, this::showExitDialog), SETTING_FRAGMENT_TAG)
                .addToBackStack(SETTING_FRAGMENT_TAG)
                .commit();
    }

    private void showExitDialog() {
        ExitGameDialog.show(this, new IOnDialogButtonClick() {
            @Override
            public void onPositiveBtnClick() {
                // A plain exit sets no result intent, so bLogout is never sent this way.
                finishGame(null);
            }

            @Override
            public void onNegativeBtnClick() {
            }

            @Override
            public void onCloseBtnClick() {
            }
        });
    }

    /**
     * Ends the stream and the screen; result, when given, goes back to the hub.
     */
    private void finishGame(Intent result) {
        // Stops the stream before finish; onDestroy calls stopGame again.
        mCloudSdk.stopGame();
        if (result != null) {
            // RESULT_OK is set only when there is an intent to return.
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * Back closes the settings panel when it is open; over the game alone it asks to leave.
     */
    @Override
    public void onBackPressed() {
        // The settings panel is the only entry added to the back stack here, so any entry means
        // the panel is open; the default handling pops it.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        showExitDialog();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the SDK manager as well.
        KuroSdkManager.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onDestroy() {
        // Dismissed by tag before the stream stops.
        EasyFloat.dismiss(FLOAT_TAG_SETTING);
        if (mCloudSdk != null) {
            // Also covers a finish that did not go through finishGame, such as the system
            // destroying the activity.
            mCloudSdk.stopGame();
        }
        super.onDestroy();
    }
}
