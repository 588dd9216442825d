/*
 * Holds CDN image base URLs plus two separate banner lists, one for pay and one for queue.
 */
package com.norvovex.cloudgame.define.bean;

import java.util.ArrayList;

public class BannerConfig {
    public String[] CdnImageUrls;
    public ArrayList<BannerInfo> PayBanners;
    public ArrayList<BannerInfo> QueueBanners;
}
