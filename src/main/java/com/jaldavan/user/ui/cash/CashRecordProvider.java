package com.jaldavan.user.ui.cash;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserItemTicketsRecordBinding;

/**
 * Draws CashRecordData rows with the ticket-record item layout. Type 3 must match
 * CashRecordAdapter.getItemType.
 */
public class CashRecordProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.user_item_tickets_record;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // Binds once per created holder so convert can fetch the binding with getBinding.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null)
            return;
        UserItemTicketsRecordBinding cardItemTicketsRecordBinding = (UserItemTicketsRecordBinding) baseViewHolder.getBinding();
        // If the view was never bound, the row is left unchanged.
        if (cardItemTicketsRecordBinding != null) {
            // This cast relies on the adapter giving type 3 only to CashRecordData.
            CashRecordData ticketsRecordData = (CashRecordData) baseCustomViewModel;
            cardItemTicketsRecordBinding.tvMessage.setText(ticketsRecordData.message);
            cardItemTicketsRecordBinding.tvLabel.setText(ticketsRecordData.label);
            cardItemTicketsRecordBinding.tvTime.setText(ticketsRecordData.createTime);
            // orderPrice is shown exactly as received, with no formatting.
            cardItemTicketsRecordBinding.tvTagDesc.setText(ticketsRecordData.orderPrice);
        }
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
