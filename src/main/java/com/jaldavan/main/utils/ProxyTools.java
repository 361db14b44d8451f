package com.jaldavan.main.utils;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Wraps a callback in a proxy of all its interfaces that logs each call with its arguments and
 * then forwards it to the target.
 */
public class ProxyTools {
    private static final String TAG = "ProxyTools";

    @SuppressWarnings("unchecked")
    public static <T> T getShowMethodInfoProxy(T target) {
        return (T) Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(),
                (proxy, method, args) -> {
                    Log.d(TAG, method.getName() + (args == null ? "()" : Arrays.toString(args)));
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
