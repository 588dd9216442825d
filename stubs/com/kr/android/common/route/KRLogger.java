// Stand-in for the maker's SDK (not served): its routed logger; openLog writes an open (plain) log
// line to logcat.
package com.kr.android.common.route;

import android.util.Log;

public class KRLogger {
    private static final KRLogger INSTANCE = new KRLogger();

    public static KRLogger getInstance() {
        return INSTANCE;
    }

    public void openLog(String msg) {
        Log.i("KRLogger", String.valueOf(msg));
    }
}
