/*
 * Walks from the hub into the user center, its About page and the tools page, and checks each link
 * by what the KrImp SDK recorded. Web-view pages are compared without their query string, while
 * the ICP link is checked as a plain opened URL. Between pages the test goes back with btn_back or
 * the activity's back dispatcher and waits until the expected fragment is on top.
 */
package com.norvovex.cloudgame.module.main.userCenter;

import static com.norvovex.cloudgame.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.main.enter.EnterFragment;
import com.norvovex.cloudgame.module.main.enter.HubTest;
import com.norvovex.cloudgame.module.main.tools.ToolFragment;
import com.norvovex.cloudgame.module.main.userCenter.about.AboutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest extends HubTest {

    private String lastPage() {
        // split takes a regex, so the "?" is escaped, and only the part before it is kept; BASE +
        // "pages/guide.html?x=1" gives BASE + "pages/guide.html", and a URL with no "?" comes back
        // whole.
        return KrImp.getInstance().getLastWebViewUrl().split("\\?")[0];
    }

    @Test
    public void userCenterAboutAndTools() {
        start();
        click(R.id.btn_user_center);
        waitUntil(() -> top() instanceof UserCenterFragment);
        // Read just before the tap, so the assertion counts only the tv_account tap.
        int shown = KrImp.getInstance().getUserCenterShownCount();
        click(R.id.tv_account);
        assertEquals(shown + 1, KrImp.getInstance().getUserCenterShownCount());

        click(R.id.tv_about);
        waitUntil(() -> top() instanceof AboutFragment && top().getView() != null);
        // links and pages pair by index: each link must open the page at the same position.
        int[] links = {R.id.about_protocol, R.id.about_privacy, R.id.about_privacy_child, R.id.about_third, R.id.about_personal};
        String[] pages = {"agreement", "privacy", "child_privacy", "sdk_list", "personal_list"};
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            assertEquals(StandInServer.BASE + "pages/" + pages[i] + ".html", lastPage());
        }
        click(R.id.about_desc1);
        // The ICP line is opened as a plain URL through getLastUrl, not in the SDK's web view.
        assertEquals(StandInServer.BASE + "pages/icp.html", KrImp.getInstance().getLastUrl());
        click(R.id.btn_back);
        waitUntil(() -> top() instanceof UserCenterFragment);
        click(R.id.btn_back);
        waitUntil(() -> top() instanceof EnterFragment);

        click(R.id.btn_tool);
        waitUntil(() -> top() instanceof ToolFragment);
        click(R.id.tv_tool_gacha);
        assertEquals(StandInServer.BASE + "pages/gacha.html", lastPage());
        click(R.id.tv_tool_guide);
        assertEquals(StandInServer.BASE + "pages/guide.html", lastPage());
        // The tools page is left with the system back action rather than a button.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> top() instanceof EnterFragment);
    }
}
