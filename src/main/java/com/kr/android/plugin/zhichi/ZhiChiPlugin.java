package com.kr.android.plugin.zhichi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.kr.android.base.tool.global.AppGlobals;
import com.kr.android.core.manager.KRManager;
import com.kr.android.core.model.CustomerServiceParams;
import com.kr.android.core.model.KRConfig;
import com.kr.android.core.model.user.RoleInfo;
import com.kr.android.core.plugin.customerservice.BaseCustomerServicePlugin;
import com.kr.android.core.utils.CoreTrackerHelper;
import com.kr.android.core.utils.CpLogger;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Customer-service plugin built on the Sobot SDK. It opens chat, adds user and role fields, and
 * tracks unread-message broadcasts.
 */
public class ZhiChiPlugin extends BaseCustomerServicePlugin {
    private static final String TAG = "ZhiChiPlugin";

    /** 扩展信息键和值的最大长度 */
    private static final int MAX_LENGTH_EXTENDS_INFO = 300;
    /**
     * The same language is given to the SDK and sent as the "language" custom field.
     */
    private static final String DEFAULT_LANGUAGE = "zh-Hans";


    ZhiChiReceiver mZhiChiReceiver;

    /**
     * Stays empty until init finds config. openChat uses it as it stands.
     */
    private String mAppKey = "";

    @Override
    public void init(Activity activity) {
        CpLogger.i(TAG, "call init, ZhiChi version:" + ZCSobotApi.getVersion(activity));
        try {
            String apihost = KRConfig.getInstance().getKrZhiChiApiHost();
            mAppKey = KRConfig.getInstance().getKrZhiChiAppKey();
            // Both values are required. Returning here leaves the SDK uninitialised.
            if (TextUtils.isEmpty(apihost) || TextUtils.isEmpty(mAppKey)) {
                CpLogger.e(TAG, "ZhiChi config missing.");
                return;
            }
            // 设置接口host
            SobotBaseUrl.setApi_Host(apihost);
            Application app = AppGlobals.getApplication();
            ZCSobotApi.initSobotSDK(app, mAppKey, "");
            // 设置SDK国际化语言类型为简体中文
            ZCSobotApi.setInternationalLanguage(app, DEFAULT_LANGUAGE, true);
        } catch (Throwable e) {
            CpLogger.e(TAG, e.getMessage());
        }

    }

