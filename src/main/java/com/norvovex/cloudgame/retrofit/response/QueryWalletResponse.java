/*
 * Response that carries one WalletBean as its data payload, beside the members inherited from
 * BaseResponse.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.WalletBean;

public class QueryWalletResponse extends BaseResponse {

    private WalletBean data;

    public WalletBean getData() {
        return data;
    }

    public void setData(WalletBean data) {
        this.data = data;
    }
}
