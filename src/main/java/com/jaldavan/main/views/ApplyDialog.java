/*
 * Shows a focusable popup asking for a team ID and a description over a dimmed window. Unlike the
 * static dialogs, the instance keeps the PopupWindow so the caller can close it later with
 * dissmissDialog. This matters because the confirm button does not close it: it checks the ID and
 * hands both texts to the right listener. Cancel closes the popup and calls the left listener, and
 * closing restores the window alpha.
 */
package com.jaldavan.main.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;
import com.umeng.analytics.MobclickAgent;

public class ApplyDialog {

    private PopupWindow pop;
    private Context context;

    public static ApplyDialog newInstance(Context context) {
        return new ApplyDialog(context);
    }

    ApplyDialog(Context context) {
        this.context = context;
    }

    /**
     * The context argument, not the field, is used throughout, and it must be an Activity; title,
     * lef and right must be non-null, and an empty one keeps the layout's own text.
     */
    public void showDialog(Context context, View parent, String title, String lef, String right, OnLeftClickListener lef_listener, OnRightClickListener right_listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.main_dialog_apply, null);
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        // Focusable so the two EditTexts can take input and bring up the keyboard.
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        pop.setOnDismissListener(() -> UtilUI.setBackgroundAlpha((Activity) context, 1f));

        RelativeLayout dialog = contentView.findViewById(R.id.rly_dialog_content);
        dialog.setOnClickListener(v -> {

        });
        TextView tv_title = contentView.findViewById(R.id.tv_title_dialog);     //标题
        TextView bt_true = contentView.findViewById(R.id.bt_right_dialog);     //右侧按钮
        TextView bt_cancel = contentView.findViewById(R.id.bt_left_dialog);     //左侧按钮
        EditText et_team_id = contentView.findViewById(R.id.et_team_id);
        EditText et_desc = contentView.findViewById(R.id.et_desc);
        if (title.length() > 0) {
            tv_title.setText(title);
        }
        if (lef.length() > 0) {
            bt_cancel.setText(lef);
        }
        if (right.length() > 0) {
            bt_true.setText(right);
        }

        et_team_id.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // afterTextChanged runs on every edit, so one analytics event is sent per
                        // typed or deleted character.
                        MobclickAgent.onEvent(context, "add_team__dialog_team_id_input");              //统计战队ID输入
                    }
                });
        bt_true.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Only the team ID is required; the description may be empty and is passed as is.
            if (StringUtils.isNullString(et_team_id.getText().toString())) {
                DToastX.showX(context, "战队ID不能为空");
            } else {
                right_listener.onRightClick(et_team_id.getText().toString(), et_desc.getText().toString());
            }
        });

        bt_cancel.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Cancel is guarded against double taps too, and it dismisses before the callback
            // runs.
            pop.dismiss();
            lef_listener.onLeftClick();
        });
    }

    public interface OnRightClickListener {
        void onRightClick(String team_id, String desc);
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    /**
     * Valid only after showDialog has created pop; before that, pop is null.
     */
    public void dissmissDialog() {
        pop.dismiss();
    }
}
