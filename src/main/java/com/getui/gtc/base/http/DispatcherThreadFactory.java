/*
 * Names every dispatcher thread "GTC Dispatcher"; the dispatcher argument is accepted but not
 * stored.
 */
package com.getui.gtc.base.http;

import java.util.concurrent.ThreadFactory;

/**
 * 请求分发器的线程工厂
 */
final class DispatcherThreadFactory implements ThreadFactory {

    DispatcherThreadFactory(Dispatcher dispatcher) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "GTC Dispatcher");
    }
}
