/*
 * Payment-method chooser popup: the constructor builds the popup and its row handlers once. Each
 * showBuyPop call dims the window, shows the popup, resets the choice to the first method and
 * fills in the balance and amount. Tapping a row stores its code in payType and moves the check
 * image. The pay button reports the current code to the listener without closing the popup, which
 * the caller closes with dismissDialog.
 */
package com.jaldavan.main.views;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.main.R;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;

public class BuyCoinPop {
    private PopupWindow pop;
    private Context context;


    ImageView iv_wchat_pop;
    ImageView iv_ali_pop;
    ImageView iv_balance_pop;

    Button bt_true;

    private View remarkView;

    /**
     * The row handlers set only "0", "1" and "3"; the field starts at "0".
     */
    private String payType = "0";

    private double payTotal = 0;

    public static BuyCoinPop newInstance(Context context) {
        return new BuyCoinPop(context);
    }

    /**
     * The view tree exists from construction, so setPayType works before the first show.
     */
    BuyCoinPop(Context context) {
        this.context = context;
        initPopDataView();
    }

    public void initPopDataView() {
        remarkView = LayoutInflater.from(context).inflate(R.layout.main_pop_buy_coin, null);
        pop = new PopupWindow(remarkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setAnimationStyle(R.style.main_Dialog_Animation);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window alpha is restored on every dismiss, whichever control closed the popup.
        pop.setOnDismissListener(() -> UtilUI.setBackgroundAlpha((Activity) context, 1f));
        RelativeLayout dialog = remarkView.findViewById(R.id.rly_dialog_content);
        dialog.setOnClickListener(v -> {
        });
        ImageView iv_close = remarkView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> pop.dismiss());
        LinearLayout ly_wchat_pop = remarkView.findViewById(R.id.ly_wchat_pop);
        LinearLayout ly_ali_pop = remarkView.findViewById(R.id.ly_ali_pop);
        LinearLayout ly_balance_pop = remarkView.findViewById(R.id.ly_balance_pop);
        iv_wchat_pop = remarkView.findViewById(R.id.iv_wchat_pop);
        iv_ali_pop = remarkView.findViewById(R.id.iv_ali_pop);
        iv_balance_pop = remarkView.findViewById(R.id.iv_balance_pop);
        ly_wchat_pop.setOnClickListener(v -> {
            setPayType("0");
        });
        ly_ali_pop.setOnClickListener(v -> {
            setPayType("1");
        });
        ly_balance_pop.setOnClickListener(v -> {
            setPayType("3");
        });

    }

    /**
     * For a known code, exactly one of the three images shows the checked state; an unknown code
     * changes the field but leaves the images as they were.
     */
    void setPayType(String pay_type) {
        this.payType = pay_type;
        if (payType.equals("0")) {
            iv_wchat_pop.setBackgroundResource(R.mipmap.sex_check_checked);
            iv_ali_pop.setBackgroundResource(R.mipmap.sex_check_defalut);
            iv_balance_pop.setBackgroundResource(R.mipmap.sex_check_defalut);
        } else if (payType.equals("1")) {
            iv_wchat_pop.setBackgroundResource(R.mipmap.sex_check_defalut);
            iv_ali_pop.setBackgroundResource(R.mipmap.sex_check_checked);
            iv_balance_pop.setBackgroundResource(R.mipmap.sex_check_defalut);
        } else if (payType.equals("3")) {
            iv_wchat_pop.setBackgroundResource(R.mipmap.sex_check_defalut);
            iv_ali_pop.setBackgroundResource(R.mipmap.sex_check_defalut);
            iv_balance_pop.setBackgroundResource(R.mipmap.sex_check_checked);
        }
    }

    /**
     * The listener is set again on each call, so the latest one gets the taps; total is joined as
     * a double, so 6 shows as "6.0" in the button label.
     */
    public void showBuyPop(View parent, double total, String Balance, OnTrueClickListener listener) {
        bt_true = remarkView.findViewById(R.id.bt_zhifu);
        TextView tv_balance_num_pop = remarkView.findViewById(R.id.tv_balance_num_pop);
        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Resets the choice each time, so a method picked during an earlier showing is not kept.
        setPayType("0");
        tv_balance_num_pop.setText("奖金余额" + Balance + "元");
        this.payTotal = total;
        bt_true.setText("确认支付" + "（" + payTotal + "元）");


        bt_true.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The popup stays open after reporting, and the pay type is read at tap time.
            listener.onTrueClick(payType);
        });

    }

    public void dismissDialog() {
        // pop is built in the constructor, so the check always passes; dismissing a popup that is
        // not showing does nothing.
        if (pop != null) {
            pop.dismiss();
        }
    }

    public interface OnTrueClickListener {
        void onTrueClick(String pay_type);
    }
}
