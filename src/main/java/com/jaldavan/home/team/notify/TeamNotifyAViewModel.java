/*
 * Connects TeamNotifyAModel to a TeamGameView page. initModel creates and registers the model,
 * loadData sets clanId and gameType on it and starts the first request, and tryToRefresh and
 * loadMore forward to it. The listener callbacks pick the view method from the empty and refresh
 * flags.
 */
package com.jaldavan.home.team.notify;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.game.TeamGameView;

import java.util.ArrayList;

public class TeamNotifyAViewModel extends MvmBaseViewModel<TeamGameView, TeamNotifyAModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {


    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isRefresh) {
        // Results are dropped when no page view is attached, for example after detachUi.
        if (getPageView() != null) {
            if (isEmpty) {
                // An empty refresh shows the empty state; an empty load-more only ends paging.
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

    @Override
    public void onLoadFail(BasePagingModel model, String error, boolean isRefresh) {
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
    public void loadMore(){
        model.loadMore();
    }

    @Override
    public void initModel() {
        model = new TeamNotifyAModel<>();
        model.register(this);

    }
    public void loadData(String gameType, String clanId) {
        model.clanId = clanId;
        model.gameType = gameType;
        model.load();
    }

    @Override
    public void detachUi() {
        // Unregistering stops the model from calling back into this view model once the UI is
        // gone.
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

}
