// Stand-in for the maker's SDK (not served): its core manager as the plugins see it: the signed-in
// account (cuid and user name), the channel name, and the customer-service unread counts that a
// plugin reports for an account. Called members only.
package com.kr.android.core.manager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class KRManager {
    private static final String TAG = "KRManager";
    private static final KRManager INSTANCE = new KRManager();

    private String cuid;
    private String username;
    private String channelName = "";
    private final Map<String, Integer> unreadCounts = new HashMap<>();

    public static KRManager getInstance() {
        return INSTANCE;
    }

    /** An account signed in. */
    public void onLogin(String cuid, String username) {
        this.cuid = cuid;
        this.username = username;
    }

    /** The account signed out: no cuid until the next sign-in. */
    public void onLogout() {
        cuid = null;
        username = null;
    }

    /** The signed-in account's id, or null. */
    public String getCuid() {
        return cuid;
    }

    public String getUsername() {
        return username;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void notifyCustomerServiceUnreadMessageUpdate(String cuid, int count) {
        Log.i(TAG, "customer service unread cuid=" + cuid + " count=" + count);
        unreadCounts.put(cuid, count);
    }

    /** The last unread count reported for the account, or 0. */
    public int getCustomerServiceUnreadCount(String cuid) {
        Integer count = unreadCounts.get(cuid);
        return count == null ? 0 : count;
    }
}
