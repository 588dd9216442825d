/*
 * Turns the server's replies and errors into onSuccess or onFail, followed by exactly one
 * onFinally. onNext sorts bodies by their success code. onError converts exceptions through
 * toHttpErrorBean. Subclasses implement only the two abstract methods, and may add cleanup in
 * onFinally.
 */
package com.norvovex.cloudgame.retrofit;

import android.util.Log;

import com.norvovex.cloudgame.retrofit.response.BaseResponse;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for game server calls whose body is a BaseResponse. A body with the success code goes
 * to onSuccess. A body with any other code goes to onFail with a type 0 HttpErrorBean carrying
 * that code and msg; an HTTP error status likewise (type 0, the status and its message); any
 * other transport or parse error goes to onFail as a type 1 HttpErrorBean. onFinally runs after
 * either.
 */
public abstract class RetrofitObserver<R extends BaseResponse> implements Observer<R> {

    protected abstract void onSuccess(R response);

    protected abstract void onFail(HttpErrorBean httpErrorBean);

    // 在 onSuccess()/onFail() 之后调用
    protected void onFinally() {
    }

    /**
     * The Disposable is not kept, so a call cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(R response) {
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            Log.e("knight http", "server code: " + response.getCode() + ", msg: " + response.getMsg());
            onFail(new HttpErrorBean(response.getCode(), response.getMsg()));
        }
        // This runs after the branch has finished, including when a subclass's onSuccess itself
        // calls onFail.
        onFinally();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("knight http", "request fail: " + e);
        onFail(toHttpErrorBean(e));
        onFinally();
    }

    @Override
    public void onComplete() {
    }

    /**
     * An HttpException keeps its status code. For example, a 500 becomes a type 0 bean with code
     * 500 and the exception's message.
     */
    static HttpErrorBean toHttpErrorBean(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new HttpErrorBean(httpException.code(), httpException.message());
        }
        // If the message is null, the class name is used. For example, a SocketTimeoutException
        // with no message becomes a bean with the text "SocketTimeoutException".
        return new HttpErrorBean(e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage());
    }
}
