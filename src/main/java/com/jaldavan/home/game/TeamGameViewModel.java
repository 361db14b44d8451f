/*
 * Links TeamGameModel to a TeamGameView: it creates and registers the model, forwards load,
 * refresh and load-more calls, and routes each load result to the matching view callback. Results
 * arriving while no view is attached are dropped.
 */
package com.jaldavan.home.game;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public class TeamGameViewModel extends MvmBaseViewModel<TeamGameView, TeamGameModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>>{

    /**
     * 模型加载完后的回调
     * @param model
     * @param dataList
     * @param isEmpty
     * @param isRefresh true表示是刷新的数据，false表示加载更多
     */
    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> dataList, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            // An empty refresh shows the empty screen, while an empty load-more only marks the
            // footer as having no more data.
            if (isEmpty) {
                if(isRefresh){
                    getPageView().showEmpty();
                }else{
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().onDataLoadFinish(dataList, isRefresh);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String message, boolean isRefresh) {
        if (getPageView() != null) {
            // A failed refresh replaces the list with an error view; a failed load-more only ends
            // the footer's loading state, keeping existing rows.
            if(isRefresh){
                getPageView().showFailure(message);
            }else{
                getPageView().onLoadMoreFailure(message);
            }

        }
    }




    /**
     * 刷新
     */
    public void tryToRefresh() {
        model.refresh();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        model.loadMore();
    }

    @Override
    public void initModel() {
        model = new TeamGameModel<>();
        // Registering makes this object receive onLoadFinish and onLoadFail; initModel must run
        // before any load, refresh or load-more call.
        model.register(this);
    }

    public void loadData(String isGroup,String gameType) {
        model.isGroup = isGroup;
        model.gameType = gameType;
        // Filters are set before load so the first request uses them.
        model.load();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering stops model callbacks once the UI is detached.
            model.unRegister(this);
        }
    }
}
