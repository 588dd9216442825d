/*
 * Typed answer of the notice point call: the shared envelope plus a data object holding one flag.
 */
package com.norvovex.cloudgame.retrofit.response;

/**
 * Answer of the notice point url; data.bluePoint tells whether the notice has something unread.
 */
public class NoticePointResponse extends BaseResponse {

    public static class NoticePoint {
        public boolean bluePoint;
    }

    /**
     * Stays null unless it is set, so read it with a null check.
     */
    private NoticePoint data;

    public NoticePoint getData() {
        return data;
    }

    public void setData(NoticePoint data) {
        this.data = data;
    }
}
