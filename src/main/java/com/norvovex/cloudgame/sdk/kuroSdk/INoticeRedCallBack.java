/*
 * Lets a caller follow the notice red dot both as raw SDK JSON and as a yes/no.
 */
package com.norvovex.cloudgame.sdk.kuroSdk;

/**
 * Notice red dot from the SDK: onMsg gets the SDK's raw JSON, onChange whether to show the dot.
 */
public interface INoticeRedCallBack {
    void onChange(boolean isShow);

    void onMsg(String data);
}
