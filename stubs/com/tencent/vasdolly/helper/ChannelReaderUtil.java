// Stand-in for VasDolly's channel reader (not served). VasDolly reads a channel that its packer
// wrote into the app's package file; no such file is written here, so the stand-in has no channel
// (null) unless setChannel (stand-in only) gave one.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    private static String channel;

    public static String getChannel(Context context) {
        return channel;
    }

    /** Stand-in only: the channel the package file would carry; null for none. */
    public static void setChannel(String packedChannel) {
        channel = packedChannel;
    }
}
