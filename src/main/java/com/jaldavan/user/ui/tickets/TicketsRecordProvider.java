/*
 * Renders one ticket log row. onViewHolderCreated attaches the holder's binding; convert then
 * casts the item to TicketsRecordData and writes the message, time and ticket count into the bound
 * views. The label view appears only for a non-empty label and is hidden otherwise.
 * getItemViewType ties this provider to ITEM_TICKET_RECORD, the type TicketsRecordAdapter gives
 * record items.
 */
package com.jaldavan.user.ui.tickets;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.NormalItemType;
import com.jaldavan.user.databinding.UserItemTicketsRecordBinding;

/**
 * 门票ItemType
 */
public class TicketsRecordProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.user_item_tickets_record;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Attaches the binding so convert can fetch it through helper.getBinding().
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        UserItemTicketsRecordBinding binding = helper.getBinding();
        if (binding != null) {
            TicketsRecordData mData = (TicketsRecordData) data;

            binding.tvMessage.setText(mData.message);

            // Both branches set the visibility because a recycled holder keeps the state of the
            // item it showed before.
            if (!TextUtils.isEmpty( mData.label)){
                binding.tvLabel.setText( mData.label);
                binding.tvLabel.setVisibility(View.VISIBLE);
            }else{
                binding.tvLabel.setVisibility(View.GONE);
            }

            binding.tvTime.setText(mData.createTime);
            binding.tvTagDesc.setText(mData.ticketNum);
        }
    }

    @Override
    public int getItemViewType() {
        return NormalItemType.ITEM_TICKET_RECORD;
    }
}
