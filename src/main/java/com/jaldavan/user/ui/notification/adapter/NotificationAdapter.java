/*
 * List adapter with a single notification provider. getItemType maps each
 * NotificationDataViewModel to ITEM_VIEW, the type that provider declares.
 */
package com.jaldavan.user.ui.notification.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.adapter.NormalItemType;
import com.jaldavan.user.ui.notification.NotificationDataViewModel;

import java.util.List;

public class NotificationAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public NotificationAdapter() {
        super();
        addItemProvider(new NotificationProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        if (data.get(position) instanceof NotificationDataViewModel) {
            return NormalItemType.ITEM_VIEW;
        }
        // Any other item gets -1, a type that no registered provider declares.
        return -1;
    }
}
