/*
 * Public configuration fields for the app: channel id, font paths, notice settings, game link and
 * package name, and platform entries from PlatformDataSource.
 */
package com.norvovex.cloudgame.define.bean;

import com.norvovex.cloudgame.dataSource.PlatformDataSource;

public class CloudGameConfig{
    public String appChannelId = "";
    public String fontPath = "";
    public String consumptionRecordTimeStyle;
    public String rewardFontPath;

    public PlatformDataSource.PlatformItemConfig gt;

    /**
     * It is private with only a getter, so nothing in this class assigns it; it stays null unless
     * something outside this class sets it.
     */
    private PlatformDataSource.PlatformConfig platformConfig;

    public PlatformDataSource.PlatformConfig getPlatformConfig() {
        return platformConfig;
    }

    public String crashAppId ;
    public String crashSightUrl;
    public String gameAppLink;
    public String gamePackageName;
    public String noticeType;
    public String noticeConfigUrl;
}
