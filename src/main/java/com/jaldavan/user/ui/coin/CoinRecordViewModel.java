/*
 * Links the coin record model to a paging page view and turns model results into calls on the
 * NotificationView interface. initModel creates the model, registers this view model as its
 * listener and starts the first load at once. tryToRefresh and loadMore pass straight through to
 * the model, and detachUi unregisters this view model.
 */
package com.jaldavan.user.ui.coin;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.ui.notification.NotificationView;

import java.util.ArrayList;

public class CoinRecordViewModel extends MvmBaseViewModel<NotificationView, CoinRecordModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {


    //Model回调
    @Override
    public void onLoadFinish(BasePagingModel pagingModel, ArrayList<BaseCustomViewModel> items, boolean isEmpty, boolean isRefresh) {
        // Callbacks can arrive after the view is detached, so a null view drops the result.
        if (getPageView() != null) {
            if (isEmpty) {
                // An empty refresh shows the empty page, while an empty load-more only marks the
                // end of the list.
                if (isRefresh) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().onDataLoadFinish(items, isRefresh);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModel pagingModel, String error, boolean isRefresh) {
        if (getPageView() != null) {
            if (isRefresh) {
                getPageView().showFailure(error);
            } else {
                getPageView().onLoadMoreFailure(error);
            }
        }
    }


    public void tryToRefresh() {
        model.refresh();
    }

    //加载更多
    public void loadMore() {
        model.loadMore();
    }

    //model
    @Override
    public void initModel() {
        model = new CoinRecordModel();
        model.register(this);
        model.load();
    }

    //视图销毁
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
}
