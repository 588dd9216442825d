/*
 * Response whose data payload is a single ServerUserBean, marked Serializable together with what
 * it inherits from BaseResponse.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.ServerUserBean;

import java.io.Serializable;

public class LoginResponse extends BaseResponse implements Serializable {
    private ServerUserBean data;

    public ServerUserBean getData() {
        return data;
    }

    public void setData(ServerUserBean data) {
        this.data = data;
    }
}
