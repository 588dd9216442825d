/*
 * Holds the code and msg that every server answer shares, and decides success from the code alone.
 */
package com.norvovex.cloudgame.retrofit.response;

/**
 * Envelope of every game server answer: {"code": 200, "msg": "...", "data": ...}. Subclasses add
 * their own data field. code SUCCESS_CODE means success; any other code is an error the server
 * reports, described by msg.
 */
public class BaseResponse {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Only the code counts: a code that is never set stays 0, so it reads as failure whatever msg
     * says.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
