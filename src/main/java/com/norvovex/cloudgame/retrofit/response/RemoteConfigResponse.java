/*
 * Response exposing a RemoteConfig payload; data has a getter but no setter.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.RemoteConfig;

public class RemoteConfigResponse extends BaseResponse {
    RemoteConfig data;

    public RemoteConfig getData() {
        return data;
    }
}
