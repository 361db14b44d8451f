/*
 * Connects MatchListFragment to MatchModel. It creates and registers the model and forwards
 * refresh, load-more and initial-load requests to it. It turns model results into TeamGameView
 * calls: an end result becomes showEmpty on refresh or onLoadMoreEmpty on load-more. Other results
 * pass the data on, and failures go to showFailure on refresh or onLoadMoreFailure otherwise.
 */
package com.jaldavan.home.matchlist;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.game.TeamGameView;

import java.util.ArrayList;

public class MatchViewModel extends MvmBaseViewModel<TeamGameView, MatchModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean end, boolean isRefresh) {
        // Results that arrive after detachUi, when no page view is attached, are dropped.
        if (getPageView() != null) {
            if (end) {
                if(isRefresh){  //下拉 没有数据
                    getPageView().showEmpty();
                }else {   //上 拉 没有数据
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().onDataLoadFinish(data, isRefresh);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String errMsg, boolean isRefresh) {
        if (getPageView() != null) {
            if(isRefresh){  //下拉 刷新时的失败
                getPageView().showFailure(errMsg);
            }else {
                getPageView().onLoadMoreFailure(errMsg);
            }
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
        model = new MatchModel<ArrayList<BaseCustomViewModel>>();
        model.register(this);
    }

    public void loadData(String matchStatus){
        // The status has to be set before load, because load reads it when building the request.
        model.matchStatus = matchStatus;
        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // Unregistering stops later model results from calling back into this view model.
        if (model != null) model.unRegister(this);
    }
}
