/*
 * Opens PurchaseDialog for a signed-in user and checks tabs, wallet lines, banners and buying.
 * setUp builds that state in a fixed order: server started and reset, SDK payment set to unpaid,
 * Glide cleared, activity built, KrImp initialised, remote config fetched and awaited, service
 * created, SDK login awaited, and then a server login whose user is stored in AppDataSource.
 * openShop reads the wallet and goods with blocking calls on the test thread and shows the dialog.
 * The tests then tap views, run the paused looper, and poll the server's hit and receipt records.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kr.android.core.api.KrImp;
import com.kr.android.core.listener.ILoginListener;
import com.kr.android.core.model.pay.OrderInfo;
import com.kr.android.core.model.user.UserInfo;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.TestUtil;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.define.Interface.IFetchRemoteConfig;
import com.norvovex.cloudgame.define.bean.GoodsBean;
import com.norvovex.cloudgame.define.bean.RemoteConfig;
import com.norvovex.cloudgame.define.bean.SdkUserBean;
import com.norvovex.cloudgame.retrofit.response.QueryGoodsResponse;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;
import com.norvovex.cloudgame.utils.ListWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import server.StandInServer;

/**
 * The shop opened as the hub opens it: PurchaseDialog.show with the goods queryGoods returns,
 * over a running activity, for a user signed in through the SDK stand-in and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogTest {
    private AppCompatActivity activity;
    private PurchaseDialog shop;

    @Before
    public void setUp() throws Exception {
        StandInServer.ensureStarted();
        // Tests below change the server's user, goods, files and receipt switches, so the server
        // is reset before each one.
        StandInServer.reset();
        // Purchases report unpaid unless a test sets this to true.
        KrImp.getInstance().setPayResultForTest(false);
        Glide.tearDown(); // no images cached from an earlier test
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KuroSdkManager.getInstance().initKrImp(activity);
        // The callbacks do nothing; readiness is polled instead through isRemoteConfigReady.
        ConfigDataSource.fetchConfig(activity, new IFetchRemoteConfig<RemoteConfig>() {
            @Override
            public void onSuccess(RemoteConfig config) {}

            @Override
            public void onFail() {}
        });
        TestUtil.waitUntil(ConfigDataSource::isRemoteConfigReady);
        RemoteDataSource.initService();
        // A one-slot array, so the anonymous listener can hand the user back to this method.
        UserInfo[] sdkUser = new UserInfo[1];
        KuroSdkManager.getInstance().login(activity, new ILoginListener() {
            @Override
            public void onSuccess(UserInfo info) { sdkUser[0] = info; }

            @Override
            public void onFailed(String msg) {}

            @Override
            public void onCancel() {}
        });
        TestUtil.waitUntil(() -> sdkUser[0] != null);
        // blockingFirst waits on the test thread for the server's login answer, and its data
        // becomes the stored server user.
        AppDataSource.getInstance().setServerUser(RemoteDataSource.getService()
                .login(new SdkUserBean(sdkUser[0], "device")).blockingFirst().getData());
    }

    /** Runs the main looper with its clock for ms, so layout passes and posted work happen. */
    private void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void openShop() {
        // As the hub does: wallet into the server user, goods split by category into two menus.
        AppDataSource.getInstance().getServerUser().setWalletData(RemoteDataSource.getService().queryWallet().blockingFirst().getData());
        QueryGoodsResponse.QueryGoodsData goods = RemoteDataSource.getService().queryGoods().blockingFirst().getData();
        AppDataSource.getInstance().setGoodsMd5(goods.getDataMd5());
        ArrayList<ArrayList<GoodsBean>> menu = new ArrayList<>();
        // Category 1 goes first and backs tab 1 (the game monthly card lines); category 0 goes
        // second and backs tab 2 (the cloud time lines). With no category 1 goods, the first list
        // is empty.
        menu.add(new ListWrapper<>(goods.getProducts()).filter(bean -> bean.getCategory() == 1).toArrayList());
        menu.add(new ListWrapper<>(goods.getProducts()).filter(bean -> bean.getCategory() == 0).toArrayList());
        shop = PurchaseDialog.show(activity.getSupportFragmentManager(), new DialogGoodsData(menu, goods.getMonthCardExpireDay()), null, null);
        // Half a second of looper time lets the dialog commit, lay out and bind before the
        // assertions.
        run(500);
    }

    private <T extends View> T view(DialogFragment dialog, int id) {
        // Looks inside the dialog's own window, so the dialog must already be showing, or
        // getDialog returns null.
        return dialog.getDialog().findViewById(id);
    }

    private String text(DialogFragment dialog, int id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }

    private DialogFragment dialog(String tag) {
        // Returns null when no fragment with that tag is added.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void tapGoods(int position) {
        RecyclerView recycler = view(shop, R.id.recycler);
        // RecyclerView only has holders for items on screen, so the item is scrolled in and laid
        // out first; otherwise findViewHolderForAdapterPosition returns null and the click throws.
        recycler.scrollToPosition(position);
        run(100);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void shopShowsBothTabsAndTheWalletLinesAndOpensTheirTips() {
        StandInServer.User user = StandInServer.user();
        // The 5 monthly-card days show on tab 1; the 600 paid seconds show as 10 min on tab 2.
        user.monthCardDays = 5;
        user.paySeconds = 600;
        // An expiry three days and ten minutes from now shows as 3 days: the extra minutes do not
        // round up to 4.
        user.cardExpireSeconds = System.currentTimeMillis() / 1000 + 3 * 86400 + 600;
        openShop();

        assertEquals(View.VISIBLE, view(shop, R.id.tab_1).getVisibility());
        assertEquals(View.VISIBLE, view(shop, R.id.tab_2_unselect).getVisibility());
        assertEquals("Game monthly card: 5 days left", text(shop, R.id.shop_game_txt_yx));
        assertEquals("3", text(shop, R.id.shop_txt_play_2));
        // With the server's goods, tab 1 lists two items and tab 2 lists three.
        assertEquals(2, ((RecyclerView) view(shop, R.id.recycler)).getAdapter().getItemCount());

        view(shop, R.id.tab_2_unselect).performClick();
        assertEquals(View.VISIBLE, view(shop, R.id.tab_2).getVisibility());
        assertEquals("Paid time left: 10 min", text(shop, R.id.shop_cloud_left_time));
        assertEquals("3 days left", text(shop, R.id.shop_cloud_txt_yx));
        assertEquals(3, ((RecyclerView) view(shop, R.id.recycler)).getAdapter().getItemCount());

        view(shop, R.id.shop_cloud_left_time_im).performClick();
        // The info dialog is added by a fragment transaction, which commits only when the looper
        // runs.
        run(200);
        assertEquals(activity.getString(R.string.dialogTips_purchase_pay_time_title), text(dialog("InstructionDialog"), R.id.tv_title));

        view(shop, R.id.shop_protocol_2).performClick();
        // The protocol link opens the agreement page through the SDK's web view.
        assertTrue(KrImp.getInstance().getLastWebViewUrl().startsWith(StandInServer.BASE + "pages/agreement.html"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    public void anEmptyMenuForcesTheOtherTab() {
        // Only category 0 goods remain, so the first menu is empty.
        ArrayList<StandInServer.Goods> cloudOnly = new ArrayList<>();
        for (StandInServer.Goods g : StandInServer.goods()) if (g.category == 0) cloudOnly.add(g);
        StandInServer.setGoods(cloudOnly);
        openShop();

        // The empty tab 1 is hidden in both of its states and tab 2 is shown selected; the user
        // has no paid time, hence 0 min.
        assertEquals(View.GONE, view(shop, R.id.tab_1).getVisibility());
        assertEquals(View.GONE, view(shop, R.id.tab_1_unselect).getVisibility());
        assertEquals(View.VISIBLE, view(shop, R.id.tab_2).getVisibility());
        assertEquals(View.VISIBLE, view(shop, R.id.shop_cloud_left_time).getVisibility());
        assertEquals("Paid time left: 0 min", text(shop, R.id.shop_cloud_left_time));
        // The few goods fit on screen, so the recycler's scroll fade stays hidden.
        TestUtil.waitUntil(() -> view(shop, R.id.recycler_hide).getVisibility() == View.GONE);
    }

    @Test
    public void bannersComeFromTheBannerConfigWithFailover() {
        // The first config url and the first image base are down: the next ones serve.
        ConfigDataSource.getRemoteConfig().BannerConfigCdnUrls = new ArrayList<>(Arrays.asList(
                StandInServer.BASE + "down/banner_config.json", StandInServer.BASE + "cloudgame/banner_config.json"));
        // The served banner config is edited so that its image bases also start with a failing
        // one.
        JsonObject config = StandInServer.cdnFile("cloudgame/banner_config.json");
        config.add("CdnImageUrls", new Gson().toJsonTree(new String[]{StandInServer.BASE + "down", StandInServer.BASE + "cdn_img"}));
        StandInServer.setCdnFile("cloudgame/banner_config.json", config.toString());
        openShop();

        // Waits for the second image base; by then the first config URL has been tried exactly
        // once, and the first image base has been tried too.
        TestUtil.waitUntil(() -> StandInServer.hits("cdn_img/pay_banner_1.png") > 0);
        assertEquals(1, StandInServer.hits("down/banner_config.json"));
        assertTrue(StandInServer.hits("down/pay_banner_1.png") > 0);
        assertEquals(View.VISIBLE, view(shop, R.id.pay_banner).getVisibility());
        // With the default config's banners the indicator is shown; the next test removes one
        // banner to hide it.
        assertEquals(View.VISIBLE, view(shop, R.id.indocator).getVisibility());
    }

    @Test
    public void oneBannerHidesTheIndicator() {
        JsonObject config = StandInServer.cdnFile("cloudgame/banner_config.json");
        // Drops the second banner entry from PayBanners.
        config.getAsJsonArray("PayBanners").remove(1);
        StandInServer.setCdnFile("cloudgame/banner_config.json", config.toString());
        openShop();

        // Banner loading is asynchronous, so the pager's visibility is polled.
        TestUtil.waitUntil(() -> view(shop, R.id.pay_banner).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(shop, R.id.indocator).getVisibility());
    }

    @Test
    public void buyingAsksForAReceiptPaysThroughTheSdkAndRedrawsOnSuccess() {
        openShop();
        assertEquals("No game monthly card", text(shop, R.id.shop_game_txt_yx));

        // Unpaid (the SDK stand-in's answer): the loading dialog shows meanwhile, nothing changes.
        OrderInfo before = KrImp.getInstance().getLastOrder();
        // Taps the first goods of tab 1, the game monthly card.
        tapGoods(0);
        // Commits the loading dialog now, so it can be found before the purchase finishes.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(dialog("PurchaseLoading"));
        // The SDK's last order becomes a new object once the order is placed, after the server has
        // issued a receipt.
        TestUtil.waitUntil(() -> KrImp.getInstance().getLastOrder() != before);
        String receiptId = KrImp.getInstance().getLastOrder().getCpOrderId();
        // The receipt id the server issued is the order's cpOrderId.
        assertEquals(receiptId, StandInServer.receipts().get(0).get("receiptId"));
        assertEquals("game.monthcard", KrImp.getInstance().getLastOrder().getProductId());
        // After the unpaid answer, the loading dialog is dismissed and the card line is unchanged.
        run(300);
        assertNull(dialog("PurchaseLoading"));
        assertEquals("No game monthly card", text(shop, R.id.shop_game_txt_yx));

        // Paid: the payment side pays the receipt, the SDK reports success, the shop refreshes.
        StandInServer.setPayReceiptsOnIssue(true);
        KrImp.getInstance().setPayResultForTest(true);
        tapGoods(0);
        // The refreshed wallet shows 30 days; it is polled because the refresh follows the SDK's
        // success asynchronously.
        TestUtil.waitUntil(() -> text(shop, R.id.shop_game_txt_yx).equals("Game monthly card: 30 days left"));
    }

    @Test
    public void aMissingReceiptShowsTheErrorDialog() {
        // The server answers the receipt request without a receipt.
        StandInServer.setIssueReceipts(false);
        openShop();
        OrderInfo before = KrImp.getInstance().getLastOrder();
        tapGoods(0);
        // The error dialog is polled until it is both added and showing.
        TestUtil.waitUntil(() -> dialog("HttpFailDialog") != null && dialog("HttpFailDialog").getDialog() != null);
        assertTrue(text(dialog("HttpFailDialog"), R.id.tv_content).contains(activity.getString(R.string.dialogTips_content_http_null_data)));
        // The last order is the same object as before: no order went to the SDK.
        assertTrue(KrImp.getInstance().getLastOrder() == before);
    }

    @Test
    public void goodsBoughtUpToTheirLimitOpenTheCantBuyTip() {
        StandInServer.setPayReceiptsOnIssue(true);
        KrImp.getInstance().setPayResultForTest(true);
        openShop();
        // Tab 2 lists three goods; the third one, at position 2, is bought.
        view(shop, R.id.tab_2_unselect).performClick();
        run(300);
        tapGoods(2);
        // After one paid purchase the item shows its can't-buy mark, so one purchase reaches its
        // limit.
        TestUtil.waitUntil(() -> ((RecyclerView) view(shop, R.id.recycler)).findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.tv_goods_cant_buy).getVisibility() == View.VISIBLE);
        // A second tap on the marked item opens the can't-buy tip instead of buying.
        tapGoods(2);
        run(200);
        assertEquals(activity.getString(R.string.shop_goods_cant_buy_title), text(dialog("cantBuyClickActionDialog"), R.id.tv_title));
    }

    @Test
    public void theLottieAssetsParse() {
        for (String json : new String[]{PurchaseDialog.LottieJson.LottieJsonInit, PurchaseDialog.LottieJson.LottieJsonNormal}) {
            // fromAssetSync returns a result whose value is null when parsing fails; the asset
            // name serves as the failure message.
            assertNotNull(json, LottieCompositionFactory.fromAssetSync(activity, json).getValue());
        }
    }
}
