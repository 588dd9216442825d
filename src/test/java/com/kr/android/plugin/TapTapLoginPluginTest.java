/*
 * Robolectric tests of TapTapLoginPlugin.login against configurations built by initResult. An
 * enabled, fully configured login succeeds and hands the TapTap token to KRLoginManager. A
 * disabled or incomplete one is refused without touching the account. A cancelled login shows
 * nothing, and a failed one shows a tip and records the failure.
 */
package com.kr.android.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kr.android.base.tool.ResourcesUtils;
import com.kr.android.channel.kuro.manager.KRLoginManager;
import com.kr.android.channel.kuro.model.InitResult;
import com.kr.android.channel.kuro.third.login.model.KrTapAccessToken;
import com.kr.android.plugin.taptaplogin.TapTapLoginPlugin;
import com.taptap.sdk.login.AccessToken;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TapTapLoginPluginTest {
    private Activity activity;
    private TapTapLoginPlugin plugin;
    /**
     * Counts success callbacks; JUnit creates a new test instance for each test method, so every
     * test starts at 0.
     */
    private int successes;

    @Before
    public void setUp() {
        // A created, started and resumed Activity for login to run in and to show its toast from.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new TapTapLoginPlugin();
        plugin.setOnThirdLoginSuccessListener(() -> successes++);
    }

    /**
     * Builds only the TapTap part of InitResult; enabled 1 turns the login on and 0 turns it off.
     */
    private static InitResult initResult(int enabled, String appId, String appKey) {
        InitResult.DataBean.ThirdLoginBean.TapTapBean tap = new InitResult.DataBean.ThirdLoginBean.TapTapBean();
        tap.enabled = enabled;
        tap.appId = appId;
        tap.appKey = appKey;
        InitResult result = new InitResult();
        result.data = new InitResult.DataBean();
        result.data.thirdLogin = new InitResult.DataBean.ThirdLoginBean();
        result.data.thirdLogin.taptap = tap;
        return result;
    }

    @Test
    public void enabledLoginAuthorizesAndHandsTokenToLoginManager() {
        // The login finishes within this call, so the success count and the handed token can be
        // checked right after it.
        assertTrue(plugin.login(activity, initResult(1, "id", "key")));

        assertEquals(1, successes);
        AccessToken token = TapTapLogin.getCurrentTapAccount().getAccessToken();
        KrTapAccessToken handed = KRLoginManager.getInstance().getTapAccessToken();
        assertEquals(token.getKid(), handed.kid);
        assertEquals(token.getMacKey(), handed.macKey);
        assertEquals(Collections.singleton("public_profile"), handed.scopes);
    }

    @Test
    public void disabledOrUnconfiguredLoginReturnsFalse() {
        // Taken before the calls, to prove that the refused logins never replaced the current
        // account.
        TapTapAccount before = TapTapLogin.getCurrentTapAccount();

        assertFalse(plugin.login(activity, initResult(0, "id", "key")));
        // An empty appId is refused just like a disabled flag, and so is a null appKey on the next
        // line.
        assertFalse(plugin.login(activity, initResult(1, "", "key")));
        assertFalse(plugin.login(activity, initResult(1, "id", null)));

        assertSame(before, TapTapLogin.getCurrentTapAccount());
        assertEquals(0, successes);
    }

    @Test
    public void cancelOnlyLogsAndFailureShowsTipAndReportsMinusOne() {
        // Makes the next login end as cancelled; login still returns true, so true does not mean
        // success.
        TapTapLogin.cancelNextLogin();
        assertTrue(plugin.login(activity, initResult(1, "id", "key")));
        assertEquals(0, ShadowToast.shownToastCount());

        // The next login fails with this message, which reaches KRLoginManager unchanged, with
        // code -1.
        TapTapLogin.failNextLogin("network down");
        assertTrue(plugin.login(activity, initResult(1, "id", "key")));

        assertEquals(0, successes);
        // The tip text is read from the kr_login_failed string resource rather than written out in
        // the test.
        assertEquals(ResourcesUtils.getString(activity, "kr_login_failed"), ShadowToast.getTextOfLatestToast());
        assertEquals("-1", KRLoginManager.getInstance().getFailedCode());
        assertEquals("network down", KRLoginManager.getInstance().getFailedMessage());
    }
}
