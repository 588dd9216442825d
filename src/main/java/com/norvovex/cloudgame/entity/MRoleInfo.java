/*
 * Role data that Gson can read from either camelCase or capitalised JSON keys, copied field by
 * field into the SDK's RoleInfo by tranRoleInfo. Every field starts from a default, so a key
 * missing from the JSON leaves "" or 0 rather than null.
 */
package com.norvovex.cloudgame.entity;

import com.google.gson.annotations.SerializedName;
import com.kr.android.core.model.user.RoleInfo;

/**
 * 和java中RoleInfo对应
 */
public class MRoleInfo {
    /**
     * Gson writes the lowercase name but also accepts the capitalised alternate on read, so
     * "roleId" and "RoleId" both fill this field.
     */
    @SerializedName(value = "roleId", alternate = {"RoleId"})
    private String roleId = "";
    @SerializedName(value = "roleName", alternate = {"RoleName"})
    private String roleName = "";
    @SerializedName(value = "roleLevel", alternate = {"RoleLevel"})
    private String roleLevel = "";
    @SerializedName(value = "serverId", alternate = {"ServerId"})
    private String serverId = "";
    @SerializedName(value = "serverName", alternate = {"ServerName"})
    private String serverName = "";
    @SerializedName(value = "vipLevel", alternate = {"VipLevel"})
    private String vipLevel = "";
    @SerializedName(value = "partyName", alternate = {"PartyName"})
    private String partyName = "";
    @SerializedName(value = "roleCreateTime", alternate = {"RoleCreateTime"})
    private String roleCreateTime = "";
    /**
     * The two balances are long and sumPay is int, so a JSON number outside those ranges fails to
     * parse instead of being truncated.
     */
    @SerializedName(value = "balanceLevelOne", alternate = {"BalanceLevelOne"})
    private long balanceLevelOne = 0L;
    @SerializedName(value = "balanceLevelTwo", alternate = {"BalanceLevelTwo"})
    private long balanceLevelTwo = 0L;
    @SerializedName(value = "sumPay", alternate = {"SumPay"})
    private int sumPay = 0;

    /**
     * Builds a new RoleInfo on every call and copies the eleven fields one to one, so changing the
     * returned object leaves this instance unchanged.
     */
    public RoleInfo tranRoleInfo() {
        RoleInfo info = new RoleInfo();
        info.setRoleId(roleId);
        info.setRoleName(roleName);
        info.setRoleLevel(roleLevel);
        info.setServerId(serverId);
        info.setServerName(serverName);
        info.setVipLevel(vipLevel);
        info.setPartyName(partyName);
        info.setRoleCreateTime(roleCreateTime);
        info.setBalanceLevelOne(balanceLevelOne);
        info.setBalanceLevelTwo(balanceLevelTwo);
        info.setSumPay(sumPay);
        return info;
    }
}
