/*
 * Connects ThirdRecommendModel to a ThirdRecommendView. initModel creates the model, registers
 * this object as its listener and starts the first load. The callbacks forward results to the page
 * only while a view is attached. tryToRefresh relies on the model created in initModel.
 */
package com.jaldavan.user.ui.thirdapp;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.user.data.ThirdApp;

import java.util.ArrayList;

public class ThirdRecommendViewModel extends MvmBaseViewModel<ThirdRecommendView, ThirdRecommendModel>
        implements IModelListener<ArrayList<ThirdApp>> {
    @Override
    public void initModel() {
        model = new ThirdRecommendModel<>();
        // The listener is registered before load starts, so it is in place before any result can
        // arrive.
        model.register(this);
        model.load();
    }

    @Override
    public void onLoadFinish(BaseModel networkModel, ArrayList<ThirdApp> data) {
        if (getPageView() != null) {
            getPageView().onDataLoadFinish(data);
        }
    }

    @Override
    public void onLoadFail(BaseModel networkModel, String message) {
        if (getPageView() != null) {
            getPageView().showFailure(message);
        }
    }

    public void tryToRefresh() {
        model.refresh();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering keeps later model results from reaching this view model once the page
            // has detached.
            model.unRegister(this);
        }
    }
}
