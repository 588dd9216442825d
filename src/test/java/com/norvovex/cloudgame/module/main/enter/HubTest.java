/*
 * Base class for tests that start MainActivity, sign in as a user would and then act on the hub
 * and the pages opened over it. startServer resets StandInServer before every test. start() builds
 * and resumes the activity, and signIn keeps tapping login until an EnterFragment is resumed.
 * closeApp tears the activity down after each test. The other helpers all act on the fragment held
 * in the fm_login container, and each click drains the main looper so the click's posted work has
 * run before the caller asserts. controller and activity must be set, by start() or by a subclass,
 * before any helper is used.
 */
package com.norvovex.cloudgame.module.main.enter;

import static android.os.Looper.getMainLooper;
import static com.norvovex.cloudgame.TestUtil.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StandInServer;

/**
 * The app's start and sign-in as the user does them, and small lookups on the hub, for the hub's
 * tests and the pages opened over it.
 */
public abstract class HubTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        StandInServer.ensureStarted();
        // Reset before every test, so each test sees the server in the same starting state
        // whatever the previous one did.
        StandInServer.reset();
    }

    /** Destroying the app clears the hub's view model, which stops its message timer. */
    @After
    public void closeApp() {
        // A test that never opened the app leaves controller null, so there is nothing to destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected EnterFragment start() {
        // Robolectric's setup() drives the activity through create, start and resume in one call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return signIn();
    }

    /**
     * Taps the login button until the hub replaces the login page. The looper's clock moves on a
     * little each round, for the SDK's delayed init step.
     */
    protected EnterFragment signIn() {
        waitUntil(() -> {
            // The paused main looper only runs delayed work when its clock moves, so each round
            // advances 20 ms and runs what came due.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            View login = activity.findViewById(R.id.btn_login);
            // Once the hub has replaced the login page the button is gone, so no further taps are
            // made.
            if (login != null) {
                login.performClick();
            }
            // Waiting for isResumed as well means the hub's resume work has run before the caller
            // reads its views.
            return top() instanceof EnterFragment && top().isResumed();
        });
        return (EnterFragment) top();
    }

    /** Pause and resume: the hub refreshes its wallet on resume. */
    protected void resume() {
        controller.pause().resume();
    }

    protected Fragment top() {
        // The login page, the hub and every page pushed over it all live in this one container, so
        // the fragment found here is whichever page is showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fm_login);
    }

    protected DialogFragment dialog(String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null both when no fragment has the tag and when the fragment exists but its dialog isn't
        // created yet, so callers can poll this until the dialog is up.
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    protected void clickIn(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A view of the page on top of fm_login. */
    protected View view(int id) {
        return top().getView().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
