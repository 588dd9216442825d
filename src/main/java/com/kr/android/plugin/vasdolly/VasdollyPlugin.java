package com.kr.android.plugin.vasdolly;

import android.content.Context;
import android.os.Bundle;

import com.kr.android.common.route.KRLogger;
import com.kr.android.core.route.base.AbstractPluginLogic;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

public class VasdollyPlugin extends AbstractPluginLogic {
    public VasdollyPlugin() {
    }

    public void init(Context context) {
    }

    /**
     * Reads the channel written into the APK and returns it under KEY_CHANNEL_ID. The value is
     * passed on exactly as read, with no null check.
     */
    public Bundle initForResult(Context context, Bundle params) {
        String channel = ChannelReaderUtil.getChannel(context);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CHANNEL_ID", channel);
        KRLogger.getInstance().openLog("VasdollyPlugin init.Channel = " + channel);
        return bundle;
    }

    public String getName() {
        return "vasdolly";
    }
}
