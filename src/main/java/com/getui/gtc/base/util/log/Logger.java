/*
 * Writes log lines under the tag "GTC". debug joins its arguments with spaces, while error and
 * warn print a null message as the text "null".
 */
package com.getui.gtc.base.util.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志
 */
public final class Logger {
    private static final String TAG = "GTC";

    public static void debug(String... messages) {
        // Called with no arguments, debug logs an empty line.
        Log.d(TAG, TextUtils.join(" ", messages));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
