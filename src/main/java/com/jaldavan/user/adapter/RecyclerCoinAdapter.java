/*
 * Binds each CoinData to one user_item_coin row, showing its coin count and price, highlighting
 * the row whose isCheck flag is set, and showing the first-recharge message only when there is
 * one. Selection lives on the data objects, so after code flips isCheck the adapter must refresh
 * before the highlight moves.
 */
package com.jaldavan.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.user.R;
import com.jaldavan.user.data.CoinData;

public class RecyclerCoinAdapter extends BaseQuickAdapter<CoinData, BaseViewHolder> {

    public RecyclerCoinAdapter() {
        super(R.layout.user_item_coin);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinData item) {
        helper.setText(R.id.tv_item_num, item.androidCoinNum + "");
        // A double price is concatenated in Java's default form, so 6.0 shows as "6.0元".
        helper.setText(R.id.tv_item_money, item.price + "元");
        // hintTv is the price view set just above; only its text colour changes with selection.
        TextView hintTv = helper.findView(R.id.tv_item_money);
        TextView giveTv = helper.findView(R.id.tv_item_give_money);

        if (item.isCheck) {
            helper.setBackgroundResource(R.id.ly_coin_content, R.drawable.main_shape_355adb_5dp);
            hintTv.setTextColor(ContextCompat.getColor(getContext(), R.color.common_colorWhite));
        } else {
            helper.setBackgroundResource(R.id.ly_coin_content, R.drawable.main_shape_252530_5dp);
            hintTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_83839d));
        }

        if(!TextUtils.isEmpty(item.firstRechargeMessage)){
            giveTv.setText(item.firstRechargeMessage);
            giveTv.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not a message
            // is present.
            giveTv.setVisibility(View.INVISIBLE);
        }
    }
}
