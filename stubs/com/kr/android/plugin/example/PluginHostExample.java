// Example, not app code: does the host's part for the three plugins in com/kr/android/plugin/,
// as the maker's SDK (not served; stand-ins in stubs/) would: it builds each plugin and calls it.
// VasDolly gives the package's channel, TapTap login signs an account in, ZhiChi is set up with
// the customer-service config, counts an unread message, opens its chat and is reset on logout.
// run(context) takes an Activity (the plugins open their pages on one) on the main thread and logs
// each step under "knight PluginHostExample". The unread count arrives by broadcast on the main
// looper, so the steps after it run once the looper has run (under Robolectric: idle the main
// looper after run).
package com.kr.android.plugin.example;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kr.android.channel.kuro.model.InitResult;
import com.kr.android.core.manager.KRManager;
import com.kr.android.core.model.CustomerServiceParams;
import com.kr.android.core.model.KRConfig;
import com.kr.android.core.model.user.RoleInfo;
import com.kr.android.core.plugin.customerservice.BaseCustomerServicePlugin;
import com.kr.android.core.route.base.AbstractPluginLogic;
import com.kr.android.plugin.taptaplogin.TapTapLoginPlugin;
import com.kr.android.plugin.vasdolly.VasdollyPlugin;
import com.kr.android.plugin.zhichi.ZhiChiPlugin;
import com.sobot.chat.ZCSobotApi;

public class PluginHostExample {
    private static final String TAG = "knight PluginHostExample";

    public static void run(Context context) {
        final Activity activity = (Activity) context;

        // VasDolly: the SDK asks the channel plugin for the channel packed into the app.
        AbstractPluginLogic vasdolly = new VasdollyPlugin();
        vasdolly.init(activity);
        Bundle channel = vasdolly.initForResult(activity, new Bundle());
        Log.i(TAG, vasdolly.getName() + " channel: " + channel.getString("KEY_CHANNEL_ID"));

        // TapTap: the server's init result enables TapTap login with the game's TapTap app id and key.
        InitResult initResult = new InitResult();
        initResult.data = new InitResult.DataBean();
        initResult.data.thirdLogin = new InitResult.DataBean.ThirdLoginBean();
        InitResult.DataBean.ThirdLoginBean.TapTapBean tapTap = new InitResult.DataBean.ThirdLoginBean.TapTapBean();
        tapTap.enabled = 1;
        tapTap.appId = "example-tap-client-id";
        tapTap.appKey = "example-tap-client-token";
        initResult.data.thirdLogin.taptap = tapTap;
        TapTapLoginPlugin tapTapPlugin = new TapTapLoginPlugin();
        tapTapPlugin.setOnThirdLoginSuccessListener(() -> Log.i(TAG, "TapTap authorized"));
        boolean started = tapTapPlugin.login(activity, initResult);
        final String cuid = KRManager.getInstance().getCuid();
        Log.i(TAG, "TapTap login started: " + started + ", signed-in cuid: " + cuid);

        // ZhiChi: init with the package's config and customer-service config, then listen for
        // unread messages.
        KRConfig.getInstance().setKrPkgId("1");
        KRConfig.getInstance().setKrGameId("1");
        KRConfig.getInstance().setKrChannelId("1");
        KRManager.getInstance().setChannelName("official");
        KRConfig.getInstance().setKrZhiChiApiHost("https://zhichi.example");
        KRConfig.getInstance().setKrZhiChiAppKey("example-zhichi-key");
        final BaseCustomerServicePlugin zhiChi = new ZhiChiPlugin();
        zhiChi.init(activity);
        zhiChi.setupUnreadMessageListener();
        // The chat service pushes a message to the signed-in user (stand-in only).
        ZCSobotApi.receiveMessage(activity, "Your ticket has an answer.");

        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "unread messages: " + KRManager.getInstance().getCustomerServiceUnreadCount(cuid));
            CustomerServiceParams params = new CustomerServiceParams();
            params.setIsLogin(1);
            params.setFrom(2);
            params.setIsLandscape(true);
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId("10001");
            roleInfo.setServerId("1");
            params.setRoleInfo(roleInfo);
            params.setExtendsInfo("{\"data\":[{\"key\":\"SessionId\",\"value\":\"example-session\"}]}");
            zhiChi.openChat(activity, params);
            Log.i(TAG, "chat opened with " + ZCSobotApi.getOpenedInformation());

            // Logout: the plugin closes the IM connection and unregisters its receiver.
            zhiChi.onLogout();
            KRManager.getInstance().onLogout();
            Log.i(TAG, "logged out, IM user: " + ZCSobotApi.getConnectedPartnerId());
        });
    }
}
