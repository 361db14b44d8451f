/*
 * Renders a mixed list of cash and coin record rows, picking each row's provider from the item's
 * runtime class.
 */
package com.jaldavan.user.ui.cash;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.adapter.NormalItemType;
import com.jaldavan.user.ui.coin.CoinRecordData;
import com.jaldavan.user.ui.coin.CoinRecordProvider;

import java.util.List;

public class CashRecordAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public CashRecordAdapter() {
        // Both providers must be registered for every type that getItemType can return.
        addItemProvider(new CashRecordProvider());
        addItemProvider(new CoinRecordProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // CashRecordData maps to ITEM_CASH_RECORD and CoinRecordData to ITEM_COIN_RECORD. Any
        // other item gets -1, for which no provider is registered.
        if (data.get(position) instanceof CashRecordData)
            return NormalItemType.ITEM_CASH_RECORD;
        else if (data.get(position) instanceof CoinRecordData)
            return NormalItemType.ITEM_COIN_RECORD;
        else
            return -1;
    }
}
