/*
 * Lets the user choose 1 to 100 tickets at a single unit price and confirm if the coin balance
 * covers the total. The popup is built once in the constructor. Each showBuyPop call shows the
 * unit price, balance and image, dims the activity, and rebinds the stepper and confirm handlers.
 * Those handlers share ticketNum and payTotal, keeping payTotal at unitPrice times ticketNum. A
 * short balance closes the popup, resets the count and offers a top-up.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.R;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;

public class BuyTicketPop {
    private PopupWindow pop;
    private View remarkView;
    /**
     * Stays between 1 and 100. Cancel and the top-up prompt reset it to 1.
     */
    private int ticketNum =1;
    /**
     * Cost of the current selection. It starts at unitPrice on each show and is updated by every
     * stepper tap.
     */
    private int payTotal =0;
    private Context context;
    ImageView iv_reduce_pop,iv_add_pop;
    TextView tv_num_pop;
    Button bt_true;

    public static BuyTicketPop newInstance(Context context) {
        return new BuyTicketPop(context);
    }

    BuyTicketPop(Context context) {
        this.context = context;
        initPopDataView();
    }

    public void initPopDataView() {
        // Inflated once per instance, so views looked up later in showBuyPop are the same objects
        // every time.
        remarkView = LayoutInflater.from(context).inflate(R.layout.main_pop_buy_ticket, null);
        pop = new PopupWindow(remarkView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setAnimationStyle(R.style.main_BottomDialog_Animation);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returns the activity to full alpha after the 0.3 dimming applied in showBuyPop.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                UtilUI.setBackgroundAlpha((Activity)context,1f);
            }
        });
        RelativeLayout rlyContent = remarkView.findViewById(R.id.rly_dialog_content);
        // Makes the content panel clickable so touches on it stop there instead of falling to the
        // views beneath.
        rlyContent.setOnClickListener(view -> {
        });

        TextView tv_cancel = remarkView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener((View view) -> {
            pop.dismiss();
            // Cancel puts the count back to 1 so a reopened popup starts from one ticket.
            initData();
        });

        iv_reduce_pop=remarkView.findViewById(R.id.iv_reduce_pop);
        iv_add_pop=remarkView.findViewById(R.id.iv_add_pop);
        tv_num_pop=remarkView.findViewById(R.id.tv_num_pop);
    }

    //初始化默认值
    public void initData(){
        // Touches only the count and its label; showBuyPop re-derives payTotal and the button
        // label.
        ticketNum =1;
        tv_num_pop.setText(""+ticketNum);
    }

    /**
     * Needs the views made by initPopDataView. The coin argument is not read here.
     */
    public void showBuyPop(View view,String type,String imgUrl,String coin,int unitPrice,int coinBalance,OnTrueClickListener onTrueClickListener){
        bt_true = remarkView.findViewById(R.id.bt_right_dialog);

        ImageView iv_ticket_pop= remarkView.findViewById(R.id.iv_ticket_pop);
        TextView ticket_coin_num= remarkView.findViewById(R.id.tv_pop_coin_num);
        TextView ticket_desc= remarkView.findViewById(R.id.tv_pop_desc);

        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);

        TextView tv_type_price= remarkView.findViewById(R.id.tv_type_price_pop);

        ticket_coin_num.setText("剩余赛事币："+coinBalance);
        // Example: unitPrice 20 reads 单价：20赛事币/张.
        ticket_desc.setText("单价："+unitPrice+"赛事币/张");

        CommonBindingAdapters.loadImage(iv_ticket_pop,imgUrl);

        this.payTotal = unitPrice;
        tv_type_price.setText(type);
        // With the default single ticket the button shows the unit price, for example 确认消耗（20个）.
        bt_true.setText("确认消耗（"+this.payTotal+"个）");

        // The handlers capture the unitPrice parameter and are replaced on every call.
        iv_reduce_pop.setOnClickListener((view1)->{
            // At one ticket the tap is ignored. From 4 tickets at 20, a tap leaves 3 tickets and a
            // payTotal of 60.
            if (ticketNum >1){
                ticketNum--;
                tv_num_pop.setText(""+ticketNum);
                this.payTotal=unitPrice*ticketNum;
                bt_true.setText("确认消耗（"+this.payTotal+"个）");
            }
        });

        iv_add_pop.setOnClickListener((view1)->{
            // Stops at 100 tickets, so the largest total is 100 times unitPrice.
            if (ticketNum<100){
                ticketNum++;
                tv_num_pop.setText(""+ticketNum);
                this.payTotal=unitPrice*ticketNum;
                bt_true.setText("确认消耗（"+this.payTotal+"个）");
            }
        });

        bt_true.setOnClickListener((View v) -> {
            // Repeated taps that DoubleClickUtils flags are ignored.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // A balance below the total, for example 50 against 60, opens the top-up prompt. An
            // equal or larger balance sends the count and total to the caller and leaves the popup
            // open.
            if (coinBalance<this.payTotal){
                showAlertDialog();
            }else {
                onTrueClickListener.onTrueClick(ticketNum, this.payTotal);
            }
        });
    }

    //关闭弹出框
    public void dismissDialog() {
        // Safe to call whether or not the popup is showing; pop exists from construction.
        if (pop != null) pop.dismiss();
    }

    public interface OnTrueClickListener {
        void onTrueClick(int num, int price);
    }

    /**
     * 赛事币不足时提示前往充值
     */
    private void showAlertDialog() {
        // The purchase popup is dismissed and reset first, then the prompt's second callback
        // navigates to /user/add_coin while the first does nothing.
        dismissDialog();
        initData();
        DialogUtils.showDialog(context, remarkView, "",
                "您的赛事币不足请确定是否前往充值", "",
                "", () -> {

                }, () -> {
                    ARouter.getInstance().build("/user/add_coin").navigation();
                });
    }
}
