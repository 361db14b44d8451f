/*
 * Connects CashRecordModel to a NotificationView. It forwards refresh and load-more requests to
 * the model and turns the model's results into view calls. Results are dropped while no view is
 * attached.
 */
package com.jaldavan.user.ui.cash;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.ui.notification.NotificationView;

import java.util.ArrayList;

public class CashRecordViewModel extends MvmBaseViewModel<NotificationView, CashRecordModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            // An empty refresh shows the empty page, and an empty load-more ends paging. Non-empty
            // data goes to onDataLoadFinish with the flag unchanged.
            if (isEmpty) {
                if (isRefresh)
                    getPageView().showEmpty();
                else
                    getPageView().onLoadMoreEmpty();
            } else {
                getPageView().onDataLoadFinish(data, isRefresh);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String errMsg, boolean isRefresh) {
        if (getPageView() != null) {
            // A failed refresh shows the full failure page, while a failed load-more only reports
            // to the footer.
            if (isRefresh)
                getPageView().showFailure(errMsg);
            else
                getPageView().onLoadMoreFailure(errMsg);
        }
    }

    public void tryToRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }


    @Override
    public void initModel() {
        // The model is registered before load so its first result reaches this listener.
        model = new CashRecordModel();
        model.register(this);
        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // Unregistering keeps late results from calling back after the view has gone.
        if (model != null)
            model.unRegister(this);
    }
}
