/*
 * Checks that VasdollyPlugin.initForResult reports, under KEY_CHANNEL_ID, the channel that
 * ChannelReaderUtil gives.
 */
package com.kr.android.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.kr.android.plugin.vasdolly.VasdollyPlugin;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VasdollyPluginTest {

    @Test
    public void initForResultReturnsTheReadChannel() {
        Context context = RuntimeEnvironment.getApplication();
        VasdollyPlugin plugin = new VasdollyPlugin();

        // Sets what ChannelReaderUtil reads next, so the plugin's answer can be compared with it.
        ChannelReaderUtil.setChannel("huawei");
        assertEquals("huawei", plugin.initForResult(context, null).getString("KEY_CHANNEL_ID"));

        // With no channel, the key is still looked up and gives null rather than any default
        // value.
        ChannelReaderUtil.setChannel(null);
        assertNull(plugin.initForResult(context, null).getString("KEY_CHANNEL_ID"));
    }
}
