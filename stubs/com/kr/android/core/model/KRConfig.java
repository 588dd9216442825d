// Stand-in for the maker's SDK (not served): the SDK's package configuration (ids of the package,
// game and channel, and the ZhiChi customer-service host and key). The host sets the values; each
// is "" until set. Called members only.
package com.kr.android.core.model;

public class KRConfig {
    private static final KRConfig INSTANCE = new KRConfig();

    private String krPkgId = "";
    private String krGameId = "";
    private String krChannelId = "";
    private String krZhiChiApiHost = "";
    private String krZhiChiAppKey = "";

    public static KRConfig getInstance() {
        return INSTANCE;
    }

    public String getKrPkgId() {
        return krPkgId;
    }

    public void setKrPkgId(String krPkgId) {
        this.krPkgId = krPkgId;
    }

    public String getKrGameId() {
        return krGameId;
    }

    public void setKrGameId(String krGameId) {
        this.krGameId = krGameId;
    }

    public String getKrChannelId() {
        return krChannelId;
    }

    public void setKrChannelId(String krChannelId) {
        this.krChannelId = krChannelId;
    }

    public String getKrZhiChiApiHost() {
        return krZhiChiApiHost;
    }

    public void setKrZhiChiApiHost(String krZhiChiApiHost) {
        this.krZhiChiApiHost = krZhiChiApiHost;
    }

    public String getKrZhiChiAppKey() {
        return krZhiChiAppKey;
    }

    public void setKrZhiChiAppKey(String krZhiChiAppKey) {
        this.krZhiChiAppKey = krZhiChiAppKey;
    }
}
