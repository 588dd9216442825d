package com.norvovex.cloudgame.module.main.enter;

import static com.norvovex.cloudgame.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.dataSource.PlatformDataSource;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.module.dialog.customDialog.purchase.PurchaseDialog;
import com.norvovex.cloudgame.module.main.MainActivity;
import com.norvovex.cloudgame.module.main.login.LoginFragment;
import com.norvovex.cloudgame.module.main.userCenter.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EnterFragmentTest extends HubTest {

    private static long now() {
        // Seconds since the epoch, the same unit the server user's expiry field is set in below.
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void hubDisplay() {
        // menu buttons follow the platform config the CDN serves
        JsonObject platform = StandInServer.cdnFile("cloudgame/platform_config.json");
        // The CDN file is edited before the activity is built, so the platform config the app
        // fetches has the tool menu turned off.
        platform.getAsJsonObject("menu").getAsJsonObject("tool").addProperty("enable", false);
        StandInServer.setCdnFile("cloudgame/platform_config.json", platform.toString());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The test waits until the fetched config with tool disabled is the one in
        // PlatformDataSource before it checks the buttons.
        waitUntil(() -> PlatformDataSource.getInstance().getPlatformConfig().menu.tool != null && !PlatformDataSource.getInstance().getPlatformConfig().menu.tool.enable);
        signIn();
        assertEquals(View.GONE, view(R.id.btn_tool).getVisibility());
        for (int id : new int[]{R.id.btn_user_center, R.id.btn_notice, R.id.btn_service, R.id.btn_download}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
        assertEquals(activity.getString(R.string.user_id, AppDataSource.getInstance().getServerUser().getUniqueIdTrim()), text(R.id.user_id));
        // Minutes are the server's seconds divided by 60, and the same rule gives 600 seconds as
        // "10" and 1200 as "20" later on.
        assertEquals("60", text(R.id.minute_free));
        assertEquals("0", text(R.id.minute_pay));
        assertEquals(View.VISIBLE, view(R.id.shop_red).getVisibility());

        // no card
        assertEquals(activity.getString(R.string.main_card2), text(R.id.card_time));
        assertEquals(activity.getString(R.string.open_card), text(R.id.btn_card));
        // time card on
        StandInServer.User u = StandInServer.user();
        // An expiry 5 days and 600 seconds ahead must show "5", so the part of a day left over is
        // dropped.
        u.cardExpireSeconds = now() + 5 * 86400 + 600;
        resume();
        waitUntil(() -> view(R.id.group_card_on).getVisibility() == View.VISIBLE);
        assertEquals("5", text(R.id.card_time_on_day));
        assertEquals(activity.getString(R.string.renew), text(R.id.btn_card));
        assertEquals(View.GONE, view(R.id.card_time).getVisibility());
        // refund period
        u.cardRefundDays = -3;
        // With refund days set to -3, the day field must read "3" and the refund description must
        // appear.
        resume();
        waitUntil(() -> view(R.id.card_desc_min).getVisibility() == View.VISIBLE);
        assertEquals("3", text(R.id.card_time_on_day));
        // experience card
        u.experienceSeconds = 2 * 86400;
        // Two days of experience time, 172800 seconds, must read "2" plus the day unit, and the
        // time-card group must hide.
        resume();
        waitUntil(() -> view(R.id.group_experience_card_on).getVisibility() == View.VISIBLE);
        assertEquals("2" + activity.getString(R.string.day), text(R.id.card_experience_time_on_day));
        assertEquals(View.GONE, view(R.id.group_card_on).getVisibility());
    }

    @Test
    public void serverMessages() {
        start();
        // The 1800 extra seconds are why free minutes move from 60 to 90 in the final wait,
        // because 1800 / 60 = 30.
        StandInServer.user().freeSeconds += 1800;
        StandInServer.queueMessage(2, "{\"FreeTime\":30,\"PayTime\":10,\"ReasonMsg\":\"Welcome gift\"}");
        StandInServer.queueMessage(4, "{\"TimeType\":2,\"Time\":60}");
        // The lines are expected in this order: the type-2 message gives a free line and a pay
        // line, and the type-4 message gives one pay line of 60. One popup shows at a time, and
        // the next appears only after the current one is closed.
        String[] expected = {activity.getString(R.string.hub_reward_free_time, 30), activity.getString(R.string.hub_reward_pay_time, 10),
                activity.getString(R.string.hub_reward_pay_time, 60)};
        for (String line : expected) {
            waitUntil(() -> dialog("RewardPopupDialog") != null
                    && line.equals(((TextView) dialog("RewardPopupDialog").getDialog().findViewById(R.id.tv_reward)).getText().toString()));
            // An outside touch leaves the popup open; the back key may still close it.
            assertFalse(shadowOf(dialog("RewardPopupDialog").getDialog()).isCancelableOnTouchOutside());
            assertTrue(shadowOf(dialog("RewardPopupDialog").getDialog()).isCancelable());
            clickIn(dialog("RewardPopupDialog"), R.id.btn_close);
        }
        // The server's message list must be empty at the end, which means every queued message was
        // taken.
        waitUntil(() -> StandInServer.user().messages.isEmpty() && "90".equals(text(R.id.minute_free)));
    }

    @Test
    public void walletRefresh() {
        start();
        StandInServer.user().paySeconds = 600;
        resume();
        waitUntil(() -> "10".equals(text(R.id.minute_pay)));
        // back on top after a page over it
        StandInServer.user().paySeconds = 1200;
        // The wallet changes while another page covers the hub, so the new figure can only come
        // from the hub refreshing when it is back on top.
        click(R.id.btn_user_center);
        waitUntil(() -> top() instanceof UserCenterFragment);
        // The back press pops the user center page, and the hub must then show 20 minutes, which
        // is 1200 / 60.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> top() instanceof EnterFragment && "20".equals(text(R.id.minute_pay)));
    }

    @Test
    public void tipsAndInstructions() {
        start();
        StandInServer.user().coin = 7;
        StandInServer.user().experienceSeconds = 3600;
        resume();
        waitUntil(() -> view(R.id.group_experience_desc).getVisibility() == View.VISIBLE);
        // The pay-time button opens the tips group, with the coin count 7 and a pay time of 0
        // formatted into their strings.
        click(R.id.btn_pay_time);
        assertEquals(View.VISIBLE, view(R.id.group_tips).getVisibility());
        assertEquals(String.format(activity.getString(R.string.main_tips_coin), 7), text(R.id.tv_tips_coin));
        assertEquals(String.format(activity.getString(R.string.main_tips_time), 0), text(R.id.tv_tips_pay_time));
        click(R.id.iv_tips_close);
        assertEquals(View.GONE, view(R.id.group_tips).getVisibility());
        click(R.id.btn_free_time);
        waitUntil(() -> dialog("InstructionDialog") != null);
        click(R.id.card_experience_desc_im);
        waitUntil(() -> dialog("ExperienceCardDialog") != null);
    }

    @Test
    public void notice() {
        start();
        // webView notice: the red dot from calNoticePoint, the notice page in the SDK's web view
        waitUntil(() -> view(R.id.notice_red).getVisibility() == View.VISIBLE);
        click(R.id.btn_notice);
        // The web-view notice opens a page under the server's notice path, which is read back from
        // the SDK's last web view URL.
        assertTrue(KrImp.getInstance().getLastWebViewUrl().startsWith(StandInServer.BASE + "notice/"));
        // The screen is closed, so the next start() reads the changed notice type from scratch.
        closeApp();
        // SDK notice: the red dot from the SDK callback
        String type = Constant.cloudGameConfig.noticeType;
        // Constant is static and shared by every test, so the old type is saved here and put back
        // in finally.
        Constant.cloudGameConfig.noticeType = "sdk";
        try {
            // The unread state is set before the hub starts, so the red dot must come from the
            // SDK's report.
            KrImp.getInstance().setNoticeUnread(true);
            start();
            waitUntil(() -> view(R.id.notice_red).getVisibility() == View.VISIBLE);
            click(R.id.btn_notice);
            waitUntil(() -> view(R.id.notice_red).getVisibility() == View.GONE);
        } finally {
            Constant.cloudGameConfig.noticeType = type;
        }
    }

    @Test
    public void emptyNoticeListOpensNoPage() {
        JsonObject config = StandInServer.cdnFile("cloudgame/remote_config.json");
        // An empty NoticeUrls list means there is no page to open.
        config.add("NoticeUrls", new JsonArray());
        StandInServer.setCdnFile("cloudgame/remote_config.json", config.toString());
        start();
        // The last URL is captured after start, so the click must leave it unchanged.
        String page = KrImp.getInstance().getLastWebViewUrl();
        click(R.id.btn_notice);
        assertEquals(page, KrImp.getInstance().getLastWebViewUrl());
    }

    @Test
    public void loadingThatEndsBeforeItsDialogIsShownLeavesNoDialog() {
        EnterViewModel vm = new ViewModelProvider(start()).get(EnterViewModel.class);
        // Setting true and then false before the looper runs leaves the dialog's show still
        // pending when loading ends. The wait checks that no EnterLoading fragment stays behind.
        vm.bLoading.set(true);
        vm.bLoading.set(false);
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("EnterLoading") == null);
        // The next load shows its dialog again.
        vm.bLoading.set(true);
        // A later load must still show its dialog, so the cancelled first one left nothing that
        // blocks it.
        waitUntil(() -> dialog("EnterLoading") != null);
    }

    @Test
    public void serviceScanDownload() {
        start();
        // assertNotSame on the SDK's last customer-service object shows that the click made a new
        // request.
        Object service = KrImp.getInstance().getLastCustomerService();
        click(R.id.btn_service);
        assertNotSame(service, KrImp.getInstance().getLastCustomerService());
        KrImp.getInstance().setScanQRCode(true);
        int scans = KrImp.getInstance().getScanStartedCount();
        click(R.id.btn_scan);
        // Scanning is enabled first, and a single click must start exactly one scan.
        assertEquals(scans + 1, KrImp.getInstance().getScanStartedCount());
        click(R.id.btn_download);
        // With the game not installed, the download button opens the APK link on the server.
        assertEquals(StandInServer.BASE + "download/game.apk", KrImp.getInstance().getLastUrl());
        // the game installed: its app link
        String pkg = Constant.cloudGameConfig.gamePackageName, link = Constant.cloudGameConfig.gameAppLink;
        // The package and link fields are static, so they are saved above and restored in finally.
        try {
            Constant.cloudGameConfig.gamePackageName = "com.example.game";
            Constant.cloudGameConfig.gameAppLink = "examplegame://open";
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.game";
            // Once the package manager reports the package as installed, the button starts the
            // game's app link instead of the download.
            shadowOf(activity.getPackageManager()).installPackage(info);
            click(R.id.btn_download);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals("examplegame://open", started.getDataString());
        } finally {
            Constant.cloudGameConfig.gamePackageName = pkg;
            Constant.cloudGameConfig.gameAppLink = link;
        }
    }

    @Test
    public void exitAndLogout() {
        start();
        click(R.id.btn_exit);
        waitUntil(() -> dialog("LogoutDialog") != null);
        clickIn(dialog("LogoutDialog"), R.id.tv_sure);
        // Confirming in the logout dialog must bring back a resumed login page.
        waitUntil(() -> top() instanceof LoginFragment && top().isResumed());
        // a forced logout from the server: the blocking dialog's button logs out
        signIn();
        // The server-side token no longer matches, so the refresh on resume is rejected. The
        // dialog that can't be closed must then log the user out through its button.
        StandInServer.user().token = "stale";
        resume();
        waitUntil(() -> dialog("HttpFailDialogCantClose") != null);
        clickIn(dialog("HttpFailDialogCantClose"), R.id.tv_sure);
        waitUntil(() -> top() instanceof LoginFragment);
    }

    @Test
    public void shopFromHub() {
        EnterFragment hub = start();
        EnterViewModel vm = new ViewModelProvider(hub).get(EnterViewModel.class);
        click(R.id.btn_charge);
        waitUntil(() -> dialog("PurchaseDialog") != null);
        click(R.id.btn_card);
        // Goods are queried once for each shop opening, which makes two, and loading must be over
        // before the count of PurchaseDialog fragments is checked.
        waitUntil(() -> StandInServer.hits("goods/query") == 2 && !vm.bLoading.get().getValue());
        // The second opening must not stack a second PurchaseDialog on top of the first.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PurchaseDialog).count());
        // Opening the shop clears both the red dot and the stored new-shop flag.
        assertEquals(View.GONE, view(R.id.shop_red).getVisibility());
        assertTrue(!LocalDataSource.getInstance().isNewShopRed());
        dialog("PurchaseDialog").dismiss();

        // lack of time and owed time lead to the shop
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi stops the mobile-data prompt from catching the start click.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        StandInServer.user().freeSeconds = 0;
        // A pay time of 0 seconds leads to the lack-of-time dialog, and -600 seconds, shown as
        // "-10", leads to the owing dialog. In both cases there is no free time.
        for (String[] c : new String[][]{{"0", "LackTimeDialog"}, {"-600", "OwingPayTimeDialog"}}) {
            StandInServer.user().paySeconds = Integer.parseInt(c[0]);
            resume();
            // The test waits for the new figures, so the start click uses the fresh wallet.
            waitUntil(() -> "0".equals(text(R.id.minute_free)) && String.valueOf(Integer.parseInt(c[0]) / 60).equals(text(R.id.minute_pay)));
            click(R.id.start_game);
            waitUntil(() -> dialog(c[1]) != null);
            clickIn(dialog(c[1]), R.id.tv_sure);
            waitUntil(() -> dialog("PurchaseDialog") != null);
            dialog("PurchaseDialog").dismiss();
            // The wait for the dismiss to finish keeps the next case from matching the old dialog.
            waitUntil(() -> dialog("PurchaseDialog") == null);
        }

        // no goods: the not-supported toast instead of a shop
        StandInServer.setGoods(new ArrayList<>());
        // An empty goods list must give the not-supported toast and no shop.
        click(R.id.btn_charge);
        waitUntil(() -> activity.getString(R.string.function_not_support).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog("PurchaseDialog") == null);
    }
}
