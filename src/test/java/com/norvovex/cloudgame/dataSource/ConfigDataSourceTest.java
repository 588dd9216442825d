/*
 * Exercises ConfigDataSource's walk over the release cdnConfig URLs: fetchConfig tries them in
 * order and reports one outcome per call to the callback, and init puts the walk back at the first
 * URL. Each test overwrites the shared static array and calls init before fetching, so the index
 * starts at the first URL.
 */
package com.norvovex.cloudgame.dataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.TestUtil;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.define.Interface.IFetchRemoteConfig;
import com.norvovex.cloudgame.define.bean.RemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigDataSourceTest {
    /**
     * Outcomes are kept in call order, so "[fail, fail]" shows both the number and the order of
     * callbacks.
     */
    private final List<String> results = new ArrayList<>();
    private final IFetchRemoteConfig<RemoteConfig> callback = new IFetchRemoteConfig<RemoteConfig>() {
        @Override
        public void onSuccess(RemoteConfig config) { results.add("success"); }

        @Override
        public void onFail() { results.add("fail"); }
    };

    @Before
    public void setUp() throws Exception {
        StandInServer.ensureStarted();
    }

    @Test
    public void fetchConfigFailsOverToTheNextCdnUrl() {
        // Read before the array is replaced, so the configured first URL is kept as the one
        // expected to answer.
        String good = Constant.containerConfig.release.cdnConfig[0];
        Constant.containerConfig.release.cdnConfig = new String[]{StandInServer.BASE + "down", good};
        ConfigDataSource.init();

        ConfigDataSource.fetchConfig(MyApplication.Instance, callback);
        // The answer arrives on an io thread and is posted to the main looper, hence the wait.
        TestUtil.waitUntil(() -> !results.isEmpty());
        assertEquals("[success]", results.toString());
        assertNotNull(ConfigDataSource.getRemoteConfig());
        assertEquals(true, ConfigDataSource.isInitialized());
    }

    @Test
    public void fetchConfigFailsOnceEveryUrlFailedAndInitStartsOver() {
        Constant.containerConfig.release.cdnConfig = new String[]{StandInServer.BASE + "down1", StandInServer.BASE + "down2"};
        ConfigDataSource.init();

        ConfigDataSource.fetchConfig(MyApplication.Instance, callback);
        TestUtil.waitUntil(() -> !results.isEmpty());
        assertEquals("[fail]", results.toString());
        assertNull(ConfigDataSource.getRemoteConfig());

        // Without init the index stays past the end; init rewinds it to the first URL.
        Constant.containerConfig.release.cdnConfig = new String[]{StandInServer.BASE.substring(0, StandInServer.BASE.length() - 1)};
        ConfigDataSource.fetchConfig(MyApplication.Instance, callback);
        // Asserted with no wait: with the index past the end, the call fails at once.
        assertEquals("[fail, fail]", results.toString());
        ConfigDataSource.init();
        ConfigDataSource.fetchConfig(MyApplication.Instance, callback);
        // After init the walk restarts at the single URL, and this third outcome is a success.
        TestUtil.waitUntil(() -> results.size() == 3);
        assertEquals("success", results.get(2));
    }
}
