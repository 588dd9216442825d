package com.norvovex.cloudgame.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.TestUtil;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.PlatformDataSource;
import com.norvovex.cloudgame.define.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The file name whose hits are counted at the server, alone or under an image base folder.
     */
    private static final String BG_PATH = "login.webp";
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInServer.ensureStarted();
    }

    /** A destroyed screen takes no late answer, so none can open a dialog in the next test. */
    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void appStartShowsMainScreenAndLoadsBackground() {
        // The count taken before the build is the baseline, so only growth past it proves a new
        // request was made.
        int before = StandInServer.hits(BG_PATH);
        // Not yet visible: the background load waits for the view's layout, so the placeholder shows.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        MainActivity activity = controller.get();

        // MyApplication's init ran: the shipped config and the platform config from it are loaded.
        assertTrue(MyApplication.Instance != null && PlatformDataSource.getInstance().getPlatformConfig() != null);
        // The keep-screen-on bit must be set among the window flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("2.9.7_514111", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_push_cid).getVisibility());
        ImageView bg = activity.findViewById(R.id.image_bg);
        // The shadow records which resource made the drawable, which shows the placeholder is
        // still displayed before layout.
        assertEquals(R.drawable.bg_default, shadowOf(bg.getDrawable()).getCreatedFromResId());
        // Index 0 joins the first image base with the file name.
        assertEquals(StandInServer.BASE + "login.webp", ConfigDataSource.getBgUrl(0));
        // visible() attaches and lays out the window, which lets the waiting background load
        // start. The server count is then polled.
        controller.visible();
        TestUtil.waitUntil(() -> StandInServer.hits(BG_PATH) > before);
    }

    @Test
    public void failedBackgroundMovesToNextIndexUntilInvalid() {
        // Two image bases: the first serves nothing, so the load fails and index 1 follows.
        Constant.containerConfig.release.imageUrls = new String[]{StandInServer.BASE + "missing/", StandInServer.BASE + "cdn_img/"};
        // Only hits under the second base are counted, since the first base serves nothing.
        int before = StandInServer.hits("cdn_img/" + BG_PATH);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainViewModel model = new ViewModelProvider(controller.get()).get(MainViewModel.class);
        // The index reaches 1 only after the load from the first base fails, and the hit under
        // cdn_img shows that the second base was really asked.
        TestUtil.waitUntil(() -> model.bgCdnIndex.get().getValue() == 1 && StandInServer.hits("cdn_img/" + BG_PATH) > before);

        // Past the last base nothing is published.
        model.downloadBg(2);
        // With two bases only indexes 0 and 1 exist, so asking for 2 leaves the published index at
        // 1.
        assertEquals(1, (int) model.bgCdnIndex.get().getValue());
    }

    @Test
    public void noNetworkPublishesNoBackground() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainViewModel model = new ViewModelProvider(controller.get()).get(MainViewModel.class);

        assertFalse(model.bNetConnected.get().getValue());
        // The index reads -1, meaning no image base was chosen, so no background was requested.
        assertEquals(-1, (int) model.bgCdnIndex.get().getValue());
    }
}
