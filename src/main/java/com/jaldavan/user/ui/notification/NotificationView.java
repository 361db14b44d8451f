/*
 * Paging view contract that adds one callback, which delivers a loaded page and whether it came
 * from a refresh.
 */
package com.jaldavan.user.ui.notification;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public interface NotificationView extends IBasePagingView {

    void onDataLoadFinish(final ArrayList<BaseCustomViewModel> notificationDataViewModels, final boolean isRefresh);

}
