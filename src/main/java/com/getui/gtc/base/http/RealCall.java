/*
 * Ties one Request to the client and makes sure it runs only once. execute runs the request on the
 * caller's thread while the dispatcher tracks it. enqueue wraps it in an AsyncCall that the
 * dispatcher runs on its pool. Both paths end by telling the dispatcher the call finished, even on
 * failure.
 */
package com.getui.gtc.base.http;

import com.getui.gtc.base.util.log.Logger;

import java.io.IOException;

/**
 * 请求调用接口实现类
 */
public final class RealCall implements Call {
    private boolean executed; // 是否已执行

    HttpClient client;
    Request originalRequest;    // 原请求
    volatile boolean canceled; // 取消标记

    RealCall(HttpClient client, Request request) {
        this.client = client;
        this.originalRequest = request;
    }

    @Override
    public final Request request() {
        return originalRequest;
    }

    @Override
    public final void enqueue(Callback callback) {
        // The flag is checked and set under the lock, so two threads cannot both start the call.
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already Executed");
            }

            executed = true;
        }

        client.dispatcher.enqueue(new AsyncCall(callback));
    }

    @Override
    public final Response execute() throws IOException {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already Executed");
            }

            executed = true;
        }

        try {
            client.dispatcher.executed(this);

            return HttpClient.execute(this);
        } catch (Exception e) {
            Logger.warn(e.toString());

            // Precise rethrow keeps the original type, so only IOException or unchecked exceptions
            // leave this method.
            throw e;
        } finally {
            // Runs on success and on failure, so the synchronous queue never keeps a finished
            // call.
            client.dispatcher.finished(this);
        }
    }

    final class AsyncCall implements Runnable {
        private final Callback responseCallback;

        AsyncCall(Callback callback) {
            this.responseCallback = callback;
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
                Response response = HttpClient.execute(RealCall.this);

                // Cancellation is checked only after the request completes, so a canceled call
                // still does the network work but reports failure.
                if (RealCall.this.canceled) {
                    throw new IOException("Canceled");
                }

                responseCallback.onResponse(response);
            } catch (Exception e) {
                Logger.warn(e.toString());

                responseCallback.onFailure(e);
            } finally {
                // Frees the slot and promotes waiting calls, even when the callback throws.
                RealCall.this.client.dispatcher.finished(this);
            }
        }
    }
}
