// Stand-in for the CrashSight crash reporter (not served): keeps its settings and the user id,
// logs them, reports nothing.
package com.uqm.crashsight.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "knight CrashReport";
    private static String sServerUrl;
    private static String sAppId;
    private static String sUserId;

    public static void setServerUrl(String url) {
        sServerUrl = url;
    }

    /**
     * No crash handler is set up here, unlike CrashSight's initCrashReport, which starts catching
     * crashes.
     */
    public static void initCrashReport(Context context, String appId, boolean debug) {
        sAppId = appId;
        Log.i(TAG, "init, appId: " + appId + ", server: " + sServerUrl + ", debug: " + debug);
    }

    public static void setUserId(String userId) {
        sUserId = userId;
        Log.i(TAG, "userId: " + userId);
    }

    public static String getUserId() {
        return sUserId;
    }
}
