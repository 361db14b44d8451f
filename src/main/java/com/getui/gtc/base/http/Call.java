/*
 * Contract for a single HTTP request that runs once, either blocking on the caller's thread or
 * queued with a callback that receives the response or the failure.
 */
package com.getui.gtc.base.http;

import java.io.IOException;

/**
 * 请求调用接口
 */
public interface Call {

    /**
     * 返回原请求
     */
    Request request();

    /**
     * 异步执行
     */
    void enqueue(Callback callback);

    /**
     * 同步执行
     */
    Response execute() throws IOException;

    /**
     * 异步回调
     */
    interface Callback {
        void onResponse(Response response);

        void onFailure(Exception e);
    }
}
