/*
 * Binds one coin record row in a multi-type list. The holder gets a data binding when it is
 * created, and convert copies the record's four text fields into that binding. getItemViewType
 * returns ITEM_COIN_RECORD, the type under which the adapter must file coin records for this
 * provider to draw them.
 */
package com.jaldavan.user.ui.coin;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.NormalItemType;
import com.jaldavan.user.databinding.UserItemCoinRecordBinding;

public class CoinRecordProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.user_item_coin_record;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches the binding that getBinding returns later in convert.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        UserItemCoinRecordBinding mDataBinding = baseViewHolder.getBinding();
        if (mDataBinding != null) {
            // The cast assumes that only coin records are routed to this provider.
            CoinRecordData coinRecordData = (CoinRecordData) data;
            mDataBinding.tvMessage.setText(coinRecordData.message);
            mDataBinding.tvLabel.setText(coinRecordData.price);
            mDataBinding.tvTime.setText(coinRecordData.createTime);
            mDataBinding.tvTagDesc.setText(coinRecordData.coinNum);
        }
    }

    @Override
    public int getItemViewType() {
        return NormalItemType.ITEM_COIN_RECORD;
    }
}
