/*
 * Connects SelectMemberActivity's list to SelectMemberModel. initModel() creates and registers the
 * model, loadData() fills its filters and starts the first page, and tryToRefresh() and loadMore()
 * forward the pull gestures. The model's callbacks become TeamGameView calls. initModel() must
 * come before every other call, since model is assigned only there.
 */
package com.jaldavan.home.team.select;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.game.TeamGameView;

import java.util.ArrayList;

public class SelectMemberViewModel extends MvmBaseViewModel<TeamGameView, SelectMemberModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {


    public void tryToRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }

    public void initModel() {
        model = new SelectMemberModel();
        model.register(this);
    }

    /**
     * 加载详情成员列表数据
     *
     * @param gameType        游戏类型
     * @param districtService 游戏区服类型
     * @param matchId         比赛ID
     */
    public void loadData(String gameType, String districtService, String matchId) {
        // Set before load() because the request and the districtService stamped on each member are
        // read from these fields.
        model.gameType = gameType;
        model.districtService = districtService;
        model.matchId = matchId;
        model.load();
    }

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> baseCustomViewModels, boolean noData, boolean isRefresh) {
        // Once the view is detached, late results are ignored.
        if (getPageView() == null) return;
        // With no data, a refresh shows the empty page and a load more marks the footer as having
        // no more data; otherwise the rows go to onDataLoadFinish.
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
        // A failed first load or refresh replaces the page with the failure state, while a failed
        // load more affects only the footer.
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
            // Unregisters so the model no longer calls back into a view model whose UI is gone.
            model.unRegister(this);
        }
    }
}
