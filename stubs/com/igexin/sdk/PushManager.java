// Stand-in for Getui push (not served): the push client set up before the account SDK. No push
// service here; it only keeps whether it was set up.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final PushManager sInstance = new PushManager();
    private boolean bPreInited = false;
    private boolean bInitialized = false;

    private PushManager() {}

    public static PushManager getInstance() {
        return sInstance;
    }

    public void preInit(Context context) {
        bPreInited = true;
        Log.i("knight push", "preInit");
    }

    public void initialize(Context context) {
        bInitialized = true;
        Log.i("knight push", "initialize, preInit before: " + bPreInited);
    }

    public boolean isInitialized() {
        return bInitialized;
    }
}
