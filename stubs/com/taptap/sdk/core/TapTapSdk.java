// Stand-in for TapTap's SDK (not served): keeps the options it was initialised with; TapTapLogin
// needs them.
package com.taptap.sdk.core;

import android.content.Context;
import android.util.Log;

public class TapTapSdk {
    private static TapTapSdkOptions options;

    public static void init(Context context, TapTapSdkOptions sdkOptions) {
        options = sdkOptions;
        Log.i("TapTapSdk", "init " + sdkOptions);
    }

    /** The options of the last init, or null before any. */
    public static TapTapSdkOptions getOptions() {
        return options;
    }
}
