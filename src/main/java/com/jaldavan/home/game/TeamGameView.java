/*
 * Declares the callback the team list view model uses to give a loaded page to its screen.
 */
package com.jaldavan.home.game;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public interface TeamGameView extends IBasePagingView {
    /**
     * The boolean carries the model's refresh flag: true replaces the list, false appends.
     */
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isNeedScroll);
}
