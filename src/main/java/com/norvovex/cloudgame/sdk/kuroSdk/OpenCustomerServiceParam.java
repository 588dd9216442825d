/*
 * Holds customer service settings supplied from outside this package and converts them into the
 * SDK's CustomerServiceParams for openCustomerServiceInGame.
 */
package com.norvovex.cloudgame.sdk.kuroSdk;

import com.kr.android.core.model.CustomerServiceParams;
import com.kr.android.core.model.user.RoleInfo;

public class OpenCustomerServiceParam {
    int IsLogin;
    int FromLogin;
    String RoleId;
    String ServerId;
    String IsLandscape;

    public OpenCustomerServiceParam(int IsLogin, int FromLogin, String RoleId, String ServerId, String IsLandscape)
    {
        this.IsLogin = IsLogin;
        this.FromLogin = FromLogin;
        this.RoleId = RoleId;
        this.ServerId = ServerId;
        this.IsLandscape = IsLandscape;
    }

    CustomerServiceParams toSdkCustomerServiceParams()
    {
        CustomerServiceParams param = new CustomerServiceParams();
        param.setFrom(FromLogin);
        // Landscape is on only for the exact string "1"; null or any other value sets it to false.
        param.setIsLandscape("1".equals(IsLandscape));
        param.setIsLogin(IsLogin);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleId(RoleId);
        roleInfo.setServerId(ServerId);
        param.setRoleInfo(roleInfo);

        return param;
    }
}
