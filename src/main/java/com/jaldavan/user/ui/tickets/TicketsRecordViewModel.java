/*
 * Connects the ticket-record paging model to a NotificationView page. initModel creates the model,
 * registers this object as its listener and starts the first load. The model's callbacks are then
 * turned into view states (empty page, end of list, new data or failure), split by whether the
 * result came from a refresh or a load-more. tryToRefresh and loadMore pass straight to the model,
 * and detachUi unregisters so results stop reaching a detached view.
 */
package com.jaldavan.user.ui.tickets;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.ui.notification.NotificationView;

import java.util.ArrayList;

public class TicketsRecordViewModel extends MvmBaseViewModel<NotificationView, TicketsRecordModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {


    /**
     * 获取数据完成
     *
     * @param data      获得的数据
     */
    @Override
    public void onLoadFinish(BasePagingModel basePagingModel, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isRefresh) {
        // The view can already be gone when a result arrives, and then the result is dropped.
        if (getPageView() != null) {
            if (isEmpty) {
                // Nothing on a refresh means there is no data at all, so the whole page shows
                // empty; nothing on load-more only means the list has ended.
                if (isRefresh) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().onDataLoadFinish(data, isRefresh);
            }
        }
    }


    /**
     * 加载失败，会有两种情况:isRefresh == true ,刷新失败;isRefresh == false,加载更多失败
     *
     * @param errorMsg  失败的信息
     * @param isRefresh 是否是刷新动作失败
     */
    @Override
    public void onLoadFail(BasePagingModel basePagingModel, String errorMsg, boolean isRefresh) {
        if (getPageView() != null) {
            if (isRefresh) {
                //一页数据就加载失败了
                getPageView().showFailure(errorMsg);
            } else {
                //加载更多失败了
                getPageView().onLoadMoreFailure(errorMsg);
            }
        }
    }

    /**
     * 尝试刷新
     */
    public void tryToRefresh() {
        model.refresh();
    }

    /**
     * 加更多刷新
     */
    public void loadMore() {
        model.loadMore();
    }

    @Override
    public void initModel() {
        model = new TicketsRecordModel();
        //注册监听
        model.register(this);
        // Registering comes first so the listener is in place when this first result is delivered.
        model.load();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        model.load();
    }

    /**
     * 解绑ui后，所需要取消掉所有响应
     */
    @Override
    public void detachUi() {
        super.detachUi();
        // Guards against initModel never having run.
        if (model != null) {
            model.unRegister(this);
        }
    }
}
