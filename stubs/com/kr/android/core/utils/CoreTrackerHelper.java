// Stand-in for the maker's SDK (not served): its event tracker for the customer-service page. No
// tracking server is here: each event is written to logcat.
package com.kr.android.core.utils;

import android.util.Log;

public class CoreTrackerHelper {
    private static final String TAG = "CoreTrackerHelper";

    public static void customerservice_succ(int isLogin, int from, String type) {
        Log.i(TAG, "customerservice_succ isLogin=" + isLogin + " from=" + from + " type=" + type);
    }

    public static void customerservice_fail(String code, String msg, int isLogin, int from, String type) {
        Log.i(TAG, "customerservice_fail code=" + code + " msg=" + msg + " isLogin=" + isLogin
                + " from=" + from + " type=" + type);
    }
}
