// Stand-in for the maker's account SDK (not served): the channel info KrImp.getChannelInfo() returns.
package com.kr.android.core.model;

public class ChannelInfo {
    private final int channelId;

    public ChannelInfo(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
