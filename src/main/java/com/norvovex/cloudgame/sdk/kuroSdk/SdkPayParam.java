/*
 * Holds an order and a role description as strings and converts each into the SDK's OrderInfo or
 * RoleInfo on demand. Each getter reads its nested holder directly, so a null holder throws before
 * any field is copied.
 */
package com.norvovex.cloudgame.sdk.kuroSdk;

import com.kr.android.core.model.pay.OrderInfo;
import com.kr.android.core.model.user.RoleInfo;

public class SdkPayParam {
    TsOrderInfo OrderInfo;
    TsRoleInfo RoleInfo;

    public OrderInfo getOrderInfo()
    {
        OrderInfo info = new OrderInfo();
        info.setCpOrderId(this.OrderInfo.cpOrderId);
        info.setProductId(this.OrderInfo.product_id);
        // price must parse as a double, for example "6.00" gives 6.0. A null string throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        info.setPrice(Double.parseDouble(this.OrderInfo.price));
        info.setGoodsName(this.OrderInfo.goodsName);
        info.setGoodsDesc(this.OrderInfo.goodsDesc);
        info.setExtraParams(this.OrderInfo.extraParams);
        info.setCallbackUrl(this.OrderInfo.callbackUrl);
        info.setCurrency(this.OrderInfo.currency);
        return info;
    }

    public RoleInfo getRoleInfo()
    {
        RoleInfo info = new RoleInfo();
        info.setRoleId(this.RoleInfo.roleId);
        info.setRoleName(this.RoleInfo.roleName);
        info.setServerId(this.RoleInfo.serverId);
        info.setServerName(this.RoleInfo.serverName);
        info.setRoleLevel(this.RoleInfo.roleLevel);
        info.setVipLevel(this.RoleInfo.vipLevel);
        info.setPartyName(this.RoleInfo.partyName);
        // Both balance strings must parse as longs, for example "120" gives 120L. Null, empty or
        // decimal strings throw, and nothing is returned.
        info.setBalanceLevelOne(Long.parseLong(this.RoleInfo.setBalanceLevelOne));
        info.setBalanceLevelTwo(Long.parseLong(this.RoleInfo.setBalanceLevelTwo));
        return info;
    }

    private static class TsOrderInfo
    {
        String cpOrderId;
        String product_id;
        String price;
        String goodsName;
        String goodsDesc;
        String extraParams;
        String callbackUrl;
        String currency;
    }

    private static class TsRoleInfo
    {
        String roleId;
        String roleName;
        String serverId;
        String serverName;
        String roleLevel;
        String vipLevel;
        String partyName;
        String setBalanceLevelOne;
        String setBalanceLevelTwo;
    }
}
