/*
 * Tests the hub's start-game paths. They cover a direct server start after the mobile-data prompt,
 * the self-hosted queue with leaving and dispatch, the guard for a missing wallet, and the pay
 * type passed to the game screen. openHub builds MainActivity and signs in. useWifi replaces the
 * network so no prompt appears. assertGameStarted takes the started intent and checks it against
 * the server's dispatch.
 */
package com.norvovex.cloudgame.module.main.enter;

import static android.os.Looper.getMainLooper;
import static com.norvovex.cloudgame.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;
import com.norvovex.cloudgame.module.game.GameActivity;
import com.norvovex.cloudgame.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EnterGameTest extends HubTest {

    /** Starts the app (letting the SDK's delayed init run) and signs in. */
    private void openHub() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        signIn();
    }

    private void useWifi() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network makes the hub skip the mobile-data dialog.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The game screen the hub started, checked against the server's dispatch. */
    private void assertGameStarted() {
        // The start goes through server calls off the main thread, so the test polls.
        // getNextStartedActivity then uses up that intent.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        PlatformStartGameBean bean = AppDataSource.getInstance().getPlatformStartGameBean();
        // The stored node name is the chosen node's, and the server started the game there.
        String node = AppDataSource.getInstance().getNodeName().replace("Region ", "");
        // A stored name such as "Region X" must match an instance id of "X-1" given by the server.
        assertEquals(node + "-" + 1, bean.dispatchResult.instanceId);
        // The loading dialog must be gone by the time the game screen has been started.
        assertNull(dialog("EnterLoading"));
    }

    @Test
    public void serverStartAfterMobileDataPrompt() {
        JsonObject config = StandInServer.cdnFile("cloudgame/remote_config.json");
        // With the queue turned off in the remote config, start must use the server's game/start
        // path and never enter the queue.
        config.getAsJsonObject("SelfHostedQueue").addProperty("Enable", false);
        StandInServer.setCdnFile("cloudgame/remote_config.json", config.toString());
        openHub();

        // Robolectric's network is mobile data: the hub asks before going on.
        click(R.id.start_game);
        waitUntil(() -> dialog("MobileNetworkDialog") != null);
        clickIn(dialog("MobileNetworkDialog"), R.id.tv_sure);
        assertGameStarted();
        assertEquals(1, StandInServer.hits("game/start"));
        assertEquals(0, StandInServer.hits("queue/enter"));
    }

    @Test
    public void queueShowsPlaceCanBeLeftAndDispatches() {
        openHub();
        useWifi();
        StandInServer.setQueueLength(20);
        click(R.id.start_game);
        // With a queue length of 20, joining must place the user last, at 20 of 20.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("In queue: 20 of 20"));

        // While queued, start offers leaving the queue.
        click(R.id.start_game);
        waitUntil(() -> dialog("CancelQueueDialog") != null);
        clickIn(dialog("CancelQueueDialog"), R.id.tv_sure);
        waitUntil(() -> StandInServer.hits("queue/cancel") == 1);
        // After a cancel the server marks the user as out of the queue with position -1.
        assertEquals(-1, StandInServer.user().queuePosition);

        // Joining again moves up every QueuePeriod until dispatched.
        StandInServer.setQueueLength(2);
        // With a queue length of 2, the first toast is 1 of 2, and the dispatch then comes from
        // the queue, so game/start is never called.
        click(R.id.start_game);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("In queue: 1 of 2"));
        assertGameStarted();
        assertEquals(0, StandInServer.hits("game/start"));
    }

    @Test
    public void startBeforeTheWalletArrivesStartsNothing() {
        openHub();
        useWifi();
        AppDataSource.getInstance().getServerUser().setWalletData(null);
        click(R.id.start_game);
        // This is checked right after the click: without wallet data, no activity may be started.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void queuedGameRecordsItsPayTypeForTheSettingsPanel() {
        AppDataSource.getInstance().setPayType(1); // what an earlier free-time game left
        openHub();
        useWifi();
        // There is no free time, 20 paid minutes and an empty queue, so dispatch comes at once
        // through the queue and not through game/start.
        StandInServer.user().freeSeconds = 0;
        StandInServer.user().paySeconds = 20 * 60;
        StandInServer.setQueueLength(0);
        click(R.id.start_game);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(0, StandInServer.hits("game/start"));

        // The game screen is built from the hub's own intent, so it receives exactly the extras
        // the hub set.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        game.get().findViewById(R.id.float_setting).performClick();
        String paid = game.get().getString(R.string.setting_time_type_pay);
        // The caption must name paid time rather than the free type stored earlier, so the queued
        // start must have recorded its own pay type.
        waitUntil(() -> {
            TextView caption = game.get().findViewById(R.id.tv_time_free_desc_up);
            return caption != null && paid.equals(caption.getText().toString());
        });
        // This controller is local to the test, so it is torn down here.
        game.pause().stop().destroy();
    }
}
