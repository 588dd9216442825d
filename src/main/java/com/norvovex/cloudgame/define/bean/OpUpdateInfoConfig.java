/*
 * Nested holders for update info: a list of packageId and updateUrl pairs, plus localized title
 * and content text.
 */
package com.norvovex.cloudgame.define.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpUpdateInfoConfig {

    /*****************************packageConfig 字段*********************************/

    public List<PackageConfig> packageConfig;

    public static class PackageConfig{
        public String packageId;
        public String updateUrl;
    }

    /*****************************languageConfig 字段*********************************/

    public LanguageConfig languageConfig;

    public static class LanguageConfig{

        /**
         * Maps the JSON key "zh-Hans", which is not a legal Java identifier, onto the field zhHans
         * for Gson.
         */
        @SerializedName("zh-Hans")
        public ZhHans zhHans;

        public static class ZhHans{
            public String title;
            public String content;
        }
    }
}
