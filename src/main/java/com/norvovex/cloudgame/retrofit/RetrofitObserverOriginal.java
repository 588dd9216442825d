/*
 * Turns a Retrofit stream of one plain, unwrapped body into two callbacks: the body reaches
 * onSuccess, and any error is logged and converted by RetrofitObserver.toHttpErrorBean before it
 * reaches onFail.
 */
package com.norvovex.cloudgame.retrofit;

import android.util.Log;

import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for calls whose body is the plain object (CDN files). The body goes to onSuccess; any
 * transport or parse error goes to onFail, typed as in RetrofitObserver.
 */
public abstract class RetrofitObserverOriginal<R> implements Observer<R> {

    protected abstract void onSuccess(R bean);

    protected abstract void onFail(HttpErrorBean bean);

    /**
     * The Disposable is not kept, so nothing in this observer can cancel the request once it is
     * subscribed.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(R bean) {
        onSuccess(bean);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("knight http", "cdn request fail: " + e);
        onFail(RetrofitObserver.toHttpErrorBean(e));
    }

    @Override
    public void onComplete() {
    }
}
