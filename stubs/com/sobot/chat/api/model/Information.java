// Stand-in for Sobot's SDK (not served): what a chat is opened with (app key, partner id of the
// user, custom fields).
package com.sobot.chat.api.model;

import java.util.Map;

public class Information {
    private String app_key;
    private String partnerid;
    private Map<String, String> params;

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "Information{app_key=" + app_key + ", partnerid=" + partnerid + ", params=" + params + "}";
    }
}
