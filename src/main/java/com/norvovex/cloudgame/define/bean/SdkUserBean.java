/*
 * Serializable login record built from a UserInfo plus a device id. It copies the uid, user name
 * and token at construction and offers a setter for every field.
 */
package com.norvovex.cloudgame.define.bean;

import com.kr.android.core.model.user.UserInfo;

import java.io.Serializable;

public class SdkUserBean implements Serializable {
    /**
     * Defaults to 1; the constructor leaves it unchanged, and only setLoginCode changes it.
     */
    private int LoginCode = 1;
    private String Uid;
    private String UserName;
    private String Token;
    private String DeviceId;

    /**
     * Reads userInfo immediately, so a null userInfo throws NullPointerException, and later
     * changes to userInfo do not reach this bean.
     */
    public SdkUserBean(UserInfo userInfo, String deviceId){
        this.Uid = userInfo.getUid();
        this.UserName = userInfo.getUserName();
        this.Token = userInfo.getToken();
        this.DeviceId = deviceId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public int getLoginCode() {
        return LoginCode;
    }

    public void setLoginCode(int loginCode) {
        LoginCode = loginCode;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
