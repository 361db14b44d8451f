package com.jaldavan.base.model;

public interface IPagingModelListener<T> {

    /**
     * isEmpty: the page held no rows; isRefresh: the page was the first one (a refresh), not a
     * further page.
     */
    void onLoadFinish(BasePagingModel model, T data, boolean isEmpty, boolean isRefresh);

    void onLoadFail(BasePagingModel model, String msg, boolean isRefresh);
}
