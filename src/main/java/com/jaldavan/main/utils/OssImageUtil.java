/*
 * Appends an image resize parameter to a picture URL; for example, a.jpg with width 300 becomes
 * a.jpg?x-oss-process=image/resize,w_300.
 */
package com.jaldavan.main.utils;

import android.content.Context;

import com.azhon.appupdate.utils.ScreenUtil;

/**
 * 描述：图片尺寸
 */
public class OssImageUtil {
    private static String oss_url="?x-oss-process=image";
    /**
     * @param url 图片地址
     * @param w   宽度
     * @return
     */
    public static String initImageUrlW(String url, int w) {
        return url + oss_url + "/resize,w_" + w;
    }

    public static String initImageUrlW(String url, Context context) {
        // The width comes from ScreenUtil.getWith(context).
        return url + oss_url + "/resize,w_" + ScreenUtil.getWith(context);
    }

    /**
     * @param h 高度
     * @return
     */
    public static String initImageUrlH(String url, int h) {
        return url + oss_url + "/resize,h_" + h;
    }
}
