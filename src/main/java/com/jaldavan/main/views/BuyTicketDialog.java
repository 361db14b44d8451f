/*
 * Asks for a redemption code in a full-screen dialog. Each showDialog call builds a fresh window
 * and dims the activity. The right button rejects a blank code with a toast and otherwise hands
 * the text to the caller. The left button closes the dialog and then notifies the caller. Every
 * edit of the code field is logged as a Umeng analytics event.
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

public class BuyTicketDialog {
    private PopupWindow pop;
    /**
     * Stored by the constructor, but showDialog works only with its own context parameter.
     */
    private Context context;


    public static BuyTicketDialog newInstance(Context context) {
        return new BuyTicketDialog(context);
    }

    BuyTicketDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates a new PopupWindow on every call, so dissmissDialog reaches only the most recent one.
     * The context argument is cast to Activity for dimming and must be one.
     */
    public void showDialog(Context context, View view, OnLeftClickListener leftClickListener, OnRightClickListener rightClickListener) {
        final View remarkView = LayoutInflater.from(context).inflate(R.layout.main_dialog_buy_ticket, null);
        pop = new PopupWindow(remarkView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        //可取焦
        pop.setFocusable(true);
        // Focus, set just above, lets the code field raise the soft keyboard, while outside
        // touches still leave the dialog open.
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The dismiss listener attached next restores full alpha whenever this window closes.
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                UtilUI.setBackgroundAlpha((Activity)context,1f);
            }
        });
        RelativeLayout rlyContent = remarkView.findViewById(R.id.rly_dialog_content);
        // Makes the content panel clickable so taps on it are consumed there rather than passing
        // to the views beneath.
        rlyContent.setOnClickListener(view1 -> {
        });


        TextView tv_title_dialog = remarkView.findViewById(R.id.tv_title_dialog);

        /**
         * 右侧按钮
         */
        TextView bt_right_dialog = remarkView.findViewById(R.id.bt_right_dialog);

        /**
         * 左侧按钮
         */
        TextView bt_left_dialog = remarkView.findViewById(R.id.bt_left_dialog);

        EditText et_team_id = remarkView.findViewById(R.id.et_team_id);

        et_team_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included, so typing one code can log many
                // events.
                MobclickAgent.onEvent(context,"add_team__dialog_team_id_input");
            }
        });

        bt_right_dialog.setOnClickListener((View v) -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // A blank entry, as judged by StringUtils.isNullString, shows a toast and stops here
            // with the dialog still open.
            if (StringUtils.isNullString(et_team_id.getText().toString()))
            {
               DToastX.showX(context,"ckdey兑换码不能为空");
               return;
            }
            // The dialog is not dismissed here; the caller closes it with dissmissDialog once it
            // has handled the code.
            rightClickListener.onRightClick(et_team_id.getText().toString());
        });

        bt_left_dialog.setOnClickListener((View v) -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Dismissal comes before the callback, so the caller already sees the dialog closed.
            pop.dismiss();
            leftClickListener.onLeftClick();
        });

    }

    //关闭弹出框
    public void dissmissDialog() {
        // Depends on showDialog having created pop.
        pop.dismiss();
    }

    public interface OnRightClickListener {
        void onRightClick(String input);
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

}
