/*
 * Response whose data payload is a list of ServerNodeBean entries, marked Serializable along with
 * the members inherited from BaseResponse.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.ServerNodeBean;

import java.io.Serializable;
import java.util.List;

public class NodeListResponse extends BaseResponse implements Serializable {
    private List<ServerNodeBean> data;

    public List<ServerNodeBean> getData() {
        return data;
    }

    public void setData(List<ServerNodeBean> data) {
        this.data = data;
    }
}
