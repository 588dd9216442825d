/*
 * Checks ZhiChiPlugin against the state it writes into ZCSobotApi and KRManager. init copies the
 * host, key and language from KRConfig. openChat builds an Information from the signed-in user's
 * fields. The unread listener turns app broadcasts into per-user counts in KRManager. setUp
 * configures both host and key and signs in u1 before each test, so every case starts configured
 * and signed in; the last case signs out first to show that the listener is then skipped.
 * Broadcasts go through the application and are delivered only after the paused main looper is
 * idled.
 */
package com.kr.android.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.kr.android.core.manager.KRManager;
import com.kr.android.core.model.CustomerServiceParams;
import com.kr.android.core.model.KRConfig;
import com.kr.android.core.model.user.RoleInfo;
import com.kr.android.plugin.zhichi.ZhiChiPlugin;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ZhiChiPluginTest {
    /**
     * Action of the unread broadcast; the test sends it and also asks the shadow application
     * whether any receiver still matches it, which is how registration and removal are observed.
     */
    private static final String UNREAD = "sobot_unreadCountBrocast";

    private Activity activity;
    private Application app;
    private ZhiChiPlugin plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
        KRConfig.getInstance().setKrZhiChiApiHost("https://zc.test");
        KRConfig.getInstance().setKrZhiChiAppKey("key1");
        // u1 and Name reappear in openChat as partner id, cuid and real_name, and they are the key
        // of the unread count.
        KRManager.getInstance().onLogin("u1", "Name");
        plugin = new ZhiChiPlugin();
    }

    @Test
    public void initSetsHostAndKeyOnlyWhenBothConfigured() {
        plugin.init(activity);
        assertEquals("https://zc.test", SobotBaseUrl.getApi_Host());
        assertEquals("key1", ZCSobotApi.getAppKey());
        assertEquals("zh-Hans", ZCSobotApi.getLanguage());

        // The host is changed but the key is emptied; the host read afterwards is still the first
        // one, so an empty key makes init skip setting the host.
        KRConfig.getInstance().setKrZhiChiApiHost("https://other.test");
        KRConfig.getInstance().setKrZhiChiAppKey("");
        new ZhiChiPlugin().init(activity);
        assertEquals("https://zc.test", SobotBaseUrl.getApi_Host());
    }

    @Test
    public void openChatPassesCustomFields() {
        plugin.init(activity);
        CustomerServiceParams params = new CustomerServiceParams();
        params.setIsLogin(1);
        params.setFrom(2);
        RoleInfo role = new RoleInfo();
        role.setRoleId("r9");
        role.setServerId("s3");
        params.setRoleInfo(role);
        // Three hundred and one 'x' characters: new char[301] starts as NUL characters, and each
        // is replaced by 'x'.
        String tooLong = new String(new char[301]).replace('\0', 'x');
        // Three extend entries: SessionId=abc is copied into the fields, while the empty key and
        // the 301-character value are both left out, as the last assertions check.
        params.setExtendsInfo("{\"data\":[{\"key\":\"SessionId\",\"value\":\"abc\"},"
                + "{\"key\":\"\",\"value\":\"v\"},{\"key\":\"big\",\"value\":\"" + tooLong + "\"}]}");

        plugin.openChat(activity, params);

        Information info = ZCSobotApi.getOpenedInformation();
        assertEquals("key1", info.getApp_key());
        assertEquals("u1", info.getPartnerid());
        // getParams holds the custom fields: user id and name from KRManager, role and server from
        // RoleInfo, the language set by init, and the login flag as text.
        Map<String, String> fields = info.getParams();
        assertEquals("u1", fields.get("cuid"));
        assertEquals("Name", fields.get("real_name"));
        assertEquals("r9", fields.get("role_id"));
        assertEquals("s3", fields.get("server_id"));
        assertEquals("zh-Hans", fields.get("language"));
        assertEquals("1", fields.get("isLogin"));
        assertEquals("abc", fields.get("SessionId"));
        assertFalse(fields.containsKey("big"));
        assertFalse(fields.containsKey(""));
    }

    private void broadcastUnread(int count, String content) {
        // setPackage keeps the broadcast inside the app, so only receivers registered under this
        // package can get it.
        app.sendBroadcast(new Intent(UNREAD).setPackage(app.getPackageName())
                .putExtra("noReadCount", count).putExtra("content", content));
        // Robolectric holds the main looper paused, so receivers run only when it is idled;
        // without this, the counts asserted next would still be unchanged.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unreadListenerReportsCountUntilResetOrLogout() {
        // Setup connects the user that setUp signed in (u1) and registers the receiver.
        plugin.setupUnreadMessageListener();
        assertEquals("u1", ZCSobotApi.getConnectedPartnerId());
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(UNREAD)));

        broadcastUnread(3, "hi");
        assertEquals(3, KRManager.getInstance().getCustomerServiceUnreadCount("u1"));
        // A zero count with content still records one unread, and it replaces the earlier 3
        // instead of adding to it: 3, then 1.
        broadcastUnread(0, "hello");
        assertEquals(1, KRManager.getInstance().getCustomerServiceUnreadCount("u1"));

        // Reset removes the receiver and disconnects, leaving no partner id.
        plugin.resetUnreadMessageListener();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(UNREAD)));
        assertNull(ZCSobotApi.getConnectedPartnerId());

        plugin.setupUnreadMessageListener();
        // Logout alone also removes a receiver that setup registered.
        plugin.onLogout();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(UNREAD)));
    }

    @Test
    public void noUnreadListenerWithoutSignedInUser() {
        // With nobody signed in, setup registers no receiver.
        KRManager.getInstance().onLogout();
        plugin.setupUnreadMessageListener();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(UNREAD)));
    }
}
