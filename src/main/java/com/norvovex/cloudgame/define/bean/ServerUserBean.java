/*
 * Serializable server session for a user: a token, a unique id, wallet data, and a nested
 * HsstsToken holding token, ak and sk strings.
 */
package com.norvovex.cloudgame.define.bean;

import java.io.Serializable;

public class ServerUserBean implements Serializable {

    private String token;
    private String uniqueId;
    private WalletBean walletData;

    public HsstsToken hsstsToken;

    public String getToken(){
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Drops everything up to and including the first "#", so "abc#123" gives "123". With no "#",
     * indexOf returns -1 and the whole id is returned. A null uniqueId throws.
     */
    public String getUniqueIdTrim() {
        return uniqueId.substring(uniqueId.indexOf("#") + 1);
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public WalletBean getWalletData() {
        return walletData;
    }

    public void setWalletData(WalletBean walletData) {
        this.walletData = walletData;
    }

    public static class HsstsToken implements Serializable {
        public String token;
        public String ak;
        public String sk;
    }

}
