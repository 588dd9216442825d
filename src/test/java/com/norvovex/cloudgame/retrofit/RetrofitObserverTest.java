/*
 * Checks how RetrofitObserver routes a call's outcome, and the rules of HttpErrorBean. Each test
 * builds an ApiService with RetrofitFactory, subscribes through RetrofitFactory.Subscribe and
 * records every callback in calls. The whole sequence is then compared as one string, so one
 * assertion checks both which branch ran and that onFinally came last. The last test builds
 * HttpErrorBean objects directly and checks their forced-logout, skip and maintenance flags.
 */
package com.norvovex.cloudgame.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kr.android.core.model.user.UserInfo;
import com.norvovex.cloudgame.TestUtil;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.define.bean.SdkUserBean;
import com.norvovex.cloudgame.retrofit.response.BaseResponse;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.service.ApiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import server.StandInServer;

/**
 * RetrofitObserver's routing against the server stand-in, and HttpErrorBean's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitObserverTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandInServer.ensureStarted();
        StandInServer.reset();
        // With no signed-in user, requests carry no token; the 301 case depends on this.
        AppDataSource.getInstance().setServerUser(null);
    }

    private ApiService api(String url) {
        return RetrofitFactory.createServer(url, 3000).create(ApiService.class);
    }

    /** Subscribes as the app does and records the callbacks in order until onFinally. */
    private <R extends BaseResponse> List<String> run(Observable<R> call) {
        RetrofitFactory.Subscribe(call, new RetrofitObserver<R>() {
            @Override
            protected void onSuccess(R response) { calls.add("success " + response.getCode()); }

            @Override
            protected void onFail(HttpErrorBean error) {
                // Type, code and the forced-logout flag are packed into one line, so a single
                // assertEquals checks all three.
                calls.add("fail type " + error.getType() + " code " + error.getCode() + " logout " + error.bForceLogout());
            }

            @Override
            protected void onFinally() { calls.add("finally"); }
        });
        // Returns only once onFinally has been recorded, which ends every sequence.
        TestUtil.waitUntil(() -> calls.contains("finally"));
        return calls;
    }

    @Test
    public void aSuccessCodeGoesToOnSuccessThenOnFinally() {
        SdkUserBean sdkUser = new SdkUserBean(new UserInfo("uid-1", "Player", "sdk-token"), "device");
        assertEquals("[success 200, finally]", run(api(StandInServer.BASE + "api/").login(sdkUser)).toString());
    }

    @Test
    public void anotherCodeGoesToOnFailAsType0() {
        // No user token: the server answers 301 (sign in again), which forces a logout.
        assertEquals("[fail type 0 code 301 logout true, finally]", run(api(StandInServer.BASE + "api/").queryWallet()).toString());
    }

    @Test
    public void anHttpErrorStatusIsType0WithTheStatus() {
        // Here BASE is the base URL and calNoticePoint is given a full URL to a path the server
        // doesn't serve. The 404 status arrives as a type-0 code, and 404 is outside 301 to 399,
        // so there is no logout.
        assertEquals("[fail type 0 code 404 logout false, finally]", run(api(StandInServer.BASE)
                .calNoticePoint(StandInServer.BASE + "missing", "device", "1", "1", "1")).toString());
    }

    @Test
    public void aTransportErrorIsType1() {
        // A transport failure has no HTTP status, so its code is 0 and its type is 1.
        assertEquals("[fail type 1 code 0 logout false, finally]", run(api("http://127.0.0.1:1/").queryGoods()).toString());
    }

    @Test
    public void forcedLogoutSkipAndMaintainingRules() {
        // For type 0, forced logout covers 301 to 399 inclusive: 300 and 400 fall just outside it.
        assertTrue(new HttpErrorBean(301, "").bForceLogout());
        assertTrue(new HttpErrorBean(399, "").bForceLogout());
        assertFalse(new HttpErrorBean(300, "").bForceLogout());
        assertFalse(new HttpErrorBean(400, "").bForceLogout());
        // For type 1, only the two client codes force a logout; 301 doesn't.
        assertTrue(new HttpErrorBean(HttpErrorBean.ClientKickOutCode, "", 1).bForceLogout());
        assertTrue(new HttpErrorBean(HttpErrorBean.ClientSdkLogout, "", 1).bForceLogout());
        assertFalse(new HttpErrorBean(301, "", 1).bForceLogout());
        // Type 2 forces a logout with no code given.
        assertTrue(new HttpErrorBean("", 2).bForceLogout());
        // Type 3 never forces a logout, even with 301, and it is the type bSkip reports.
        assertFalse(new HttpErrorBean(301, "", 3).bForceLogout());

        assertTrue(new HttpErrorBean("", 3).bSkip());
        assertFalse(new HttpErrorBean(301, "").bSkip());

        // Maintenance is 304 and 305, and only for type 0.
        assertTrue(new HttpErrorBean(304, "").bMaintaining());
        assertTrue(new HttpErrorBean(305, "").bMaintaining());
        assertFalse(new HttpErrorBean(306, "").bMaintaining());
        assertFalse(new HttpErrorBean(304, "", 1).bMaintaining());
    }
}
