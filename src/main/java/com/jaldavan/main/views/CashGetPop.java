/*
 * Computes and shows the service charge on a withdrawal request and forwards the confirm tap to
 * the caller. The account row can be replaced while the popup is open through updateAccount. The
 * change-payment link does nothing until setOnUpdatePayClickListener is called. Cancel only
 * dismisses.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.utils.DoubleClickUtils;

/**
 * Withdrawal confirmation popup. It is built once in the constructor; the account and amounts are
 * set on every showCashGetPop call.
 */
public class CashGetPop {
    private PopupWindow pop;
    private Context context;
    private View remarkView;

    /**
     * Held as a field so updateAccount can rewrite the account without running showCashGetPop
     * again.
     */
    private TextView tv_account;


    public static CashGetPop newInstance(Context context) {
        return new CashGetPop(context);
    }

    CashGetPop(Context context) {
        this.context = context;
        initPopDataView();
    }

    public void initPopDataView() {
        remarkView = LayoutInflater.from(context).inflate(R.layout.main_pop_cash_get, null);
        pop = new PopupWindow(remarkView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setAnimationStyle(R.style.main_BottomDialog_Animation);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Restores full activity alpha after the 0.3 dimming applied in showCashGetPop.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha((Activity)context,1f);
            }
        });

        tv_account=remarkView.findViewById(R.id.tv_account);

        RelativeLayout rlyContent = remarkView.findViewById(R.id.rly_dialog_content);
        // Makes the content panel clickable so touches on it are consumed instead of reaching the
        // views below.
        rlyContent.setOnClickListener((View view1)->{

        });

        TextView tv_cancel = remarkView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener((View v) -> {
            pop.dismiss();
        });

    }

    /**
     * Can be called before or after showing, since remarkView exists from construction; each call
     * replaces the earlier handler.
     */
    public void setOnUpdatePayClickListener(OnUpdatePayClickListener onUpdatePayClickListener) {
        TextView tv_update_pay = remarkView.findViewById(R.id.tv_update_pay);
        tv_update_pay.setOnClickListener((View v) -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            onUpdatePayClickListener.onUpdatePayClick();
        });
    }

    public void showCashGetPop(View view, String account, double rate, String applyMoney, String realMoney, OnTrueClickListener onTrueClickListener) {
        TextView tv_apply_money=remarkView.findViewById(R.id.tv_apply_money);
        TextView tv_service_charge=remarkView.findViewById(R.id.tv_service_charge);
        TextView tv_real_money=remarkView.findViewById(R.id.tv_real_money);

        tv_account.setText(account);
        // applyMoney must be an integer string, or Integer.parseInt throws NumberFormatException.
        // Example: "100" at rate 0.05 gives a charge of 5.0, shown after the rate in percentage
        // form.
        double serviceCharge=Integer.parseInt( applyMoney)*rate;

        tv_apply_money.setText(applyMoney+"元");
        tv_service_charge.setText("("+ StringUtils.decimalToPercentage(rate)+")"+ serviceCharge+"元");
        // realMoney is displayed as passed in and is not derived from the charge computed above.
        tv_real_money.setText(realMoney+"元");


        setBackgroundAlpha((Activity) context, 0.3f);
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);

        Button bt_right_dialog = remarkView.findViewById(R.id.bt_right_dialog);
        // Confirm leaves the popup open; the caller decides when to call dismissDialog.
        bt_right_dialog.setOnClickListener((View v) -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            onTrueClickListener.onTrueClick();
        });

    }

    public void updateAccount(String account) {
        if (tv_account!=null){
            // Only the account text changes; the amounts keep their last shown values.
            tv_account.setText(account);
        }
    }

    public boolean isShowing() {
        // pop is created in the constructor, so this works before the first show.
        return pop.isShowing();
    }

    //关闭弹出框
    public void dismissDialog() {
        if (pop != null) pop.dismiss();
    }

    public interface OnTrueClickListener {
        void onTrueClick();
    }

    public interface OnUpdatePayClickListener {
        void onUpdatePayClick();
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // 1f clears FLAG_DIM_BEHIND and restores full alpha, while 0.3f, used by showCashGetPop,
        // adds the dim flag.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
