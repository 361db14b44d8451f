package com.jaldavan.user.ui.thirdapp;

import android.util.Log;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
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
            Log.e("AAAAAAAAAA","type==="+thirdItem.getModuleListType());
            if (thirdItem.getModuleListType().equals("0")) {
                return 6;
            } else if (thirdItem.getModuleListType().equals("1")) {
                return 7;
            } else if (thirdItem.getModuleListType().equals("2")) {
                return 8;
            }
        }
        return -1;
    }
}
