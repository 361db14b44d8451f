/*
 * Connects TeamMemberModel's paged loading to a TeamGameView. initModel creates the model and
 * registers this object as its listener. loadData sets the clan id, game type and rule fields on
 * the model and then calls load; tryToRefresh and loadMore ask for further pages. Results come
 * back through onLoadFinish and onLoadFail, which do nothing while getPageView() returns null, and
 * detachUi unregisters the listener.
 */
package com.jaldavan.home.team;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.game.TeamGameView;

import java.util.ArrayList;

/**
 * @introduce: 查看战队成员——ViewModel层
 */
public class TeamMemberViewModel extends MvmBaseViewModel<TeamGameView, TeamMemberModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {

    /**
     * An empty refresh shows the empty view, an empty load-more calls onLoadMoreEmpty, and any
     * other page is handed to the view with isRefresh.
     */
    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isRefresh) {
        if (getPageView() != null) {
            if (isEmpty) {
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
     * A failed refresh goes to showFailure and a failed load-more goes to onLoadMoreFailure, both
     * with the model's message.
     */
    @Override
    public void onLoadFail(BasePagingModel model, String message, boolean refresh) {
        if (getPageView() != null) {
            if (refresh) {
                getPageView().showFailure(message);
            } else {
                getPageView().onLoadMoreFailure(message);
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
     * 加载更多
     */
    public void loadMore() {
        if (model != null) {
            model.loadMore();
        }
    }

    @Override
    public void initModel() {
        this.model = new TeamMemberModel();
        this.model.register(this);
    }

    public void loadData(String clanId, String clanGameType, String myRule) {
        // The three fields are assigned before load() is called.
        model.clanId = clanId;
        model.gameType = clanGameType;
        model.myRule = myRule;
        model.load();
    }

    /**
     * After super.detachUi, unregistering stops the model from calling back into this ViewModel
     * once the UI is detached.
     */
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

}
