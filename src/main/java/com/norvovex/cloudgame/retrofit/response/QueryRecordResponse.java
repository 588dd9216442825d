/*
 * Response whose GameRecordInfo payload has no accessors of its own; its player and record ids are
 * read through the outer shortcut getters.
 */
package com.norvovex.cloudgame.retrofit.response;

public class QueryRecordResponse extends BaseResponse {
    private GameRecordInfo data;

    public GameRecordInfo getData() {
        return data;
    }

    public void setData(GameRecordInfo data) {
        this.data = data;
    }

    /**
     * Throws NullPointerException when data is null.
     */
    public String getPlayerId() {
        return data.playerId;
    }

    public String getRecordId() {
        return data.recordId;
    }

    public class GameRecordInfo{
        private String playerId;

        private String recordId;
    }
}
