/*
 * Fetches remote configuration objects from CDN URLs through Retrofit and keeps the results in
 * static fields. When a request fails, it moves on to the next URL in a list. init resets all
 * state and builds the CDN Retrofit client, so it must run before any fetch. fetchConfig walks the
 * environment's CDN list; on success it stores the remote config and, if one is named, fetches the
 * cloud SDK platform config into PlatformDataSource. The banner, update-info and maintain fetches
 * walk URL lists taken from that remote config, each with its own retry index.
 */
package com.norvovex.cloudgame.dataSource;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.define.Interface.IFetchRemoteConfig;
import com.norvovex.cloudgame.define.bean.BannerConfig;
import com.norvovex.cloudgame.define.bean.MaintainConfig;
import com.norvovex.cloudgame.define.bean.OpUpdateInfoConfig;
import com.norvovex.cloudgame.define.bean.RemoteConfig;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.RetrofitObserverOriginal;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.service.ApiServiceFromCdn;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class ConfigDataSource {
    /**
     * This is the shared client built by init, and every fetch calls retrofit.create on it, so a
     * fetch made before init has no client to use.
     */
    private static Retrofit retrofit;

    // remote config
    private static RemoteConfig remoteConfig;
    /**
     * Index of the next URL to try in the environment's CDN list. It advances on each failure and
     * goes back to 0 only through reset.
     */
    private static int currentCdnUrlIndex = 0;
    /**
     * Set to true by the first successful fetchConfig; only reset clears it.
     */
    private static boolean bInitialized = false;

    // banner config
    public static BannerConfig bannerConfig;
    /**
     * Each secondary config has its own retry index, so failures in one list never skip URLs in
     * another.
     */
    private static int currentCdnUrlIndexBanner = 0;
    private static int currentCdnUrlIndexOpUpdateInfo = 0;
    private static int currentCdnUrlIndexMaintain = 0;

    private final String TAG = "ConfigDataSource";

    public static RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public static boolean isRemoteConfigReady() {
        return remoteConfig != null;
    }

    public static boolean isInitialized() { return bInitialized; }

    public static void init() {
        // reset runs before the client is rebuilt, so earlier configs and retry positions are
        // dropped.
        reset();
        retrofit = RetrofitFactory.createCdn();
    }

    public static void reset() {
        remoteConfig = null;
        currentCdnUrlIndex = 0;
        bInitialized = false;
        bannerConfig = null;
        currentCdnUrlIndexBanner = 0;
        currentCdnUrlIndexOpUpdateInfo = 0;
        currentCdnUrlIndexMaintain = 0;
    }

    /**
     * Tries cdnUrls[currentCdnUrlIndex] and, on failure, increments the index and calls itself.
     * With three URLs, that means at most three requests before a single onFail. The index is not
     * rewound on success, so a later call starts from the URL that last worked.
     */
    public static void fetchConfig(Context context, IFetchRemoteConfig<RemoteConfig> fetchRemoteConfig) {
        String []cdnUrls = Constant.getCdnUrls(getEnvironment());
        if (currentCdnUrlIndex >= cdnUrls.length) {
            fetchRemoteConfig.onFail();
            return;
        }
        ApiServiceFromCdn apiService = retrofit.create(ApiServiceFromCdn.class);
        RetrofitFactory.Subscribe(apiService.getConfig(cdnUrls[currentCdnUrlIndex]),
                new RetrofitObserverOriginal<RemoteConfig>() {
                    @Override
                    protected void onSuccess(RemoteConfig bean) {
                        remoteConfig = bean;
                        bInitialized = true;
                        // The caller is told of success before the cloud SDK config request
                        // starts, and the result of that second request never reaches the caller.
                        fetchRemoteConfig.onSuccess(bean);

                        if (!TextUtils.isEmpty(remoteConfig.CloudSdkConfig)) {
                            Log.i("ConfigDataSource", "CloudSdkConfig: " + remoteConfig.CloudSdkConfig);
                            fetchCloudSdkConfig(remoteConfig.CloudSdkConfig);
                        } else {
                            Log.i("ConfigDataSource", "CloudSdkConfig is Empty");
                        }
                    }

                    @Override
                    protected void onFail(HttpErrorBean bean) {
                        currentCdnUrlIndex++;
                        fetchConfig(context, fetchRemoteConfig);
                    }
                });
    }

    /**
     * Failure here is only logged. There is no fallback URL for this config, so PlatformDataSource
     * keeps whatever it already had.
     */
    private static void fetchCloudSdkConfig(String url) {
        ApiServiceFromCdn apiService = retrofit.create(ApiServiceFromCdn.class);
        RetrofitFactory.Subscribe(apiService.getPlatformConfig(url), new RetrofitObserverOriginal<PlatformDataSource.PlatformConfig>() {
            @Override
            protected void onSuccess(PlatformDataSource.PlatformConfig platformConfig) {
                // A successful response with a null body is logged and leaves PlatformDataSource
                // unchanged.
                if (platformConfig != null) {
                    PlatformDataSource.getInstance().update(platformConfig);
                } else {
                    Log.i("ConfigDataSource", "Get Platform Config Success, But Parse Fail");
                }
            }

            @Override
            protected void onFail(HttpErrorBean bean) {
                Log.i("ConfigDataSource", "Get Platform Config Fail, Url: " + url + ", ErrorCode: " + bean.getCode() + ", ErrorMsg: " + bean.getMsg());
            }
        });
    }




    /**
     * Walks remoteConfig.BannerConfigCdnUrls with its own index. A null or used-up list calls
     * onFail when a callback is given. remoteConfig is read without a null check, so fetchConfig
     * must have succeeded first.
     */
    public static void fetchBannerConfig(IFetchRemoteConfig<BannerConfig> fetchRemoteConfig) {
        ArrayList<String> cdnUrls = remoteConfig.BannerConfigCdnUrls;
        if (cdnUrls == null || currentCdnUrlIndexBanner >= cdnUrls.size()) {
            if (fetchRemoteConfig != null) {
                fetchRemoteConfig.onFail();
            }
            return;
        }
        ApiServiceFromCdn apiService = retrofit.create(ApiServiceFromCdn.class);
        RetrofitFactory.Subscribe(apiService.getBannerConfig(cdnUrls.get(currentCdnUrlIndexBanner)),
                new RetrofitObserverOriginal<BannerConfig>() {
                    @Override
                    protected void onSuccess(BannerConfig config) {
                        // The banner config is stored statically so that the image URL helpers
                        // below can read it later.
                        bannerConfig = config;
                        if (fetchRemoteConfig != null) fetchRemoteConfig.onSuccess(config);
                    }

                    @Override
                    protected void onFail(HttpErrorBean bean) {
                        currentCdnUrlIndexBanner++;
                        fetchBannerConfig(fetchRemoteConfig);
                    }
                });
    }

    public static boolean isImageBaseUrlIndexValid(int idx) {
        if (bannerConfig == null) return false;
        // Before any banner config arrives every index is invalid; with three image URLs, the
        // valid indices are 0 to 2.
        return idx >= 0 && idx < bannerConfig.CdnImageUrls.length;
    }

    public static String getBannerImageBaseUrl(int idx) {
        // An invalid index gives an empty string; otherwise the base URL gets a trailing slash,
        // e.g. entry "a" becomes "a/".
        if (!isImageBaseUrlIndexValid(idx)) return "";
        return bannerConfig.CdnImageUrls[idx] + "/";
    }

    public static void fetchOpUpdateInfoConfig(IFetchRemoteConfig<OpUpdateInfoConfig> fetchRemoteConfig) {
        // Unlike the banner and maintain fetches, this one handles a missing remote config and
        // reports onFail.
        ArrayList<String> cdnUrls = remoteConfig == null ? null : remoteConfig.OpUpdateInfo;
        if (cdnUrls == null || currentCdnUrlIndexOpUpdateInfo >= cdnUrls.size()) {
            if (fetchRemoteConfig != null) {
                fetchRemoteConfig.onFail();
            }
            return;
        }
        ApiServiceFromCdn apiService = retrofit.create(ApiServiceFromCdn.class);
        RetrofitFactory.Subscribe(apiService.getOpUpdateInfoConfig(cdnUrls.get(currentCdnUrlIndexOpUpdateInfo)),
                new RetrofitObserverOriginal<OpUpdateInfoConfig>() {
                    @Override
                    protected void onSuccess(OpUpdateInfoConfig config) {
                        // Update info is passed to the caller but not cached.
                        if (fetchRemoteConfig != null) fetchRemoteConfig.onSuccess(config);
                    }

                    @Override
                    protected void onFail(HttpErrorBean bean) {
                        currentCdnUrlIndexOpUpdateInfo++;
                        fetchOpUpdateInfoConfig(fetchRemoteConfig);
                    }
                });
    }

    public static void fetchMaintainConfig(IFetchRemoteConfig<MaintainConfig> fetchRemoteConfig) {
        // Like fetchBannerConfig, this reads remoteConfig without a null check, and the result is
        // passed on but not cached.
        ArrayList<String> cdnUrls = remoteConfig.MaintainingNoticeUrls;
        if (cdnUrls == null || currentCdnUrlIndexMaintain >= cdnUrls.size()) {
            if (fetchRemoteConfig != null) {
                fetchRemoteConfig.onFail();
            }
            return;
        }
        ApiServiceFromCdn apiService = retrofit.create(ApiServiceFromCdn.class);
        RetrofitFactory.Subscribe(apiService.getMaintainConfig(cdnUrls.get(currentCdnUrlIndexMaintain)),
                new RetrofitObserverOriginal<MaintainConfig>() {
                    @Override
                    protected void onSuccess(MaintainConfig config) {
                        if (fetchRemoteConfig != null) fetchRemoteConfig.onSuccess(config);
                    }

                    @Override
                    protected void onFail(HttpErrorBean bean) {
                        currentCdnUrlIndexMaintain++;
                        fetchMaintainConfig(fetchRemoteConfig);
                    }
                });
    }

    public static boolean isBgBaseUrlIndexValid(int idx) {
        // Checks against the constant image URL list for the environment, not the banner config's
        // list.
        return idx >= 0 && idx < Constant.getCdnImageUrls(getEnvironment()).length;
    }

    public static String getBgUrl(int idx) {
        if (!isBgBaseUrlIndexValid(idx)) return "";
        // No separator is added here, unlike getBannerImageBaseUrl, which appends a slash.
        return Constant.getCdnImageUrls(getEnvironment())[idx] + "login.webp";
    }

    /**
     * Always returns 2, so every environment-based URL list in this class comes from the same
     * environment.
     */
    public static int getEnvironment() {return 2;}
}
