/*
 * Connects a BannerModel to an IBannerView. initModel creates the model, registers this view model
 * as its listener and starts the first load. The model's success or failure callback is then
 * forwarded to the attached page view. tryToRefresh reloads, and detachUi unregisters so results
 * stop arriving.
 */
package com.jaldavan.home.banner;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;

import java.util.ArrayList;

public class BannerViewModel extends MvmBaseViewModel<IBannerView, BannerModel> implements IModelListener<ArrayList<BannerDataViewModel>> {

    @Override
    public void initModel() {
        // Registration comes before load so the result callback reaches this listener.
        model = new BannerModel();
        model.register(this);
        model.load();
    }

    @Override
    public void onLoadFinish(BaseModel model, ArrayList<BannerDataViewModel> modelData) {
        // The page may already be detached when the request completes, so the result is dropped in
        // that case.
        if (getPageView() != null) {
            getPageView().onDataLoadFinish(modelData);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String err) {
        // Failure text from the model goes to the page unchanged.
        if (getPageView() != null) {
            getPageView().showFailure(err);
        }
    }

    /**
     * initModel must have run first; until then model is null.
     */
    public void tryToRefresh() {
        model.refresh();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
}
