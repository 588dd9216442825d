/*
 * Runs once per process before any activity starts. It initialises, in this order, the app's
 * configuration, local storage, platform data, remote config and the SDK manager, and then crash
 * reporting when it is configured.
 */
package com.norvovex.cloudgame;

import android.app.Application;
import android.util.Log;

import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.dataSource.PlatformDataSource;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;
import com.uqm.crashsight.crashreport.CrashReport;

/**
 * The process's application. Instance is set first, because the data sources and beans read
 * resources through it.
 */
public class MyApplication extends Application {
    public static MyApplication Instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
        Log.i("knight MyApplication", "onCreate");

        // Must come first among the init calls, because the platform data source and the crash
        // setup below both read Constant.cloudGameConfig.
        Constant.init(this);
        LocalDataSource.getInstance().init(this);
        PlatformDataSource.getInstance().init(Constant.cloudGameConfig.getPlatformConfig());
        ConfigDataSource.init();
        KuroSdkManager.getInstance().init(this);
        // With no crash app ID, crash reporting is skipped entirely; the server URL is set before
        // initialising.
        if (Constant.cloudGameConfig.crashAppId != null) {
            CrashReport.setServerUrl(Constant.cloudGameConfig.crashSightUrl);
            CrashReport.initCrashReport(this, Constant.cloudGameConfig.crashAppId, false);
        }
    }
}
