// Stand-in part of EasyHttp (com.zhouyou.http): runs one request on a background thread and posts its outcome
// to the main looper through Handler(Looper.getMainLooper()); it is the Disposable that execute() returns, and
// once disposed it cancels the OkHttp call and posts nothing more.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

abstract class HttpTask implements Disposable, Runnable {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "EasyHttp-io");
        thread.setDaemon(true);
        return thread;
    });

    private volatile boolean disposed;
    private volatile Call call;

    /** Does the request on the background thread; failures thrown here reach onFailure. */
    abstract void work() throws Exception;

    /** Called on the main looper with the failure. */
    abstract void onFailure(ApiException e);

    final Disposable start() {
        IO.execute(this);
        return this;
    }

    @Override
    public final void run() {
        try {
            work();
        } catch (Exception e) {
            ApiException error = toApiException(e);
            post(() -> onFailure(error));
        }
    }

    /** Runs r on the main looper unless this task is disposed by then. */
    final void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!disposed) {
                r.run();
            }
        });
    }

    /** Sends the request, again after a network failure up to EasyHttp's retry count. */
    final Response send(OkHttpClient client, Request request) throws IOException {
        for (int attempt = 0; ; attempt++) {
            Call c = client.newCall(request);
            call = c;
            if (disposed) {
                c.cancel();
            }
            try {
                return c.execute();
            } catch (IOException e) {
                if (disposed || attempt >= EasyHttp.getRetryCount()) {
                    throw e;
                }
            }
        }
    }

    static String url(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = EasyHttp.getBaseUrl() == null ? "" : EasyHttp.getBaseUrl().replaceAll("/+$", "");
        return base + (path.startsWith("/") ? path : "/" + path);
    }

    static ApiException httpError(Response response) {
        return new ApiException(response.code(), "HTTP " + response.code() + " " + response.message());
    }

    private static ApiException toApiException(Exception e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof JsonParseException) {
            return new ApiException(ApiException.PARSE_ERROR, "解析错误", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(ApiException.TIMEOUT_ERROR, "连接超时", e);
        }
        if (e instanceof IOException) {
            return new ApiException(ApiException.NETWORK_ERROR, "网络连接失败", e);
        }
        return new ApiException(ApiException.UNKNOWN, "未知错误", e);
    }

    @Override
    public void dispose() {
        disposed = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
