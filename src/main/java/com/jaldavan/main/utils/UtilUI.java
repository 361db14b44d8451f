/*
 * Two view helpers: one draws a ScrollView's whole content, including the part scrolled out of
 * sight, into a bitmap, and the other dims the window; the dialogs call the second with 0.3 on
 * show and 1 on dismiss.
 */
package com.jaldavan.main.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.WindowManager;
import android.widget.ScrollView;

public class UtilUI {
    //15分钟
    public static long time_countdown = 60 * 15 * 1000;

    //滑动截图
    public static Bitmap getScrollScreenShot(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        if (scrollView != null) {
            //累加子View高度得到内容总高度
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
            if (h > 0) {
                // RGB_565 uses 2 bytes a pixel and drops alpha, so 1080 by 5000 takes about 10.8
                // MB.
                bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
                scrollView.draw(new Canvas(bitmap));
            } else {
                return null;
            }
        } else {
            return null;
        }
        return bitmap;
    }

    //设置窗口透明度
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only an exact 1 clears the dim flag; every other value adds it.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
