/*
 * Carries the title, URL and display flags that openWebView passes on to the SDK web view.
 */
package com.norvovex.cloudgame.sdk.kuroSdk;

public class OpenWebViewParam {
    String url;
    String title;
    boolean isLandscape;
    boolean transparent;
    /**
     * Stays false when the four-argument constructor is used.
     */
    boolean webAccelerated = false;

    public OpenWebViewParam(String title, String url, boolean isLandscape, boolean transparent)
    {
        this.title = title;
        this.url = url;
        this.isLandscape = isLandscape;
        this.transparent = transparent;
    }

    public OpenWebViewParam(String title, String url, boolean isLandscape, boolean transparent, boolean webAccelerated)
    {
        this.title = title;
        this.url = url;
        this.isLandscape = isLandscape;
        this.transparent = transparent;
        this.webAccelerated = webAccelerated;
    }
}
