/*
 * Response that carries one Receipt as its data payload, beside BaseResponse's inherited members.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.Receipt;

public class PurchaseResponse extends BaseResponse {
    private Receipt data;

    public Receipt getData() {
        return data;
    }

    public void setData(Receipt data) {
        this.data = data;
    }
}
