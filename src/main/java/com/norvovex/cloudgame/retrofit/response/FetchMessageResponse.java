/*
 * Response whose data payload is a list of ServerMessageBean entries, declared Serializable
 * alongside the members it inherits from BaseResponse.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.ServerMessageBean;

import java.io.Serializable;
import java.util.List;

public class FetchMessageResponse extends BaseResponse implements Serializable{
    private List<ServerMessageBean> data;

    public List<ServerMessageBean> getData() {
        return data;
    }

    public void setData(List<ServerMessageBean> data) {
        this.data = data;
    }
}
