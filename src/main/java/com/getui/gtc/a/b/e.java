package com.getui.gtc.a.b;

import java.io.IOException;

/**
 * 请求调用接口实现类
 */
public final class e implements com.getui.gtc.a.b.a {
    private boolean d_3; // 是否已执行

    d b;
    f a_4;    // 原请求
    volatile boolean c; // 取消标记

    e(d client, f request) {
        this.b = client;
        this.a_4 = request;
    }

    @Override
    public final f a() {
        return a_4;
    }

    @Override
    public final void a(com.getui.gtc.a.b.a.a_2 callback) {
        synchronized (this) {
            if (d_3) {
                throw new IllegalStateException("Already Executed");
            }

            d_3 = true;
        }

        b.a_4.a(new a(callback));
    }

    @Override
    public final g b() throws IOException {
        synchronized (this) {
            if (d_3) {
                throw new IllegalStateException("Already Executed");
            }

            d_3 = true;
        }

        try {
            b.a_4.a(this);

            return d.a(this);
        } catch (Exception e) {
            com.getui.gtc.a.c.d.a.c(e.toString());

            throw e;
        } finally {
            b.a_4.b(this);
        }
    }

    final class a implements Runnable {
        private final com.getui.gtc.a.b.a.a_2 b;

        a(com.getui.gtc.a.b.a.a_2 callback) {
            this.b = callback;
        }

        /**
         * 返回所属的请求
         */
        final e call() {
            return e.this;
        }

        @Override
        public final void run() {
            try {
                g response = d.a(e.this);

                if (e.this.c) {
                    throw new IOException("Canceled");
                }

                b.a(response);
            } catch (Exception e) {
                com.getui.gtc.a.c.d.a.c(e.toString());

                b.a(e);
            } finally {
                e.this.b.a_4.b(this);
            }
        }
    }
}
