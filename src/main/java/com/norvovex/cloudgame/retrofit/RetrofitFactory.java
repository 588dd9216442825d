/*
 * Builds the two Retrofit clients and runs calls on background threads. createCdn makes a client
 * with a placeholder base url and 10-second timeouts. createServer makes a client for the server's
 * url, with timeouts in milliseconds and an interceptor that adds the token. Subscribe runs a
 * request on an io thread and delivers its result on the main thread, which RetrofitObserver
 * relies on.
 */
package com.norvovex.cloudgame.retrofit;

import android.text.TextUtils;

import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.define.bean.ServerUserBean;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients: one for the CDN (every call names its full url) and one for the game
 * server, and runs calls on an io thread with results on the main thread.
 */
public class RetrofitFactory {
    /**
     * Header that carries the server token of the signed-in user.
     */
    public static final String TOKEN_HEADER = "X-Token";

    /**
     * The CDN timeout is in seconds, while createServer takes milliseconds.
     */
    private static final int CDN_TIMEOUT_SECONDS = 10;

    /**
     * CDN calls pass absolute urls (@Url), so the base url is only a placeholder Retrofit needs.
     */
    private static final String CDN_PLACEHOLDER_BASE_URL = "http://localhost/";

    public static Retrofit createCdn() {
        // Only connect and read timeouts are set here; the CDN client sets no write timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CDN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(CDN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(CDN_PLACEHOLDER_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * url is the server's base url (a "/" is added when it lacks one); timeout is in
     * milliseconds. Each request carries the signed-in user's token in TOKEN_HEADER.
     */
    public static Retrofit createServer(String url, int timeout) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    ServerUserBean serverUser = AppDataSource.getInstance().getServerUser();
                    if (serverUser != null && !TextUtils.isEmpty(serverUser.getToken())) {
                        // header() replaces any existing X-Token value. If there is no user or the
                        // token is empty, the request goes out without the header.
                        request = request.newBuilder().header(TOKEN_HEADER, serverUser.getToken()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Subscribes on an io thread and delivers to observer on the Android main thread.
     */
    public static <T> void Subscribe(Observable<T> observable, Observer<? super T> observer) {
        // The result is delivered on the Android main thread, so observers may touch views and
        // ViewModelData directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
