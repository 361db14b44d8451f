package com.getui.gtc.a.b;

import java.util.concurrent.ThreadFactory;

/**
 * 请求分发器的线程工厂
 */
final class c implements ThreadFactory {

    c(b dispatcher) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "GTC Dispatcher");
        return thread;
    }
}
