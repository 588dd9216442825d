/*
 * Pairs an ImageName with a SkipUrl; createEmpty gives empty strings for both fields rather than
 * nulls.
 */
package com.norvovex.cloudgame.define.bean;

public class BannerInfo {
    public String ImageName;
    public String SkipUrl;

    public BannerInfo(String imageName, String skipUrl) {
        ImageName = imageName;
        SkipUrl = skipUrl;
    }

    public static BannerInfo createEmpty() {
        return new BannerInfo("", "");
    }
}
