package com.norvovex.cloudgame.module.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.cloudprovider.stream.StreamClient;
import com.kr.android.core.api.KrImp;
import com.kr.android.core.model.user.UserInfo;
import com.norvovex.cloudgame.TestUtil;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.define.Interface.IFetchRemoteConfig;
import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;
import com.norvovex.cloudgame.define.bean.RemoteConfig;
import com.norvovex.cloudgame.define.bean.SdkUserBean;
import com.norvovex.cloudgame.sdk.KRCloudSdk;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

import server.StandInServer;

/**
 * Signs a user in at the stand-in server and starts a game there, as the hub does before it starts
 * GameActivity: the start bean in AppDataSource, the provider set on KRCloudSdk.
 */
public abstract class GameTestBase {
    protected Application app;
    /**
     * Stays null until launch(), and endGame checks for that, so tests that never launch still
     * tear down cleanly.
     */
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;

    @Before
    public void signInAndStartGame() throws Exception {
        StandInServer.ensureStarted();
        // Runs before every test, so server state changed by an earlier test is not seen.
        StandInServer.reset();
        app = RuntimeEnvironment.getApplication();
        KrImp.getInstance().init(app);
        // Both callbacks are empty on purpose, because readiness is polled on the next line
        // instead of being signalled here.
        ConfigDataSource.fetchConfig(app, new IFetchRemoteConfig<RemoteConfig>() {
            @Override
            public void onSuccess(RemoteConfig remoteConfig) {
            }

            @Override
            public void onFail() {
            }
        });
        TestUtil.waitUntil(ConfigDataSource::isRemoteConfigReady);
        // The service is built only after the remote config is ready, and every getService call
        // below depends on it.
        RemoteDataSource.initService();
        SdkUserBean sdkUser = new SdkUserBean(new UserInfo("sdk_game_test", "Tester", "sdk-token"), "device-1");
        AppDataSource.getInstance().setSdkUser(sdkUser);
        // blockingFirst waits for the login answer, so the server user is set before the game is
        // started for that user.
        AppDataSource.getInstance().setServerUser(RemoteDataSource.getService().login(sdkUser).blockingFirst().getData());
        PlatformStartGameBean bean = RemoteDataSource.getService().startGame("node-1").blockingFirst().getData();
        AppDataSource.getInstance().setPlatformStartGameBean(bean);
        // The provider type from the start bean selects the implementation that KRCloudSdk will
        // use for the stream.
        KRCloudSdk.getInstance(app).setImplProviderId(bean.providerType);
    }

    @After
    public void endGame() {
        // A test may have destroyed the activity itself, and destroying it a second time would
        // fail.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected void launch() {
        // setup() drives the activity through create, start, postCreate, resume and visible in
        // that order.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        // idle() runs only the main-looper tasks that are due now, and delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected StreamClient stream() {
        return StreamClient.active();
    }

    protected void gameSends(String key, String json) {
        // The JSON is sent as UTF-8 bytes, then the looper is drained so the screen's reaction can
        // be asserted.
        stream().gameSend(key, json.getBytes(StandardCharsets.UTF_8));
        idle();
    }

    protected void click(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected DialogFragment dialog(String tag) {
        // Returns null when no fragment has this tag, and throws if the fragment found is not a
        // DialogFragment.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected void clickInDialog(String tag, int id) {
        // The dialog must already be showing under this tag, or this line throws a
        // NullPointerException.
        dialog(tag).getDialog().findViewById(id).performClick();
        idle();
    }

    protected GameViewModel viewModel() {
        // With the activity as owner, this returns the same instance the activity uses, so calls
        // here act on the live screen.
        return new androidx.lifecycle.ViewModelProvider(activity).get(GameViewModel.class);
    }
}
