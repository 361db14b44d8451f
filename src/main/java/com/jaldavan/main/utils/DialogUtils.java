/*
 * Builds three confirmation popups as full-screen PopupWindows over a given root view: two
 * buttons, two buttons with an alert line and a styled description, and one button. Each popup
 * dims the activity window to 0.3 alpha while shown, and its dismiss listener restores 1.0. Each
 * button first checks DoubleClickUtils, then dismisses the popup and calls its listener.
 * initTextDes and setTextDes render the styled description by appending pieces to a TextView. The
 * context must be an Activity, since it is cast for the dimming.
 */
package com.jaldavan.main.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.main.R;

/**
 * 描述：创建Dialog
 */
public class DialogUtils {

    /**
     * 描述：显示对话框
     * @param context
     * @param rootView
     * @param title
     * @param desc
     * @param leftText 取消
     * @param rightText 确认
     */
    public static void showDialog(final Context context, View rootView, String title, String desc, String leftText, String rightText,
                                  final OnLeftClickListener onLeftClickListener,
                                  final OnRightClickListener onRightClickListener    ) {
        // Empty text arguments leave the layout's default wording in place; every text argument
        // must be non-null, because length() is called on each.
        View view =  LayoutInflater.from(context).inflate(R.layout.main_dialog, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Dims the activity behind the popup; the dismiss listener set below puts it back to fully
        // opaque.
        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        popupWindow.setAnimationStyle(R.style.main_Dialog_Animation);
        // Not focusable and not closed by outside touches, so outside taps do not close it; the
        // buttons dismiss it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(()->{
            UtilUI.setBackgroundAlpha((Activity) context, 1f);
        });


        RelativeLayout rlyContent = view.findViewById(R.id.rly_dialog_content);
        // An empty listener makes the content box consume its own taps.
        rlyContent.setOnClickListener(v->{ });

        TextView tvTitle = view.findViewById(R.id.tv_title_dialog);
        TextView tvDesc = view.findViewById(R.id.tv_desc_dialog);
        TextView btRightDialog = view.findViewById(R.id.bt_right_dialog);
        TextView btLeftDialog = view.findViewById(R.id.bt_left_dialog);

        if(title.length()>0) {
            tvTitle.setText(title);
        }

        if(desc.length()>0) {
            tvDesc.setText(desc);
        }

        if(leftText.length()>0) {
            btLeftDialog.setText(leftText);
        }

        if(rightText.length()>0) {
            btRightDialog.setText(rightText);
        }

