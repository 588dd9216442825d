/*
 * Wraps a list of NodeBean entries as the data payload of a response, beside the members inherited
 * from BaseResponse.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.NodeBean;

import java.util.List;

public class CommonRegionResponse extends BaseResponse {

    private List<NodeBean> data;

    public List<NodeBean> getData() {
        return data;
    }

    public void setData(List<NodeBean> data) {
        this.data = data;
    }
}
