/*
 * Connects the notification model to its paging view. Model results become calls to showEmpty,
 * onLoadMoreEmpty, onDataLoadFinish, showFailure or onLoadMoreFailure, chosen by whether the page
 * is empty and whether a refresh was running. initModel only creates and registers the model. The
 * first page is fetched later, when loadData runs.
 */
package com.jaldavan.user.ui.notification;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public class NotificationViewModel extends MvmBaseViewModel<NotificationView, NotificationModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {


    //Model回调
    @Override
    public void onLoadFinish(BasePagingModel pagingModel, ArrayList<BaseCustomViewModel> items, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            if (isEmpty) {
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
        // A null page view means the screen is gone, so the failure is dropped.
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
        model = new NotificationModel();
        // Registering before any load makes sure the first reply reaches this listener.
        model.register(this);
    }

    @Override
    public void loadData() {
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
