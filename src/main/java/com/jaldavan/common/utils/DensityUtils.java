package com.jaldavan.common.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to px, rounded, with the context's current density.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
