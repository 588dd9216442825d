/*
 * Builds the server Retrofit client from the remote config's server URL and request timeout and
 * hands out API service proxies from it. initService must run first; until then isReady is false
 * and getService logs an error and returns null.
 */
package com.norvovex.cloudgame.dataSource;

import android.util.Log;

import com.norvovex.cloudgame.define.bean.RemoteConfig;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.service.ApiService;

import retrofit2.Retrofit;

public class RemoteDataSource {
    private static Retrofit serverRetrofit;
    public static void initService() {
        // 获取远程配置
        RemoteConfig remoteConfig = ConfigDataSource.getRemoteConfig();

        // 初始化
        serverRetrofit = RetrofitFactory.createServer(remoteConfig.ServerUrl, remoteConfig.RequestTimeout);
    }

    public static boolean isReady() {
        return serverRetrofit != null;
    }

    // 获取服务接口
    public static ApiService getService() {
        if (serverRetrofit == null) {
            Log.e("knight", "CDN配置未初始化，无法发起服务器请求");
            return null;
        }
        // Each call creates a new service proxy from the shared Retrofit instance.
        return serverRetrofit.create(ApiService.class);
    }
}
