/*
 * Shows a full-screen password popup with a title, an input field and two buttons, and dims the
 * host activity while it is open. newInstance builds the object, and each showDialog call creates
 * a new PopupWindow stored in pop. dissmissDialog closes that popup, so it must follow showDialog.
 * Confirm rejects empty input; otherwise it closes the popup and passes the text to the right-hand
 * listener. Cancel closes it and calls the left-hand listener; both listener types come from
 * BuyTicketDialog.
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

public class PassWordDialog {

    //    点击确定按钮回调
    public interface OnRightClickListener {
        void onRightClick(String password);
    }

    //    取消点击监听
    public interface OnLeftClickListener {
        void onLeftClick();
    }

    private PopupWindow pop;
    /**
     * Set by the constructor; showDialog's own context parameter shadows it inside that method.
     */
    private Context context;

    public static PassWordDialog newInstance(Context context) {
        return new PassWordDialog(context);
    }

    PassWordDialog(Context context) {
        this.context = context;
    }

    /**
     * context must be an Activity because of the casts. title, leftText and rightText must be
     * non-null, and an empty string keeps the layout's default text. view anchors the popup at
     * screen centre.
     */
    public void showDialog(Context context, View view, String title, String leftText, String rightText, BuyTicketDialog.OnLeftClickListener leftListener, BuyTicketDialog.OnRightClickListener rightListener) {
        View v = LayoutInflater.from(context).inflate(R.layout.main_dialog_pass_word, null);
        // 设置mPopupWindow的宽 和高
        pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置动画
        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        // The activity is dimmed to 0.3 alpha before the popup appears; the dismiss listener below
        // undoes it.
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        // 设置可以获取焦点
        pop.setFocusable(true);
        // 设置点击弹窗外隐藏自身
        pop.setOutsideTouchable(false);

        // ADJUST_RESIZE lets the popup shrink when the keyboard opens, so the field and buttons
        // stay reachable.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Every dismissal, whether by a button or by dissmissDialog, restores full brightness
        // through this listener.
        pop.setOnDismissListener(() -> UtilUI.setBackgroundAlpha((Activity) context, 1.0f));
        final RelativeLayout rlyContent = v.findViewById(R.id.rly_dialog_content);
        // An empty click handler makes the content area clickable, so taps on it are consumed
        // there.
        rlyContent.setOnClickListener(v1 -> {
        });
        TextView tvTitle = v.findViewById(R.id.tv_title_dialog);
        TextView tvRight = v.findViewById(R.id.bt_right_dialog);
        TextView tvLeft = v.findViewById(R.id.bt_left_dialog);
        EditText etPwd = v.findViewById(R.id.et_team_id);

        if (title.length() > 0) {
            tvTitle.setText(title);
        }
        if (leftText.length() > 0) {
            tvLeft.setText(leftText);
        }
        if (rightText.length() > 0) {
            tvRight.setText(rightText);
        }
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The analytics event is logged after every edit of the field, once per change
                // rather than once per entry.
                MobclickAgent.onEvent(context, "add_team__dialog_team_id_input");
            }
        });
        tvRight.setOnClickListener(v1 -> {
            // A tap that DoubleClickUtils reports as a double click is ignored, so the callback
            // cannot fire twice.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Empty input shows a toast and leaves the popup open for another try.
            if (StringUtils.isNullString(etPwd.getText().toString())) {
                DToastX.showX(context, "报名密码不能为空");
                return;
            }
            // The popup is dismissed before the callback, so the activity is already undimmed when
            // the listener runs.
            pop.dismiss();
            rightListener.onRightClick(etPwd.getText().toString());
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
     * pop is assigned only in showDialog, so calling this before it throws NullPointerException.
     */
    public void dissmissDialog() {
        pop.dismiss();
    }

}
