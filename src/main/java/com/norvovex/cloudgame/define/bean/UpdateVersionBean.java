/*
 * Immutable update prompt holding a title, info text, an update URL and whether the prompt may be
 * closed, all set once in the constructor.
 */
package com.norvovex.cloudgame.define.bean;

public class UpdateVersionBean {
    public final boolean cantClose;
    public final String title;
    public final String info;
    public final String updateUrl;

    public UpdateVersionBean(boolean cantClose, String title, String info, String updateUrl) {
        this.cantClose = cantClose;
        this.title = title;
        this.info = info;
        this.updateUrl = updateUrl;
    }
}
