/*
 * Wraps one shared Gson instance for turning objects into JSON and back.
 */
package com.norvovex.cloudgame.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson in one place.
 */
public class JsonUtils {
    /**
     * Gson instances are thread-safe, so this one instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Returns null for null or malformed json.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.e("knight json", "fromJson fail: " + e.getMessage());
            return null;
        }
    }
}
