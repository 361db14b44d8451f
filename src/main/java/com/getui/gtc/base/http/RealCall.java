package com.getui.gtc.base.http;

import com.getui.gtc.base.util.log.Logger;

import java.io.IOException;

/**
 * 请求调用接口实现类
 */
public final class RealCall implements Call {
    private boolean d_3; // 是否已执行

    HttpClient b;
    Request a_4;    // 原请求
    volatile boolean c; // 取消标记

    RealCall(HttpClient client, Request request) {
        this.b = client;
        this.a_4 = request;
    }

    @Override
    public final Request a() {
        return a_4;
    }

    @Override
    public final void a(Callback callback) {
        synchronized (this) {
            if (d_3) {
                throw new IllegalStateException("Already Executed");
            }

            d_3 = true;
        }

        b.a_4.a(new AsyncCall(callback));
    }

    @Override
    public final Response b() throws IOException {
        synchronized (this) {
            if (d_3) {
                throw new IllegalStateException("Already Executed");
            }

            d_3 = true;
        }

        try {
            b.a_4.a(this);

            return HttpClient.a(this);
        } catch (Exception e) {
            Logger.c(e.toString());

            throw e;
        } finally {
            b.a_4.b(this);
        }
    }

    final class AsyncCall implements Runnable {
        private final Callback b;

        AsyncCall(Callback callback) {
            this.b = callback;
        }

        /**
         * 返回所属的请求
         */
        final RealCall call() {
            return RealCall.this;
        }

        @Override
        public final void run() {
            try {
                Response response = HttpClient.a(RealCall.this);

                if (RealCall.this.c) {
                    throw new IOException("Canceled");
                }

                b.a(response);
            } catch (Exception e) {
                Logger.c(e.toString());

                b.a(e);
            } finally {
                RealCall.this.b.a_4.b(this);
            }
        }
    }
}
