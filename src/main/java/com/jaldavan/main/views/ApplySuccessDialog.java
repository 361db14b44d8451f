/*
 * Shows a success popup over a dimmed window with a confirm button that closes it and calls the
 * caller's listener, and a cancel button that only closes it.
 */
package com.jaldavan.main.views;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.main.R;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;

public class ApplySuccessDialog {


    public static void showDialog(Context context, View parent, OnRightClickListener right_listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.main_dialog_apply_success, null);
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        // Not focusable and not closed by outside taps, so only the two buttons end it; each close
        // runs the dismiss listener that sets alpha back to 1.
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        pop.setOnDismissListener(() -> UtilUI.setBackgroundAlpha((Activity) context, 1f));
        RelativeLayout dialog = contentView.findViewById(R.id.rly_dialog_content);
        // The empty listener makes the panel consume its own taps.
        dialog.setOnClickListener(v -> {
        });
        TextView bt_true = contentView.findViewById(R.id.bt_right_dialog);     //右侧按钮
        TextView bt_cancel = contentView.findViewById(R.id.bt_left_dialog);     //左侧按钮

        bt_true.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            pop.dismiss();

            right_listener.onRightClick();
        });

        // Cancel has no double-tap guard and no callback; right_listener is reached only through
        // the confirm button.
        bt_cancel.setOnClickListener(v -> {
            pop.dismiss();
        });
    }

    public interface OnRightClickListener {
        void onRightClick();
    }


}
