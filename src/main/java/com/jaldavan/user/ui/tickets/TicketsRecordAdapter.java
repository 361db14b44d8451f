/*
 * Multi-type adapter for the ticket record list with one provider. getItemType maps each
 * TicketsRecordData to ITEM_TICKET_RECORD so that provider renders it, and returns -1 for any
 * other item.
 */
package com.jaldavan.user.ui.tickets;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.adapter.NormalItemType;

import java.util.List;

public class TicketsRecordAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public TicketsRecordAdapter() {
        addItemProvider(new TicketsRecordProvider());
    }

    //根据类型，使用对应的Provider，进行布局
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {

        if (data.get(position) instanceof TicketsRecordData) {
            return NormalItemType.ITEM_TICKET_RECORD;//门票
        } else {
            return -1;

        }
    }
}
