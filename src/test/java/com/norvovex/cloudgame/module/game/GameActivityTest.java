/*
 * Runs GameActivity through GameTestBase's launch and checks each path that crosses it: stream
 * settings and display figures, configuration changes handled in place, and the settings panel
 * writing choices to LocalDataSource and the stream. It also covers exit and forced-logout
 * results, messages between the game, the SDK and the client, motion sensing, and the battery
 * line. Server user fields are set before launch so every session answer carries them. Later calls
 * poll with TestUtil or idle the looper because answers arrive on other threads; where a test
 * launches twice, the first activity is destroyed before the second launch.
 */
package com.norvovex.cloudgame.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cloudprovider.stream.StreamClient;
import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.TestUtil;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.define.bean.WalletBean;
import com.norvovex.cloudgame.module.game.ui.BatteryDrawable;
import com.norvovex.cloudgame.sdk.KRCloudSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest extends GameTestBase {

    /**
     * The generic findViewById result is returned as a TextView, so this throws ClassCastException
     * when the id's view is not a TextView.
     */
    private TextView text(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void playStreamsTheStartedGameWithTheStoredSettings() {
        launch();
        // The instance id comes from the start-game answer kept in AppDataSource, and the stream
        // must use the same one.
        String instanceId = AppDataSource.getInstance().getPlatformStartGameBean().dispatchResult.instanceId;
        StreamClient stream = stream();
        assertEquals(instanceId, stream.getInstanceId());
        // Bit rate and fps come from the stored settings in LocalDataSource.
        assertEquals(LocalDataSource.getInstance().getBitRate(), stream.getBitRate());
        assertEquals(LocalDataSource.getInstance().getFps(), stream.getFps());
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.fl_game)).getChildAt(0) instanceof SurfaceView);
        // The activity keeps the screen on while the game plays.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // The stream's figures reach the network display (on, all figures, by default).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String shown = text(R.id.tv_network_display).getText().toString();
        assertTrue(shown, shown.contains("FPS " + stream.getFps()) && shown.contains(stream.getBitRate() + " kbps"));

        // A configuration change is handled in place (and forwarded to the SDK), not by a restart.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        // Widening by 100 dp makes the configuration really differ, so a change is delivered;
        // assertSame then shows the activity was not recreated.
        config.screenWidthDp += 100;
        controller.configurationChange(config);
        assertSame(activity, controller.get());

        // Destroying the activity stops the stream.
        controller.pause().stop().destroy();
        assertFalse(stream.isStreaming());
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    public void settingsPanelShowsTheSessionAndAppliesChoices() {
        // 45 minutes played with 30 free minutes left: the panel floors what is left at 0.
        // Set before the screen starts, so that every session answer it gets says so.
        StandInServer.User user = StandInServer.user();
        user.freeSeconds = 1800;
        // gameBeginTime is in milliseconds and freeSeconds in seconds: 45 * 60000 ms is set
        // against 1800 s.
        user.gameBeginTime = System.currentTimeMillis() - 45 * 60000;
        launch();
        View floatButton = activity.findViewById(R.id.float_setting);
        floatButton.performClick();
        idle();
        // The float button hides while the panel is open and reappears when iv_full closes the
        // panel.
        assertEquals(View.GONE, floatButton.getVisibility());
        // Both the session and the wallet must have arrived before the panel's texts are final.
        TestUtil.waitUntil(() -> viewModel().mSession.get().getValue() != null && viewModel().mWallet.get().getValue() != null);
        assertEquals(activity.getString(R.string.setting_time, 45), text(R.id.setting_time).getText().toString());
        assertEquals(activity.getString(R.string.setting_left_time, 0), text(R.id.tv_time_free_desc).getText().toString());

        // High quality is stored as 2 and sets the stream to 10000 kbps; fps 30 goes straight to
        // the stream.
        click(R.id.rb_quality_high);
        assertEquals(2, LocalDataSource.getInstance().getQuality());
        assertEquals(10000, stream().getBitRate());
        click(R.id.rb_fps_30);
        assertEquals(30, stream().getFps());

        // Column mode is stored as 1; iv_selected then turns the display switch off and hides the
        // display.
        click(R.id.rb_network_mode_column);
        assertEquals(1, LocalDataSource.getInstance().getNetworkDisplayMode());
        click(R.id.iv_selected);
        assertFalse(LocalDataSource.getInstance().getNetworkDisplayModeSwitch());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_network_display).getVisibility());

        // This screen is larger than the stream's frames, so super-resolution is offered.
        View superResolution = activity.findViewById(R.id.super_resolution_switch);
        assertEquals(View.VISIBLE, superResolution.getVisibility());
        superResolution.performClick();
        assertTrue(stream().isSuperResolutionOn());

        click(R.id.btn_quality_tips);
        assertNotNull(dialog("PureTipsDialog"));
        // Customer service opens asynchronously, with the player's trimmed unique id as the role
        // id.
        click(R.id.btn_service);
        String playerId = AppDataSource.getInstance().getServerUser().getUniqueIdTrim();
        TestUtil.waitUntil(() -> KrImp.getInstance().getLastCustomerService() != null
                && playerId.equals(KrImp.getInstance().getLastCustomerService().getRoleInfo().getRoleId()));
        click(R.id.btn_open_card);
        TestUtil.waitUntil(() -> dialog("PurchaseDialog") != null);
        // Dismissed so it does not cover the next click.
        dialog("PurchaseDialog").dismiss();

        click(R.id.iv_full);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SettingFragment"));
        assertEquals(View.VISIBLE, floatButton.getVisibility());
    }

    @Test
    public void timeCardSessionWithNoCardInWalletShowsTheCardOff() {
        // A card expiring in five days makes the session's pay type 3, as asserted below.
        StandInServer.user().cardExpireSeconds = System.currentTimeMillis() / 1000 + 5 * 86400;
        launch();
        click(R.id.float_setting);
        TestUtil.waitUntil(() -> viewModel().mSession.get().getValue() != null && viewModel().mWallet.get().getValue() != null);
        assertEquals(3, viewModel().mSession.get().getValue().getPayType());
        WalletBean wallet = AppDataSource.getInstance().getServerUser().getWalletData();
        // The wallet object from the server user loses its time card info and is pushed back
        // through mWallet, so the card line must switch to the off text.
        wallet.setTimeCardInfo(null);
        viewModel().mWallet.set(wallet);
        assertEquals(activity.getString(R.string.setting_card_off), text(R.id.tv_card_desc).getText().toString());
    }

    @Test
    public void exitAsksThenEndsTheGameAndForcedLogoutReturnsBLogout() {
        launch();
        StreamClient stream = stream();
        click(R.id.float_setting);
        // Back asks through ExitGameDialog; confirming finishes the activity and stops the stream.
        click(R.id.iv_back);
        clickInDialog("ExitGameDialog", R.id.tv_sure);
        assertTrue(activity.isFinishing());
        assertFalse(stream.isStreaming());
        // The first activity is torn down before the second launch.
        controller.pause().stop().destroy();

        launch();
        // With a stale token, the wallet query ends in a dialog that cannot be closed; confirming
        // it finishes the activity with bLogout set in the result.
        AppDataSource.getInstance().getServerUser().setToken("stale-token");
        viewModel().queryWallet();
        TestUtil.waitUntil(() -> dialog("HttpFailDialogCantClose") != null);
        clickInDialog("HttpFailDialogCantClose", R.id.tv_sure);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("bLogout", false));
    }

    @Test
    public void dataFromTheGameReachesTheSdkAndClientDataReachesTheGame() {
        launch();
        // A pay message from the game becomes the SDK's last order, carrying its product id.
        gameSends(GameActivity.KEY_PAY, "{'OrderInfo':{'cpOrderId':'o1','product_id':'p.gem','price':'6.00','goodsName':'Gems',"
                + "'currency':'CNY'},'RoleInfo':{'roleId':'r7','setBalanceLevelOne':'0','setBalanceLevelTwo':'0'}}");
        assertEquals("p.gem", KrImp.getInstance().getLastOrder().getProductId());

        // Customer service requested by the game opens with the game's role id, r7.
        gameSends(GameActivity.KEY_OPEN_CUSTOMER_SERVICE, "{'IsLogin':1,'FromLogin':3,'RoleId':'r7','ServerId':'s1','IsLandscape':'1'}");
        TestUtil.waitUntil(() -> KrImp.getInstance().getLastCustomerService() != null
                && "r7".equals(KrImp.getInstance().getLastCustomerService().getRoleInfo().getRoleId()));

        // Role info sent by the game reaches the SDK.
        gameSends(GameActivity.KEY_ROLE_INFO, "{'RoleId':'r8','RoleName':'Hero'}");
        assertEquals("r8", KrImp.getInstance().getLastRoleInfo().getRoleId());

        byte[] red = "{\"showRed\":true}".getBytes(StandardCharsets.UTF_8);
        // Data sent to the game with a key arrives as the stream's last received entry, with its
        // text intact.
        KRCloudSdk.getInstance(app).sendDataToGameWithKey("OnPostRedDotRefresh", red, red.length);
        List<StreamClient.Data> received = stream().gameReceived();
        assertEquals("OnPostRedDotRefresh", received.get(received.size() - 1).key);
        assertEquals("{\"showRed\":true}", received.get(received.size() - 1).text());
    }

    @Test
    public void motionIsSentWhileAskedAndResumed() {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensorManager);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        // The sensor is added before launch so the activity can find it; no listener is registered
        // until the game asks.
        shadow.addSensor(rotation);
        launch();
        assertTrue(shadow.getListeners().isEmpty());

        gameSends(GameActivity.KEY_ENABLE_DEVICE_MOTION, "true");
        assertFalse(shadow.getListeners().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A rotation vector of 0, 0, 0, 1 is the identity rotation (w = 1); it reaches the game
        // under KEY_DEVICE_MOTION with an attitude object.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0f, 0f, 0f, 1f}).setTimestamp(1).build());
        List<StreamClient.Data> received = stream().gameReceived();
        StreamClient.Data last = received.get(received.size() - 1);
        assertEquals(GameActivity.KEY_DEVICE_MOTION, last.key);
        assertTrue(last.text(), last.text().contains("\"attitude\":{\"pitch\""));

        // Pausing unregisters the listener.
        controller.pause();
        assertTrue(shadow.getListeners().isEmpty());
    }

    @Test
    public void batteryShowsTheLevelAndFollowsBroadcasts() {
        // The broadcast is sticky and sent before launch, so the activity reads 50 of 100 as soon
        // as it registers.
        app.sendStickyBroadcast(battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING));
        launch();
        assertEquals("50%", text(R.id.tv_battery).getText().toString());
        assertTrue(((android.widget.ImageView) activity.findViewById(R.id.iv_battery)).getDrawable() instanceof BatteryDrawable);

        // A later plain broadcast updates the line once the looper runs: 15 of 100 shows as 15%.
        app.sendBroadcast(battery(15, BatteryManager.BATTERY_STATUS_CHARGING));
        idle();
        assertEquals("15%", text(R.id.tv_battery).getText().toString());
    }

    private static Intent battery(int level, int status) {
        // Uses the extra names BatteryManager defines for level, scale and status; with a scale of
        // 100, the level is the percent.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100).putExtra("status", status);
    }
}
