package com.jaldavan.main.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtils {

    /**
     * 获取对应资源id的color
     *
     * @param context
     * @param id 资源id
     * @return
     */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

}
