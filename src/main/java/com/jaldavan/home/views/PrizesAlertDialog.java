/*
 * Shows a small wrap-content popup anchored under a given view. The popup is built once in the
 * constructor from home_pop_prize_alert, then reused by every showPop and dissmissPop call.
 */
package com.jaldavan.home.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.azhon.appupdate.utils.DensityUtil;
import com.jaldavan.home.R;

public class PrizesAlertDialog {
    private Context context;
    private PopupWindow pop;

    public PrizesAlertDialog(Context context) {
        this.context = context;
        initPopView(context);
    }

    private void initPopView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_pop_prize_alert, null);
        // WRAP_CONTENT in both directions sizes the popup to its inflated content rather than to
        // the anchor.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击空白区域可以关闭 true可以点击
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showPop(View view) {
        if (pop == null) return;
        // The offsets are in dp and converted to pixels per screen density: the popup's left edge
        // sits 55dp left of the anchor's left edge, and 2dp below its bottom.
        pop.showAsDropDown(view, -DensityUtil.dip2px(context, 55), DensityUtil.dip2px(context, 2));
    }

    public void dissmissPop() {
        if (pop == null) return;
        pop.dismiss();
    }

}
