package com.getui.gtc.base.http;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 请求分发
 */
public final class Dispatcher {
    private int a = 64; // 最大请求数
    private int b = 5; // 每个主机最大请求数

    private ExecutorService c; // 执行器

    private final Deque<RealCall.AsyncCall> d = new ArrayDeque<>(); // 异步就绪请求队列

    private final Deque<RealCall.AsyncCall> e = new ArrayDeque<>(); // 异步调用（正在执行中）

    private final Deque<RealCall> f = new ArrayDeque<>(); // 同步调用（执行中）

    private synchronized ExecutorService a() {
        if (c == null) {
            c = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>(), new DispatcherThreadFactory(this));
        }

        return c;
    }

    private <T> void a(Deque<T> deque, T call, boolean promoteCalls) {
        synchronized (this) {
            if (!deque.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }

            if (promoteCalls) {
                b();
            }
        }
    }

    private void b() {
        if (e.size() >= a) {
            return;
        }

        if (d.isEmpty()) {
            return;
        }

        for (Iterator<RealCall.AsyncCall> i = d.iterator(); i.hasNext(); ) {
            RealCall.AsyncCall call = i.next();

            if (c(call) < b) {
                i.remove();

                e.add(call);
                a().execute(call);
            }

            if (e.size() >= a) { // 正在执行的异步调用数达到最大时退出
                return;
            }
        }
    }

    private int c(RealCall.AsyncCall call) {
        int result = 0;

        for (RealCall.AsyncCall call1 : e) {
            if (call1.call().a_4.a_4.getHost().equals(call.call().a_4.a_4.getHost())) {
                result++;
            }
        }

        return result;
    }


    final synchronized void a(RealCall.AsyncCall call) {
        if (e.size() < a && c(call) < b) {
            e.add(call);
            a().execute(call);
        } else {
            d.add(call);
        }
    }

    final synchronized void a(RealCall call) {
        f.add(call);
    }

    final void b(RealCall.AsyncCall call) {
        a(e, call, true);
    }

    final void b(RealCall call) {
        a(f, call, false);
    }
}
