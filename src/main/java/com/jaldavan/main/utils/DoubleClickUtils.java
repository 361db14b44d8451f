/*
 * Rejects taps that come too soon after the previous check; both overloads and all callers share
 * one static timestamp.
 */
package com.jaldavan.main.utils;

/**
 * 描述：防重复工具类
 */
public class DoubleClickUtils {
    private static long lastClickTime;
    private final static int SPACE_TIME = 300;


    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD;
        timeD = currentTime - lastClickTime;
        // The timestamp is updated even when a tap is rejected, so taps at 0, 200 and 400 ms
        // reject both the second and the third.
        lastClickTime = currentTime;
        return timeD <= SPACE_TIME;
    }

    public synchronized static boolean isDoubleClick(int intervalMillisecond) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= intervalMillisecond;
    }



}
