/*
 * Callback pair: onSuccess receives the typed result, while onFail carries no detail.
 */
package com.norvovex.cloudgame.define.Interface;

public interface IFetchRemoteConfig<T> {
    void onSuccess(T t);
    void onFail();
}
