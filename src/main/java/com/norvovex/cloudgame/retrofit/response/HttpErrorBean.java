/*
 * Describes a network error by code, message and type, and classifies it as forced logout,
 * skippable or maintenance, each decided first by type and, for some types, by code.
 */
package com.norvovex.cloudgame.retrofit.response;

/**
 *  网络错误类型
 *  code：错误码
 *  msg：错误信息
 *  type:
 *  0 返回错误码响应
 *  3 不需要处理
 */
public class HttpErrorBean {
    /**被踢下线*/
    public static final int ClientKickOutCode = 1001;
    public static final int ClientSdkLogout = 1002;
    /**
     * Not final because the message-only constructors leave it at 0.
     */
    private int code;
    private final String msg;

    private final int type;

    public HttpErrorBean(int code, String msg, int type) {
        this.code = code;
        this.msg = msg;
        this.type = type;
    }

    public HttpErrorBean(int code, String msg) {
        this.type = 0;
        this.code = code;
        this.msg = msg;
    }

    public HttpErrorBean(String msg, int type) {
        this.type = type;
        this.msg = msg;
    }

    public HttpErrorBean(String msg) {
        this.type = 1;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    /**
     * 是否强制登出
     */
    public boolean bForceLogout() {
        int errorCode = getCode();
        int type = getType();
        // Type 0: codes 301–399 force logout, e.g. 304; type 1: only 1001 or 1002; type 2: always;
        // any other type: never.
        if (type != 0) {
            if (type != 1) {
                return (type == 2);
            }else{
                return (errorCode == ClientKickOutCode || errorCode == ClientSdkLogout);
            }
        }else{
            return (errorCode > 300 && errorCode < 400);
        }
    }

    public boolean bSkip(){
        return getType() == 3;
    }

    public boolean bMaintaining() {
        if (getType() == 0) {
            // 304 and 305 lie within 301–399, so a maintenance error also makes bForceLogout
            // return true.
            return (getCode() == 304 || getCode() == 305);
        }else{
            return false;
        }
    }
}
