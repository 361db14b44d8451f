/*
 * Binds each PrizeData to a user_item_money row showing its money text, a marker view when nonFee
 * equals 1, and a filled or outlined background chosen by isCheck.
 */
package com.jaldavan.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.user.R;
import com.jaldavan.user.data.PrizeData;

public class RecyclerMoneyAdapter extends BaseQuickAdapter<PrizeData, BaseViewHolder> {

    public static final int TYPE_View = 0;

    public RecyclerMoneyAdapter() {
        super(R.layout.user_item_money);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_View;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeData item) {
        helper.setText(R.id.tv_item_money, item.money);

        TextView give_tv = helper.findView(R.id.tv_item_give_money);
        // Only the exact value 1 shows the marker; 0 or any other value removes it with GONE, so
        // it takes no space.
        give_tv.setVisibility(item.nonFee == 1 ? View.VISIBLE : View.GONE);

        if (item.isCheck) {
            helper.setBackgroundResource(R.id.ly_coin_content, R.drawable.main_shape_355adb_5dp);
        } else {
            helper.setBackgroundResource(R.id.ly_coin_content, R.drawable.main_shape_bian_7f829a_5dp);
        }

    }
}