    @Override
    public void setupUnreadMessageListener() {
        CpLogger.i(TAG, "call setupUnreadMessageListener");
        try {
            Application app = AppGlobals.getApplication();
            // 设置用户UID (渠道的ID)
            String channelUserId = KRManager.getInstance().getCuid();
            // With no logged-in user, no IM check is made and no receiver is registered.
            if (TextUtils.isEmpty(channelUserId)) {
                CpLogger.i(TAG,"未登录，不进行监听未读消息");
                return;
            }
            ZCSobotApi.checkIMConnected(app, channelUserId);
            IntentFilter zc_intentFilter = new IntentFilter();
            zc_intentFilter.addAction("sobot_unreadCountBrocast");
            if (mZhiChiReceiver == null) {
                mZhiChiReceiver = new ZhiChiReceiver();
            }
            // 注册广播，用来接收用户所有未读消息数通知
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 a flag is passed, so other apps cannot send to this receiver.
                app.registerReceiver(mZhiChiReceiver, zc_intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(mZhiChiReceiver, zc_intentFilter);
            }
        } catch (Throwable e) {
            CpLogger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void resetUnreadMessageListener() {
        CpLogger.i(TAG, "call resetUnreadMessageListener");
        try {
            Application app = AppGlobals.getApplication();
            // The IM connection is closed even when no receiver was registered.
            ZCSobotApi.closeIMConnection(app);
            if (mZhiChiReceiver == null) {
                return;
            }
            app.unregisterReceiver(mZhiChiReceiver);
            // Cleared so that a second reset skips unregistering and the next setup creates a new
            // receiver.
            mZhiChiReceiver = null;
        }catch (Throwable e){
            CpLogger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void openChat(Activity activity, CustomerServiceParams customerServiceParams) {
        CpLogger.i(TAG, "call openChat");
        try {
            ZCSobotApi.setSwitchMarkStatus(1, customerServiceParams.isLandscape());
            Information information = new Information();
            information.setApp_key(mAppKey);
            // 设置用户UID (渠道的ID)
            String channelUserId = KRManager.getInstance().getCuid();
            // The partner id is set only for a logged-in user.
            if (!TextUtils.isEmpty(channelUserId)) {
                information.setPartnerid(channelUserId);
            }
            information.setParams(createCustomInfo(customerServiceParams));
            CpLogger.i(TAG, "openZCChat Information:" + information.toString());
            ZCSobotApi.openZCChat(activity, information);

            // Success is tracked once openZCChat returns without throwing.
            CoreTrackerHelper.customerservice_succ(customerServiceParams.getIsLogin(),customerServiceParams.getFrom(), "zhichi");
        } catch (Throwable e) {
            CpLogger.e(TAG, e.getMessage());
            CoreTrackerHelper.customerservice_fail("-1", "打开客服聊天页失败：" + e.getMessage(), customerServiceParams.getIsLogin(),customerServiceParams.getFrom(), "zhichi");
        }
    }

    /**
     * 创建自定义的属性信息
     */
    private Map<String, String> createCustomInfo(CustomerServiceParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("from", String.valueOf(params.getFrom()));
        map.put("isLogin", String.valueOf(params.getIsLogin()));
        map.put("pkg_id", KRConfig.getInstance().getKrPkgId());
        map.put("game_id", KRConfig.getInstance().getKrGameId());
        map.put("channel_id", KRConfig.getInstance().getKrChannelId());
        map.put("channel_name", KRManager.getInstance().getChannelName());
        map.put("cuid", KRManager.getInstance().getCuid());
        map.put("real_name", KRManager.getInstance().getUsername());
        map.put("language", DEFAULT_LANGUAGE);
        RoleInfo roleInfo = params.getRoleInfo();
        // Without role info, both fields are sent as empty strings.
        String serverId="";
        String roleId = "";
        if (roleInfo != null) {
            roleId = roleInfo.getRoleId();
            serverId = roleInfo.getServerId();
        }
        map.put("server_id", serverId);
        map.put("role_id", roleId);
        Map<String, String> extendsInfo = parseExtendsInfo(params.getExtendsInfo());
        if (!extendsInfo.isEmpty()) {
            // Extension entries go in last, so they overwrite built-in keys with the same name,
            // such as "cuid".
            map.putAll(extendsInfo);
        }
        return map;
    }

    /**
     * Expects {"data":[{"key":..,"value":..}]}. Items with an empty or too-long key or value are
     * dropped, and a repeated key keeps its last value. Unparsable JSON gives an empty map.
     */
    private Map<String, String> parseExtendsInfo(String extendsInfo) {
        Map<String, String> extendsInfoMap = new HashMap<>();
        if (TextUtils.isEmpty(extendsInfo)) {
            return extendsInfoMap;
        }
        try {
            JSONObject json = new JSONObject(extendsInfo);
            JSONArray data = json.optJSONArray("data");
            if (data == null || data.length() == 0) {
                return new HashMap<>();
            }
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                if (item != null) {
                    String key = item.optString("key");
                    String value = item.optString("value");
                    if (isValidExtendsInfoParams(key) && isValidExtendsInfoParams(value)) {
                        extendsInfoMap.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            CpLogger.e(TAG, "parseExtendsInfo error:" + e.getMessage());
        }
        return extendsInfoMap;
    }

    private static boolean isValidExtendsInfoParams(String info) {
        // Length is counted in UTF-16 chars: 300 passes, 301 is rejected.
        return !TextUtils.isEmpty(info) && info.length() <= MAX_LENGTH_EXTENDS_INFO;
    }

    @Override
    public void onLogout() {
        CpLogger.i(TAG, "call logout");
        try {
            resetUnreadMessageListener();
        } catch (Throwable e) {
            CpLogger.e(TAG, e.getMessage());
        }
    }


}
