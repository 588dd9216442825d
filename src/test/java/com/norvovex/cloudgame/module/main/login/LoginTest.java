/*
 * Tests the login page's paths before the hub: a failed SDK login, an API that can't be reached, a
 * config fetch that fails and is retried, maintenance, and forced and optional updates. Most tests
 * first change a file StandInServer serves on its CDN, then call open(). Unlike HubTest.start(),
 * open() doesn't sign in, so the login page and its dialogs can be checked first. Results are read
 * from dialogs found by tag, from StandInServer's hit counts for a path, and from what the KrImp
 * SDK recorded.
 */
package com.norvovex.cloudgame.module.main.login;

import static android.os.Looper.getMainLooper;
import static com.norvovex.cloudgame.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.module.main.MainActivity;
import com.norvovex.cloudgame.module.main.enter.HubTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends HubTest {
    private static final String REMOTE = "cloudgame/remote_config.json";

    /** Starts the app; the SDK sets its listeners 10 ms after its init, so the clock moves on. */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // 50 ms is past the SDK's 10 ms delay, so the listeners are set before any test taps
        // login.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void setRemote(String key, String value) {
        // The whole file is read, one key is added or overwritten, and the whole JSON is written
        // back, so the file's other keys keep their values.
        JsonObject config = StandInServer.cdnFile(REMOTE);
        config.addProperty(key, value);
        StandInServer.setCdnFile(REMOTE, config.toString());
    }

    private String textIn(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void signInAfterFailedSdkLoginReachesHub() throws Exception {
        open();
        assertTrue(top() instanceof LoginFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.rg_server_list).getVisibility());
        // The first SDK login fails; the page stays usable and the next tap signs in.
        KrImp.getInstance().setNextLoginResult(KrImp.LOGIN_FAIL);
        // signIn keeps tapping until the hub shows, so the failed first attempt is followed by a
        // successful one within the same call.
        signIn();
        // Exactly one server login: the failed SDK attempt never reached user/login.
        assertEquals(1, StandInServer.hits("user/login"));
        assertEquals(KrImp.getInstance().getUser().getUid(), AppDataSource.getInstance().getSdkUser().getUid());
        // The SDK account's uid is reported to the SDK as the role.
        assertEquals(KrImp.getInstance().getUser().getUid(), KrImp.getInstance().getLastRoleInfo().getRoleId());
        // The stored token is the one the server issued for its user.
        assertEquals(StandInServer.user().token, AppDataSource.getInstance().getServerUser().getToken());
        // The signed-in user, with its wallet and token holder, can be serialized.
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream())) {
            out.writeObject(AppDataSource.getInstance().getServerUser());
        }
    }

    @Test
    public void serverErrorShowsHttpFailDialog() {
        // Points the API at port 1 on localhost, where the tests expect nothing to answer, so the
        // sign-in request fails.
        setRemote("ServerUrl", "http://127.0.0.1:1/");
        open();
        waitUntil(() -> {
            // The tap is repeated on every check, so a tap made before the page was ready is tried
            // again.
            activity.findViewById(R.id.btn_login).performClick();
            return dialog("HttpFailDialog") != null;
        });
        // After the failure the user stays on the login page.
        assertTrue(top() instanceof LoginFragment);
    }

    @Test
    public void unreachableConfigRetriesFromFirstUrl() {
        String config = StandInServer.cdnFile(REMOTE).toString();
        // With the file set to null the config fetch fails at startup.
        StandInServer.setCdnFile(REMOTE, null);
        open();
        // FailRetryDialog shares NoNetworkDialog's tag.
        waitUntil(() -> dialog("NoNetworkDialog") != null);
        // Only one fetch was made before the dialog appeared: there is no silent retry.
        assertEquals(1, StandInServer.hits(REMOTE));
        // The dialog can't be dismissed, so retry is the only way on.
        assertFalse(dialog("NoNetworkDialog").isCancelable());

        // The file is restored before retry is tapped, so the second fetch succeeds.
        StandInServer.setCdnFile(REMOTE, config);
        clickIn(dialog("NoNetworkDialog"), R.id.tv_sure);
        waitUntil(ConfigDataSource::isRemoteConfigReady);
        assertEquals(2, StandInServer.hits(REMOTE));
    }

    @Test
    public void maintenanceShowsNoticeAndStopsSignIn() {
        // The window runs from one minute ago to ten minutes ahead, so it contains the moment the
        // app starts.
        long now = System.currentTimeMillis();
        StandInServer.setCdnFile("cloudgame/maintain_config.json", "{'title':'Down','content':'Back at noon',"
                + "'startTimeMs':" + (now - 60000) + ",'endTimeMs':" + (now + 600000) + "}");
        open();
        waitUntil(() -> dialog("MaintainingDialog") != null);
        assertEquals("Down", textIn(dialog("MaintainingDialog"), R.id.tv_title));
        assertEquals("Back at noon", textIn(dialog("MaintainingDialog"), R.id.tv_content));

        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> dialog("MaintainingDialog") != null);
        // During maintenance, tapping login never sends user/login.
        assertEquals(0, StandInServer.hits("user/login"));
        assertTrue(top() instanceof LoginFragment);
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        setRemote("FoUpdateVerAnd", "9.0.0");
        open();
        waitUntil(() -> dialog("AppVersionDialog") != null);
        DialogFragment prompt = dialog("AppVersionDialog");
        assertFalse(prompt.isCancelable());
        // Confirming opens the download but leaves the prompt up, since a forced update can't be
        // passed.
        clickIn(prompt, R.id.tv_sure);
        assertTrue(prompt.getDialog().isShowing());
        assertTrue(KrImp.getInstance().getLastUrl().startsWith(StandInServer.BASE + "download/app.apk"));

        // While the forced update stands, tapping login sends no request.
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, StandInServer.hits("user/login"));
    }

    @Test
    public void optionalUpdateShowsOncePerCooldown() {
        setRemote("OpUpdateVerAnd", "9.0.0");
        open();
        waitUntil(() -> dialog("AppVersionDialog") != null);
        assertEquals("New version", textIn(dialog("AppVersionDialog"), R.id.tv_title));
        // The show time is saved as soon as the prompt appears, which starts the cooldown.
        assertTrue(LocalDataSource.getInstance().getOpUpdateShowTime() > 0);
        clickIn(dialog("AppVersionDialog"), R.id.tv_sure);
        assertEquals(StandInServer.BASE + "download/app.apk", KrImp.getInstance().getLastUrl());

        // Signing in still works; a second start within OpUpdateCD asks for no update info.
        signIn();
        // The first activity is destroyed by hand; closeApp destroys the second one after the
        // test.
        controller.pause().stop().destroy();
        open();
        signIn();
        // Two starts, one fetch: the second start fell within the cooldown and didn't ask again.
        assertEquals(1, StandInServer.hits("cloudgame/op_update_info.json"));
    }
}
