/*
 * Static helpers for a full-screen refusal popup, where the user picks one of three reasons before
 * confirming. showDialog inflates the layout, dims the activity through setBackgroundAlpha and
 * resets the choice to the first reason. It wires three rows that each set the shared static
 * refuseType and restyle the icons and labels so only the tapped row looks selected. Confirm
 * closes the popup and hands refuseType to the right listener; cancel closes it and calls the left
 * listener. Any dismissal restores full brightness.
 */
package com.jaldavan.main.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaldavan.main.R;
import com.jaldavan.main.utils.DoubleClickUtils;

public class RefuseDialog {
    //    点击确定按钮回调
    public interface OnRightClickListener {
        void onRightClick(String type);
    }

    //    取消点击监听
    public interface OnLeftClickListener {
        void onLeftClick();
    }

    /**
     * Holds "0", "1" or "2" for the first, second or third row. Because it is static, two dialogs
     * open at once would share it. showDialog resets it, so a previous dialog's choice never
     * carries into a new one.
     */
    static String refuseType = "0";

    /**
     * context must be an Activity because of the casts, and the three strings must be non-null. An
     * empty string keeps the layout's default text.
     */
    public static void showDialog(Context context, View view, String title, String leftText, String rightText, OnLeftClickListener leftListener, OnRightClickListener rightListener) {
        View v = LayoutInflater.from(context).inflate(R.layout.main_dialog_refuse, null);
        // 设置mPopupWindow的宽 和高
        PopupWindow pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置动画
        setBackgroundAlpha((Activity) context, 0.3f);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        // 设置可以获取焦点
        pop.setFocusable(true);
        // 设置点击弹窗外隐藏自身
        pop.setOutsideTouchable(false);

        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Restores alpha 1 and clears the dim flag whenever the popup closes, whether by confirm,
        // cancel or the system.
        pop.setOnDismissListener(() -> setBackgroundAlpha((Activity) context, 1.0f));
        final RelativeLayout rlyContent = v.findViewById(R.id.rly_dialog_content);
        // An empty click handler makes the content area clickable, so taps on it are consumed
        // there.
        rlyContent.setOnClickListener(v1 -> {
        });
        LinearLayout lyRefuseType1 = v.findViewById(R.id.ly_refuse_type1);
        LinearLayout lyRefuseType2 = v.findViewById(R.id.ly_refuse_type2);
        LinearLayout lyRefuseType3 = v.findViewById(R.id.ly_refuse_type3);
        ImageView ivRefuseType1 = v.findViewById(R.id.iv_refuse_type1);
        ImageView ivRefuseType2 = v.findViewById(R.id.iv_refuse_type2);
        ImageView ivRefuseType3 = v.findViewById(R.id.iv_refuse_type3);
        TextView tvRefuseType1 = v.findViewById(R.id.tv_refuse_type1);
        TextView tvRefuseType2 = v.findViewById(R.id.tv_refuse_type2);
        TextView tvRefuseType3 = v.findViewById(R.id.tv_refuse_type3);
        TextView tvTitle = v.findViewById(R.id.tv_title_dialog);
        TextView tvRight = v.findViewById(R.id.bt_right_dialog);
        TextView tvLeft = v.findViewById(R.id.bt_left_dialog);

        //设置标题
        if (title.length() > 0) {
            tvTitle.setText(title);
        }
        //设置左侧按钮文字
        if (leftText.length() > 0) {
            tvLeft.setText(leftText);
        }
        //设置右侧按钮文字
        if (rightText.length() > 0) {
            tvRight.setText(rightText);
        }

        //拒绝类型选择
        refuseType = "0";
        // The starting look matches refuseType "0": the first row shows the checked icon with
        // white text, and the others show the default icon with grey text.
        ivRefuseType1.setBackgroundResource(R.mipmap.sex_check_checked);
        ivRefuseType2.setBackgroundResource(R.mipmap.sex_check_defalut);
        ivRefuseType3.setBackgroundResource(R.mipmap.sex_check_defalut);
        tvRefuseType1.setTextColor(Color.WHITE);
        tvRefuseType2.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
        tvRefuseType3.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
        // The first row uses a RefuseDialogClickListener built from the three icons, the three
        // labels and the context. The second and third rows use inline lambdas.
        lyRefuseType1.setOnClickListener(new RefuseDialogClickListener(ivRefuseType1, ivRefuseType2, ivRefuseType3, tvRefuseType1, tvRefuseType2, context, tvRefuseType3));
        lyRefuseType2.setOnClickListener(v1 -> {
            // A tap that DoubleClickUtils reports as a double click is ignored and leaves the
            // selection unchanged.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Selecting the second row stores "1" and moves the checked icon and white text to it,
            // greying the other two.
            refuseType = "1";
            ivRefuseType2.setBackgroundResource(R.mipmap.sex_check_checked);
            ivRefuseType1.setBackgroundResource(R.mipmap.sex_check_defalut);
            ivRefuseType3.setBackgroundResource(R.mipmap.sex_check_defalut);
            tvRefuseType2.setTextColor(Color.WHITE);
            tvRefuseType1.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
            tvRefuseType3.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
        });
        lyRefuseType3.setOnClickListener(v1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Selecting the third row stores "2" with the same restyling. Tapping an already
            // selected row just reapplies its state.
            refuseType = "2";
            ivRefuseType3.setBackgroundResource(R.mipmap.sex_check_checked);
            ivRefuseType2.setBackgroundResource(R.mipmap.sex_check_defalut);
            ivRefuseType1.setBackgroundResource(R.mipmap.sex_check_defalut);
            tvRefuseType3.setTextColor(Color.WHITE);
            tvRefuseType2.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
            tvRefuseType1.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
        });
        tvRight.setOnClickListener(v1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            pop.dismiss();
            // The callback receives whichever code the last tapped row stored. It is "0" if no row
            // was tapped.
            rightListener.onRightClick(refuseType);
        });
        tvLeft.setOnClickListener(v1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            pop.dismiss();
            leftListener.onLeftClick();
        });
    }

    /**
     * Applies the first-row selection: it stores "0" and restyles the views exactly as
     * showDialog's starting state does. A tap reported as a double click is ignored.
     */
    static void onRefuseType1Click(ImageView ivRefuseType1, ImageView ivRefuseType2, ImageView ivRefuseType3, TextView tvRefuseType1, TextView tvRefuseType2, Context context, TextView tvRefuseType3, View v1) {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            refuseType = "0";
            ivRefuseType1.setBackgroundResource(R.mipmap.sex_check_checked);
            ivRefuseType2.setBackgroundResource(R.mipmap.sex_check_defalut);
            ivRefuseType3.setBackgroundResource(R.mipmap.sex_check_defalut);
            tvRefuseType1.setTextColor(Color.WHITE);
            tvRefuseType2.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
            tvRefuseType3.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        // lp.alpha sets the opacity of the whole activity window behind the popup. Only exactly 1
        // clears FLAG_DIM_BEHIND; any other value, such as 0.3, adds it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are written back with setAttributes.
        context.getWindow().setAttributes(lp);

    }

}
