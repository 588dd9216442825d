// Stand-in for the maker's account SDK (not served): what KrImp.showCustomerService opens the customer-service chat with.
package com.kr.android.core.model;

import com.kr.android.core.model.user.RoleInfo;

public class CustomerServiceParams {
    private int isLogin;
    private int from;
    private boolean isLandscape;
    private RoleInfo roleInfo;
    private String extendsInfo;

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public String getExtendsInfo() {
        return extendsInfo;
    }

    public void setExtendsInfo(String extendsInfo) {
        this.extendsInfo = extendsInfo;
    }
}
