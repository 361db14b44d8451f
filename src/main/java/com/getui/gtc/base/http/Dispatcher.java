/*
 * Schedules asynchronous calls under two limits, 64 running at once and 5 per host, and parks the
 * rest in a ready queue; synchronous calls are only tracked. Each finished async call removes
 * itself from the running queue and promotes waiting calls in arrival order. All queue access
 * happens under the dispatcher's monitor.
 */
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
    private int maxRequests = 64; // 最大请求数
    private int maxRequestsPerHost = 5; // 每个主机最大请求数

    private ExecutorService executorService; // 执行器

    private final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>(); // 异步就绪请求队列

    private final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>(); // 异步调用（正在执行中）

    private final Deque<RealCall> runningSyncCalls = new ArrayDeque<>(); // 同步调用（执行中）

    private synchronized ExecutorService executorService() {
        if (executorService == null) {
            // Zero core threads, an unbounded maximum and a SynchronousQueue mean every task gets
            // an idle thread or a new one, and idle threads end after 60 seconds; the dispatcher's
            // own limits bound how many threads run.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>(), new DispatcherThreadFactory(this));
        }

        return executorService;
    }

    private <T> void finished(Deque<T> deque, T call, boolean promoteCalls) {
        synchronized (this) {
            // A call that finishes twice or was never registered would corrupt the queue
            // bookkeeping, so it raises an error instead.
            if (!deque.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }

            // Only async finishes promote, since only they free a slot that ready calls wait for.
            if (promoteCalls) {
                promoteCalls();
            }
        }
    }

    private void promoteCalls() {
        if (runningAsyncCalls.size() >= maxRequests) {
            return;
        }

        if (readyAsyncCalls.isEmpty()) {
            return;
        }

        // Calls whose host is at its limit stay queued and are skipped, so a later call can
        // overtake them. For example, with 5 calls running for host A, a ready call for A stays
        // put while a call for B behind it starts.
        for (Iterator<RealCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
            RealCall.AsyncCall call = i.next();

            if (runningCallsForHost(call) < maxRequestsPerHost) {
                i.remove();

                runningAsyncCalls.add(call);
                executorService().execute(call);
            }

            if (runningAsyncCalls.size() >= maxRequests) { // 正在执行的异步调用数达到最大时退出
                return;
            }
        }
    }

    private int runningCallsForHost(RealCall.AsyncCall call) {
        int result = 0;

        for (RealCall.AsyncCall runningCall : runningAsyncCalls) {
            // Hosts are compared as exact strings from URL.getHost, which excludes the port, so
            // different ports on one host share the limit.
            if (runningCall.call().originalRequest.url.getHost().equals(call.call().originalRequest.url.getHost())) {
                result++;
            }
        }

        return result;
    }


    final synchronized void enqueue(RealCall.AsyncCall call) {
        // Runs at once when both limits allow; otherwise the call waits until promoteCalls picks
        // it up.
        if (runningAsyncCalls.size() < maxRequests && runningCallsForHost(call) < maxRequestsPerHost) {
            runningAsyncCalls.add(call);
            executorService().execute(call);
        } else {
            readyAsyncCalls.add(call);
        }
    }

    final synchronized void executed(RealCall call) {
        runningSyncCalls.add(call);
    }

    final void finished(RealCall.AsyncCall call) {
        finished(runningAsyncCalls, call, true);
    }

    final void finished(RealCall call) {
        finished(runningSyncCalls, call, false);
    }
}
