/*
 * Shows a full-screen agreement popup over a dimmed window, with two buttons and a text whose two
 * clickable ranges open the service agreement and privacy pages through the in-app web route. Each
 * button closes the popup first, which restores the window alpha through the dismiss listener, and
 * then calls the caller's listener. The context must be an Activity because of the casts, and both
 * listeners must be non-null.
 */
package com.jaldavan.main.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.R;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;

public class AgreementDialog {


    public static void showDialog(Context context, View parent, OnLeftClickListener lef_listener, OnRightClickListener right_listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.main_dialog_agreement, null);
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        // Not focusable and not closed by outside touches, so only the two buttons end it, and
        // back key events are not given to the popup.
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        pop.setOnDismissListener(() -> UtilUI.setBackgroundAlpha((Activity) context, 1f));
        LinearLayout dialog = contentView.findViewById(R.id.rly_dialog_content);
        // An empty listener makes the content panel clickable, so taps on it are consumed there.
        dialog.setOnClickListener(v -> {
        });
        TextView bt_true = contentView.findViewById(R.id.bt_right_dialog);     //右侧按钮
        TextView bt_cancel = contentView.findViewById(R.id.bt_left_dialog);     //左侧按钮

        bt_true.setOnClickListener(v -> {
            pop.dismiss();
            right_listener.onRightClick();
        });
        bt_cancel.setOnClickListener(v -> {
            pop.dismiss();
            lef_listener.onLeftClick();
        });
        TextView agreement_content_tv = contentView.findViewById(R.id.agreement_content_tv);
        String agreement = context.getString(R.string.main_agreement);
        SpannableStringBuilder ssb = new SpannableStringBuilder(agreement);
        // The offsets are fixed character positions in main_agreement, end exclusive (characters
        // 25 to 32 and 34 to 39); editing or translating the string needs new numbers, and a
        // string shorter than 40 characters makes setSpan throw.
        ssb.setSpan(new AgreementSpan(), 25, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new PrivacySpan(), 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement_content_tv.setText(ssb);
        // Without LinkMovementMethod the spans would be drawn but would not react to taps.
        agreement_content_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public interface OnRightClickListener {
        void onRightClick();
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }


    public static class AgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Drops a tap that DoubleClickUtils reports as repeated, so the web page is not opened
            // twice.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/main/Web")
                    .withString("url", "http://docs.example/html/services_agreement.html")
                    .navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#355ADB"));
            ds.setUnderlineText(false);
        }

    }

    public static class PrivacySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/main/Web")
                    .withString("url", "http://docs.example/html/privacy_clause.html")
                    .navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#355ADB"));
            ds.setUnderlineText(false);
        }

    }
}
