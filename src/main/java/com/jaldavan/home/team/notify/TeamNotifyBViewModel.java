/*
 * Connects TeamNotifyBModel to a TeamGameView. It creates and registers the model, forwards
 * refresh, load-more and first-load calls, and maps the model's finish or fail callbacks onto the
 * view's empty, failure, load-more and data methods. initModel() must run before any other call,
 * since model is assigned only there.
 */
package com.jaldavan.home.team.notify;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.game.TeamGameView;

import java.util.ArrayList;

public class TeamNotifyBViewModel extends MvmBaseViewModel<TeamGameView, TeamNotifyBModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    public void tryToRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }

    public void initModel() {
        model = new TeamNotifyBModel();
        model.register(this);
    }

    /**
     * 加载退出战队列表数据
     *
     * @param gameType 游戏类型
     * @param clanId   ClanId
     */
    public void loadData(String gameType, String clanId) {
        // The filters are written into the model before load() because the request reads these
        // fields when it is built.
        model.clanId = clanId;
        model.gameType = gameType;
        model.load();
    }

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> baseCustomViewModels, boolean noData, boolean isRefresh) {
        // Results that arrive after the view is gone are dropped.
        if (getPageView() == null) return;
        // With no data, a refresh shows the empty page and a load more only marks the footer as
        // having no more data.
        if (noData) {
            if (isRefresh) {
                getPageView().showEmpty();
            } else {
                getPageView().onLoadMoreEmpty();
            }
        } else {
            getPageView().onDataLoadFinish(baseCustomViewModels, isRefresh);
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String errMsg, boolean isRefresh) {
        if (getPageView() == null) return;
        if (isRefresh) {
            getPageView().showFailure(errMsg);
        } else {
            getPageView().onLoadMoreFailure(errMsg);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregisters so the model stops calling back into this view model after the UI is
            // detached.
            model.unRegister(this);
        }
    }
}
