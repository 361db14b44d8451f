/*
 * Declares a paging view callback that receives a list of item view models plus a load-finished
 * flag.
 */
package com.jaldavan.common.views;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * Description: 项目基类 view
 */
public interface PageView extends IBasePagingView {

    void onDataLoadFinish(ArrayList<BaseCustomViewModel> data, boolean isLoadFinish);
}
