// Stand-in for EasyHttp (com.zhouyou.http, RxEasyHttp 2.x API), which no registry serves: the members the app
// calls, handing the real work to OkHttp 3 + Gson; requests return RxJava 2 Disposables.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Application sContext;

    private String baseUrl;
    private long readTimeOut = 60_000;
    private long writeTimeOut = 60_000;
    private long connectTimeout = 60_000;
    private int retryCount = 3;
    private OkHttpClient client;

    private EasyHttp() {
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Call EasyHttp.init(Application) first");
        }
        return sContext;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static String getBaseUrl() {
        return INSTANCE.baseUrl;
    }

    public static int getRetryCount() {
        return INSTANCE.retryCount;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (INSTANCE.client == null) {
            INSTANCE.client = new OkHttpClient.Builder()
                    .readTimeout(INSTANCE.readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(INSTANCE.writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(INSTANCE.connectTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return INSTANCE.client;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long millis) {
        readTimeOut = millis;
        client = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long millis) {
        writeTimeOut = millis;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    /** Times a request is sent again after a network failure. */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Accepted for the API; CacheMode.DEFAULT keeps no disk cache, so the converter is not used. */
    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        return this;
    }

    /** Accepted for the API; DEFAULT (the only mode the app sets) caches nothing. */
    public EasyHttp setCacheMode(CacheMode mode) {
        return this;
    }
}