        // A tap within 300 ms of any other guarded tap in the app is ignored. Dismissing first
        // restores the window alpha before the caller's code runs.
        btRightDialog.setOnClickListener(view1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            onRightClickListener.onRightClick();
        });

        btLeftDialog.setOnClickListener(view1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            onLeftClickListener.onLeftClick();
        });
    }

    /**
     * Callbacks for the left (cancel) and right (confirm) buttons; both run after the popup is
     * dismissed.
     */
    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }

    /**
     * 描述：显示对话框
     * @param context
     * @param rootView
     * @param title
     * @param desc
     * @param alert
     * @param leftText 取消
     * @param rightText 确认
     */
    public static void showMatchDialog(final Context context, View rootView, String title, String desc, String alert, String leftText, String rightText,
                                  final OnLeftClickListener onLeftClickListener,
                                  final OnRightClickListener onRightClickListener    ) {
        // Same popup setup as showDialog, but with its own layout and an extra alert line.
        View view =  LayoutInflater.from(context).inflate(R.layout.main_match_dialog, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        popupWindow.setAnimationStyle(R.style.main_Dialog_Animation);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(()->{
            UtilUI.setBackgroundAlpha((Activity) context, 1f);
        });


        RelativeLayout rlyContent = view.findViewById(R.id.rly_dialog_content);
        rlyContent.setOnClickListener(v->{ });

        TextView tvTitle = view.findViewById(R.id.tv_title_dialog);
        TextView tvDesc = view.findViewById(R.id.tv_desc_dialog);
        TextView tvAlert = view.findViewById(R.id.tv_alert_dialog);
        TextView btRightDialog = view.findViewById(R.id.bt_right_dialog);
        TextView btLeftDialog = view.findViewById(R.id.bt_left_dialog);

        if(title.length()>0) {
            tvTitle.setText(title);
        }

        // The alert line is made visible only when alert text is given.
        if(alert.length()>0) {
            tvAlert.setVisibility(View.VISIBLE);
            tvAlert.setText(alert);
        }

        if(desc.length()>0) {
            // The description goes through initTextDes, so quoted parts are enlarged and turned
            // white.
            initTextDes(tvDesc, desc);
        }

        if(leftText.length()>0) {
            btLeftDialog.setText(leftText);
        }

        if(rightText.length()>0) {
            btRightDialog.setText(rightText);
        }

        btRightDialog.setOnClickListener(view1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            onRightClickListener.onRightClick();
        });

        btLeftDialog.setOnClickListener(view1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            onLeftClickListener.onLeftClick();
        });
    }

    //检测描述中是否包含“、”，如果有则按“、”分段处理后再设置
    public static void initTextDes(TextView tvContent, String tvContentText) {
        // Cleared first because setTextDes only appends. The text is split on the "、" separator,
        // each piece except the last gets the separator back, and each piece is styled on its own,
        // so every piece can highlight its own first quoted part.
        tvContent.setText("");
        if(tvContentText.contains("、")){
            // For example, a、"b"、c splits into a, "b" and c; the pieces a、 then "b"、 then c are
            // appended, and only b is highlighted.
            String[] textDes = tvContentText.split("、");
            for (int i=0; i<textDes.length; i++){
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(textDes[i]);
                if(i!=textDes.length-1){
                    stringBuffer.append("、");
                }
                setTextDes(tvContent, stringBuffer.toString());
            }
        }else {
            setTextDes(tvContent, tvContentText);
        }
    }

    //引号内的文字放大并显示为白色
    public static void setTextDes(TextView tvContent, String desItem){
        // Only the text between the first pair of quotes is styled, at 1.1 times the size and in
        // white.
        if(desItem.contains("\"")){
            String[] textItems = desItem.split("\"");
            int start = 0;
            int end = 0;
            // With one element, the quote ended the string, and the whole text before it is
            // styled: for abc" the split gives abc, so the span from 0 to 3 covers abc.
            if(textItems.length==1) {
                start = 0;
                end = textItems[0].length();
            }else{
                // Otherwise the span starts after the first piece plus its quote and runs for the
                // length of the second piece. For pay "5" now, the pieces are pay , 5 and now,
                // giving start 5 and end 6, which covers 5.
                start = textItems[0].length()+1;
                end = textItems[0].length()+1+textItems[1].length();
            }

            // Each piece gets its own SpannableString, so the span offsets are relative to the
            // piece, not to the whole TextView text.
            SpannableString mSpStr = new SpannableString(desItem);
            mSpStr.setSpan(new RelativeSizeSpan(1.1f), start , end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mSpStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), start , end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.append(mSpStr);
        }else {
            tvContent.append(desItem);
        }
    }

    /**
     * 描述：显示对话框: 只有一个按钮-确认
     * @param context
     * @param rootView
     * @param title
     * @param desc
     * @param rightText 确认
     */
    public static void showOnlyOkDialog(final Context context, View rootView, String title, String desc, String rightText,
                                        final OnRightClickListener onRightClickListener    ) {
        // One-button variant of showDialog: same dimming, animation and touch setup, with only the
        // right button wired.
        View view =  LayoutInflater.from(context).inflate(R.layout.main_dialog_only_ok, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        popupWindow.setAnimationStyle(R.style.main_Dialog_Animation);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(()->{
            UtilUI.setBackgroundAlpha((Activity) context, 1f);
        });


        RelativeLayout rlyContent = view.findViewById(R.id.rly_dialog_content);
        rlyContent.setOnClickListener(v->{ });

        TextView tvTitle = view.findViewById(R.id.tv_title_dialog);
        TextView tvDesc = view.findViewById(R.id.tv_desc_dialog);
        TextView btRightDialog = view.findViewById(R.id.bt_right_dialog);

        if(title.length()>0) {
            tvTitle.setText(title);
        }

        if(desc.length()>0) {
            tvDesc.setText(desc);
        }

        if(rightText.length()>0) {
            btRightDialog.setText(rightText);
        }

        // Same guard and order as the other dialogs: ignore rapid repeats, dismiss, then call
        // back.
        btRightDialog.setOnClickListener(view1 -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            popupWindow.dismiss();
            onRightClickListener.onRightClick();
        });
    }
}
