/*
 * Declares the Retrofit GET calls that fetch the config files. Each takes its address through
 * @Url, so a full url replaces the service's base url. Each body maps straight to its config type,
 * with no BaseResponse envelope around it, which is the shape RetrofitObserverOriginal expects.
 */
package com.norvovex.cloudgame.retrofit.service;

import com.norvovex.cloudgame.dataSource.PlatformDataSource;
import com.norvovex.cloudgame.define.bean.BannerConfig;
import com.norvovex.cloudgame.define.bean.MaintainConfig;
import com.norvovex.cloudgame.define.bean.OpUpdateInfoConfig;
import com.norvovex.cloudgame.define.bean.RemoteConfig;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Config files on the CDN, each fetched by its full url; the bodies are the plain JSON objects.
 */
public interface ApiServiceFromCdn {

    @GET
    Observable<RemoteConfig> getConfig(@Url String url);

    @GET
    Observable<PlatformDataSource.PlatformConfig> getPlatformConfig(@Url String url);

    @GET
    Observable<BannerConfig> getBannerConfig(@Url String url);

    @GET
    Observable<OpUpdateInfoConfig> getOpUpdateInfoConfig(@Url String url);

    @GET
    Observable<MaintainConfig> getMaintainConfig(@Url String url);
}
