/*
 * Lets the user pick how many team cards to buy with event coins, and either passes the count and
 * total to the caller or sends them to top up. The constructor inflates the layout and wires
 * cancel once. Each showBuyPop call fills in the prices, balance and image, dims the activity and
 * shows the popup. It then rebinds the stepper and confirm handlers to that call's unitPrice and
 * coinBalance. Those handlers share ticketNum and payTotal: the stepper keeps payTotal equal to
 * unitPrice times ticketNum, and confirm compares it with the balance.
 */
package com.jaldavan.main.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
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

public class BuyTeamCardPop {
    private PopupWindow pop;
    private View remarkView;
    /**
     * Stays between 1 and 100. Cancel and the top-up prompt reset it to 1.
     */
    private int ticketNum =1;
    /**
     * Coins the current selection costs. It is set to unitPrice on show and recomputed on each
     * stepper tap.
     */
    private int payTotal =0;
    private Context context;
    ImageView iv_reduce_pop,iv_add_pop;
    TextView tv_num_pop;
    Button bt_true;

    public static BuyTeamCardPop newInstance(Context context) {
        return new BuyTeamCardPop(context);
    }

    BuyTeamCardPop(Context context) {
        this.context = context;
        initPopDataView();
    }

    public void initPopDataView() {
        remarkView = LayoutInflater.from(context).inflate(R.layout.main_pop_buy_team_card_ticket, null);
        // The window fills the screen and is not focusable, so it takes no soft-keyboard input,
        // and outside touches do not close it.
        pop = new PopupWindow(remarkView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setAnimationStyle(R.style.main_BottomDialog_Animation);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Undoes the 0.3 alpha that showBuyPop applies, whichever path closes the popup.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                UtilUI.setBackgroundAlpha((Activity)context,1f);
            }
        });
        RelativeLayout rlyContent = remarkView.findViewById(R.id.rly_dialog_content);
        // The empty listener makes the content panel clickable, so taps on it are consumed there
        // instead of reaching the views beneath.
        rlyContent.setOnClickListener(view -> {
        });

        TextView tv_cancel = remarkView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener((View view) -> {
            pop.dismiss();
            // Resets after dismissing so the next showing starts again at one ticket.
            initData();
        });

        iv_reduce_pop=remarkView.findViewById(R.id.iv_reduce_pop);
        iv_add_pop=remarkView.findViewById(R.id.iv_add_pop);
        tv_num_pop=remarkView.findViewById(R.id.tv_num_pop);
    }

    //初始化默认值
    public void initData(){
        // Only the count and its label are reset; payTotal and the button text are set again by
        // showBuyPop.
        ticketNum =1;
        tv_num_pop.setText(""+ticketNum);
    }

    /**
     * The confirm callback is typed by BuyTicketPop's listener interface. The coin string is not
     * read here.
     */
    public void showBuyPop(View view,String type,String imgUrl,String coin,int unitPrice,int originalPrice,int coinBalance,BuyTicketPop.OnTrueClickListener onTrueClickListener){
        bt_true = remarkView.findViewById(R.id.bt_right_dialog);

        ImageView iv_ticket_pop= remarkView.findViewById(R.id.iv_ticket_pop);
        TextView ticket_coin_num= remarkView.findViewById(R.id.tv_pop_coin_num);
        TextView ticket_price_or= remarkView.findViewById(R.id.tv_pop_price_or);
        TextView ticket_price_cur= remarkView.findViewById(R.id.tv_pop_price_cur);

        UtilUI.setBackgroundAlpha((Activity) context, 0.3f);
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);

        TextView tv_type_price= remarkView.findViewById(R.id.tv_type_price_pop);

        ticket_coin_num.setText("剩余赛事币："+coinBalance);
        ticket_price_or.setText("原价："+originalPrice+"赛事币/张");
        // setFlags replaces every paint flag, antialiasing included, which is why the next line
        // turns it back on.
        ticket_price_or.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ticket_price_or.getPaint().setAntiAlias(true);//抗锯齿
        ticket_price_cur.setText("限时兑换："+unitPrice+"赛事币/张");

        CommonBindingAdapters.loadImage(iv_ticket_pop,imgUrl);

        this.payTotal = unitPrice;
        tv_type_price.setText(type);
        // Example: unitPrice 30 shows 确认消耗（30个） for the default single ticket.
        bt_true.setText("确认消耗（"+this.payTotal+"个）");

        // This multiplies the unitPrice parameter, not the payTotal field. The handlers are
        // replaced on every call, so the latest price applies.
        iv_reduce_pop.setOnClickListener((view1)->{
            // One ticket is the floor, and a tap at one does nothing. From three tickets at 30,
            // one tap gives 2 tickets and a payTotal of 60.
            if (ticketNum >1){
                ticketNum--;
                tv_num_pop.setText(""+ticketNum);
                this.payTotal=unitPrice*ticketNum;
                bt_true.setText("确认消耗（"+this.payTotal+"个）");
            }
        });

        iv_add_pop.setOnClickListener((view1)->{
            // 100 tickets is the ceiling, which also caps payTotal at 100 times unitPrice.
            if (ticketNum<100){
                ticketNum++;
                tv_num_pop.setText(""+ticketNum);
                this.payTotal=unitPrice*ticketNum;
                bt_true.setText("确认消耗（"+this.payTotal+"个）");
            }
        });

        bt_true.setOnClickListener((View v) -> {
            // Taps that DoubleClickUtils reports as repeated are dropped before any balance check.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Example: balance 50 against payTotal 60 opens the top-up prompt, while balance 60
            // passes both values on. On that path the popup stays open until the caller closes it.
            if (coinBalance<this.payTotal){
                showAlertDialog();
            }else {
                onTrueClickListener.onTrueClick(ticketNum, this.payTotal);
            }
        });
    }

    //关闭弹出框
    public void dismissDialog() {
        if (pop != null) pop.dismiss();
    }

    public interface OnTrueClickListener {
        void onTrueClick(int num, int price);
    }

    /**
     * 赛事币不足时提示前往充值
     */
    private void showAlertDialog() {
        // Closes the popup and resets the count before prompting. The second callback routes to
        // the coin top-up page, and the first does nothing.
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
