package com.jaldavan.base.viewmodel;

/**
 * A view model that talks to its page of type V while the page is attached.
 */
public interface IMvvmBaseViewModel<V> {

    void attachUi(V view);

    /**
     * The attached page, or null once it has been detached.
     */
    V getPageView();

    boolean isUiAttach();

    void detachUi();
}
