/*
 * A multi-type list adapter that gives each ThirdApp row a view type from its moduleListType
 * string. One item provider is registered in the constructor.
 */
package com.jaldavan.user.ui.thirdapp;

import android.util.Log;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.adapter.NormalItemType;
import com.jaldavan.user.data.ThirdApp;

import java.util.List;

public class ThirdAppAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public ThirdAppAdapter() {
        super();
        addItemProvider(new ThirdAppProvider0());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        BaseCustomViewModel item = data.get(position);
        if (item instanceof ThirdApp) {
            ThirdApp thirdItem = (ThirdApp)item;
            // The type string is logged at error level on every type lookup.
            Log.e("AAAAAAAAAA","type==="+thirdItem.getModuleListType());
            // The strings "0", "1" and "2" map to the three third-app item types. Any other value,
            // or an item that is not a ThirdApp, falls through to -1.
            if (thirdItem.getModuleListType().equals("0")) {
                return NormalItemType.ITEM_THIRD_APP_TYPE0;
            } else if (thirdItem.getModuleListType().equals("1")) {
                return NormalItemType.ITEM_THIRD_APP_TYPE1;
            } else if (thirdItem.getModuleListType().equals("2")) {
                return NormalItemType.ITEM_THIRD_APP_TYPE2;
            }
        }
        return -1;
    }
}
