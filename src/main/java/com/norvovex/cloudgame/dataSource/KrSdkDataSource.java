/*
 * Loads a JSON config bundled in the app assets and serves its top-level entries as strings
 * through a process-wide singleton. getInstance builds the instance from the application context,
 * and its constructor calls init to read and parse the file. getConfigValue then looks keys up in
 * the parsed object.
 */
package com.norvovex.cloudgame.dataSource;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class KrSdkDataSource {
    private static final String TAG = "KrSdkDataSource";
    private JSONObject configJson;
    private static KrSdkDataSource instance;
    private Context context;

    /**
     * Synchronized so that concurrent first callers create only one instance; the context passed
     * by any later caller is ignored.
     */
    public static synchronized KrSdkDataSource getInstance(Context context) {
        if (instance == null) {
            instance = new KrSdkDataSource(context.getApplicationContext());
        }
        return instance;
    }

    private KrSdkDataSource(Context context) {
        this.context = context;
        init(context);
    }

    public void init(Context context) {
        try (InputStream is = context.getAssets().open("kr_sdk_config.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            configJson = new JSONObject(sb.toString());
            Log.d(TAG, "配置文件加载成功");
        } catch (IOException e) {
            Log.e(TAG, "无法读取 kr_sdk_config.json", e);
        } catch (Exception e) {
            Log.e(TAG, "解析 JSON 失败", e);
        }
    }

    /**
     * Returns null when the file failed to load, the key is absent, or the value cannot be read as
     * a string.
     */
    public String getConfigValue(String key) {
        if (configJson != null && configJson.has(key)) {
            try {
                return configJson.getString(key);
            } catch (Exception e) {
                Log.e(TAG, "获取字段失败: " + key, e);
            }
        }
        return null;
    }
}
