package com.getui.gtc.a.b;

import java.io.IOException;

/**
 * 请求调用接口
 */
public interface a {

    /**
     * 返回原请求
     */
    f a();

    /**
     * 异步执行
     */
    void a(a_2 callback);

    /**
     * 同步执行
     */
    g b() throws IOException;

    /**
     * 异步回调
     */
    interface a_2 {
        void a(g response);

        void a(Exception e);
    }
}
