// Stand-in for the maker's SDK (not served): its log helper for plugins, writing to logcat.
package com.kr.android.core.utils;

import android.util.Log;

public class CpLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
