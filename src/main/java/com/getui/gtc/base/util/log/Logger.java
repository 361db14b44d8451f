package com.getui.gtc.base.util.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志: a 调试, b 错误, c 警告
 */
public final class Logger {
    private static final String TAG = "GTC";

    public static void a(String... messages) {
        Log.d(TAG, TextUtils.join(" ", messages));
    }

    public static void b(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void c(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
