/*
 * Binds TicketData entries to user_item_ticket rows with name, held count, description and an
 * image loaded through CommonBindingAdapters.loadImage.
 */
package com.jaldavan.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.user.R;
import com.jaldavan.user.data.TicketData;

/**
 * Ticket list. The top line view shows only for the item at position 0.
 */
public class TicketAdapter extends BaseQuickAdapter<TicketData, BaseViewHolder> {
    public TicketAdapter() {
        super(R.layout.user_item_ticket);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketData item) {
        // getItemPosition looks the item up in the data list, so the line shows only when this
        // item is first.
        helper.setVisible(R.id.v_top_line, getItemPosition(item) == 0);
        helper.setText(R.id.tv_ticket_name, item.ticketName);
        // The count follows the label and a space, so ticketNum 3 shows as "持有数量 3".
        helper.setText(R.id.tv_ticket_num, "持有数量 " + item.ticketNum); //持有数量
        helper.setText(R.id.tv_desc, item.ticketDescribe);

        ImageView ticketIv = helper.findView(R.id.iv_ticket);
        CommonBindingAdapters.loadImage(ticketIv, item.imgUrl);

        // setGone with true hides the view, so names containing 新手 hide both this view and the buy
        // button; other names keep them shown.
        helper.setGone(R.id.view_x, item.ticketName.contains("新手")); //仅新手
        helper.setGone(R.id.tv_ticket_buy, item.ticketName.contains("新手")); //仅新手

    }
}
