/*
 * Holds remotely delivered settings as public fields: feature switches with Android version
 * strings, provider data, download and policy URLs, notice lists and timing values. Two helpers
 * read nested objects behind null checks. getHuoShanGameId returns the huoshan game id or an empty
 * string. isOpenMoreGame combines the SelfHostedQueue switch with a version check.
 */
package com.norvovex.cloudgame.define.bean;

import android.text.TextUtils;

import com.norvovex.cloudgame.utils.VersionUtil;

import java.util.ArrayList;

public class RemoteConfig {

    public static class SelfHostedQueue{
        public boolean Enable;
        public String VerAnd;
    }

    /**
     * It has the same shape as SelfHostedQueue, but no method here reads it.
     */
    public static class MultiVendors{
        public boolean Enable;
        public String VerAnd;
    }

    public static class ProviderConfig{
        public Huoshan huoshan;

        public static class Huoshan{
            public String gameId;
        }
    }
    /**
     * Returns "" when providerConfig, huoshan or gameId is missing or gameId is empty, so the
     * result is never null.
     */
    public String getHuoShanGameId(){
        if(providerConfig != null && providerConfig.huoshan != null){
            if(!TextUtils.isEmpty(providerConfig.huoshan.gameId)){
                return providerConfig.huoshan.gameId;
            }
        }
        return "";
    }

    public SelfHostedQueue SelfHostedQueue;

    public MultiVendors MultiVendors;

    public ProviderConfig providerConfig;

    public String CmdLine;
    /**
     * 服务器ID
     */
    public String ServerId;
    public String AppUrlAndroid;
    public String AppDescUrlAndroid;
    public String AppUrlIOS;
    public String PackageUrlIOS;


    public String FoUpdateVerAnd;
    /**
     * 可用IOS版本
     */
    public String CDKeyAvailableVersionIOS;
    public String PackageUrlAndroid;
    public String ClientVersionIOS;

    //  公告地址
    public ArrayList<String> NoticeUrls;
    //  维护公告
    public ArrayList<String> MaintainingNoticeUrls;
    public ArrayList<String> GachaUrl;
    public ArrayList<String> GuideUrl;

    public String ServerUrl;
    public ArrayList<String> BannerConfigCdnUrls;
    public int QueuePeriod;
    public int AutoEnterAfterQueueTime;
    public int AutoSelectNodeTime;
    public int FetchMessagePeriod;
    public int RequestTimeout;
    public int FastWaitingTime;
    public int SlowWaitingTime;
    public int TurnRedLatency;
    public String AgreementPublicUrl;
    /**
     * 个人信息收集清单
     */
    public String PersonalListUrl;
    /**
     * 第三方SDK
     */
    public String SdkListUrl;
    /**
     * 个人信息隐私保护政策
     */
    public String PersonalPrivacyUrl;
    /**
     * 儿童隐私保护政策
     */
    public String ChildPrivacyUrl;

    public String AppCustomerServiceUrl;

    public String IcpUrl;

    /**
     * A boxed Long, so it is null when not set, unlike the int timing fields, which default to 0.
     */
    public Long OpUpdateCD;
    public ArrayList<String> OpUpdateInfo;
    public String OpUpdateVerAnd;

    public String CloudSdkConfig;
    public String GameServerId;

    /**
     * True only when SelfHostedQueue exists, is enabled and has a non-empty VerAnd, and
     * VersionUtil.checkVersion returns false for that VerAnd; every other case returns false.
     */
    public boolean isOpenMoreGame(){
        if(SelfHostedQueue!=null && SelfHostedQueue.Enable && !TextUtils.isEmpty(SelfHostedQueue.VerAnd)){
            if(!VersionUtil.checkVersion(SelfHostedQueue.VerAnd)){
                return true;
            }
        }
        return false;
    }

}
