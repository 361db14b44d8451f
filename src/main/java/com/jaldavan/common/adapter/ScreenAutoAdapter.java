package com.jaldavan.common.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Scales dp so that the screen is as wide (or high) as the design, in dp. Called before the
 * layout is inflated.
 */
public class ScreenAutoAdapter {
    public static final int MATCH_BASE_WIDTH = 0;

    public static void match(Context context, float designWidth) {
        match(context, designWidth, MATCH_BASE_WIDTH);
    }

    /**
     * base MATCH_BASE_WIDTH fits designSize to the screen width, any other value to its height.
     * The application's metrics get the same density, so sizes worked out through it agree.
     */
    public static void match(Context context, float designSize, int base) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = (base == MATCH_BASE_WIDTH ? metrics.widthPixels : metrics.heightPixels) / designSize;
        apply(metrics, density);
        apply(context.getApplicationContext().getResources().getDisplayMetrics(), density);
    }

    private static void apply(DisplayMetrics metrics, float density) {
        // The user's font scale is kept.
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
