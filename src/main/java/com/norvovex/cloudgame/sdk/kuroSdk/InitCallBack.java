/*
 * Runs once the SDK has initialized, for work that had to wait for it.
 */
package com.norvovex.cloudgame.sdk.kuroSdk;

/**
 * A request queued until the SDK finishes initializing.
 */
public interface InitCallBack {
    void onSuccess();
}
