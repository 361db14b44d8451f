package com.getui.gtc.base.http;

import java.io.IOException;

/**
 * 请求调用接口
 */
public interface Call {

    /**
     * 返回原请求
     */
    Request a();

    /**
     * 异步执行
     */
    void a(Callback callback);

    /**
     * 同步执行
     */
    Response b() throws IOException;

    /**
     * 异步回调
     */
    interface Callback {
        void a(Response response);

        void a(Exception e);
    }
}
