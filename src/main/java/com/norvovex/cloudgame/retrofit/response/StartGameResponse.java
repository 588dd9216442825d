/*
 * Response whose data payload is a PlatformStartGameBean, marked Serializable along with the
 * members inherited from BaseResponse.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;

import java.io.Serializable;

public class StartGameResponse extends BaseResponse implements Serializable {
    private PlatformStartGameBean data;

    public PlatformStartGameBean getData() {
        return data;
    }

    public void setData(PlatformStartGameBean data) {
        this.data = data;
    }
}
