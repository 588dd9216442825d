// Stand-in for the maker's SDK (not served): gives the running Application to code that has no
// Context, from the process's ActivityThread.
package com.kr.android.base.tool.global;

import android.app.Application;

public class AppGlobals {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
