/*
 * Builds urls with extra query parameters through android.net.Uri, which encodes the values.
 */
package com.norvovex.cloudgame.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Query parameter helpers.
 */
public class UrlUtils {

    /**
     * Sets key to value in url's query, replacing an existing key. An empty url is returned as is.
     */
    public static String addPackageIdToUrl(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        // Every other parameter is copied back with all its values, grouped by name:
        // "?a=1&k=old&a=2" with key k and value v becomes "?a=1&a=2&k=v".
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals(key)) {
                continue;
            }
            for (String v : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, v);
            }
        }
        // A null value still adds the key, with an empty value.
        builder.appendQueryParameter(key, value == null ? "" : value);
        return builder.build().toString();
    }

    /**
     * Appends each entry of params to url's query. An empty url is returned as is.
     */
    public static String appendMultipleParameters(String url, Map<String, String> params) {
        // A null map also returns the url unchanged.
        if (TextUtils.isEmpty(url) || params == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Nothing is replaced here: a key that is already in the url gets a second value.
            builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.build().toString();
    }
}
