/*
 * Connects MatchInfoModel to an IMatchInfoView. initModel creates the model and registers this as
 * its listener, and loadData stores the id before starting the request. The listener callbacks
 * forward success data or the error message to the page while it is attached, and detachUi
 * unregisters from the model.
 */
package com.jaldavan.home.matchinfo;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;

public class MatchInfoViewModel extends MvmBaseViewModel<IMatchInfoView, MatchInfoModel> implements IModelListener<MatchInfoDataViewModel> {

    @Override
    public void initModel() {
        model = new MatchInfoModel();
        model.register(this);
    }

    public void loadData(String matchId) {

        model.matchId = matchId;
        model.load();
    }

    public void tryToRefresh() {
        model.refresh();
    }

    @Override
    public void onLoadFinish(BaseModel model, MatchInfoDataViewModel data) {
        if (getPageView() != null) {
            getPageView().onDataLoadFinish(data);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String errorMsg) {
        if (getPageView() != null) {
            getPageView().showFailure(errorMsg);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();

        if (model != null) {
            model.unRegister(this);
        }
    }
}
