package com.jaldavan.base.viewmodel;

import androidx.lifecycle.ViewModel;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.BasePagingModel;

import java.lang.ref.WeakReference;

/**
 * Holds the page weakly and the model that loads its data. Detaching the page cancels the model.
 */
public abstract class MvmBaseViewModel<V extends IBaseView, M> extends ViewModel implements IMvvmBaseViewModel<V> {
    private WeakReference<V> uiRef;
    protected M model;

    @Override
    public void attachUi(V view) {
        uiRef = new WeakReference<>(view);
    }

    @Override
    public V getPageView() {
        return uiRef == null ? null : uiRef.get();
    }

    @Override
    public boolean isUiAttach() {
        return getPageView() != null;
    }

    @Override
    public void detachUi() {
        if (uiRef != null) {
            uiRef.clear();
            uiRef = null;
        }
        if (model instanceof BaseModel) {
            ((BaseModel) model).cancel();
        } else if (model instanceof BasePagingModel) {
            ((BasePagingModel) model).cancel();
        }
    }

    /**
     * Creates the model and registers this view model as its listener.
     */
    public abstract void initModel();

    public void loadData() {
    }
}
