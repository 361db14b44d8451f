/*
 * Binds a cash record to the ticket-record row layout for the ITEM_CASH_RECORD type.
 * onViewHolderCreated creates the data binding once per view holder, and convert reads it back.
 * convert then copies the message, label, time and order price into the row's text views.
 */
package com.jaldavan.user.ui.cash;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.NormalItemType;
import com.jaldavan.user.databinding.UserItemTicketsRecordBinding;

public class CashRecordProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.user_item_tickets_record;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int viewType) {
        // The binding is attached here so convert can fetch it with getBinding instead of binding
        // again each time a view is reused.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        // A null item leaves the row untouched, so a reused view keeps what it last showed.
        if (baseCustomViewModel == null)
            return;
        UserItemTicketsRecordBinding binding = baseViewHolder.getBinding();
        if (binding != null) {
            // The cast relies on the adapter sending only CashRecordData to this item type.
            CashRecordData cashRecordData = (CashRecordData) baseCustomViewModel;
            binding.tvMessage.setText(cashRecordData.message);
            binding.tvLabel.setText(cashRecordData.label);
            binding.tvTime.setText(cashRecordData.createTime);
            // The order price goes into the tag-description view.
            binding.tvTagDesc.setText(cashRecordData.orderPrice);
        }
    }

    @Override
    public int getItemViewType() {
        return NormalItemType.ITEM_CASH_RECORD;
    }
}
