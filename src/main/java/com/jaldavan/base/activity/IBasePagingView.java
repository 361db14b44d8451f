package com.jaldavan.base.activity;

/**
 * A page that loads in pages: a failed or empty further page is reported apart from the first one.
 */
public interface IBasePagingView extends IBaseView {

    void onLoadMoreFailure(String message);

    void onLoadMoreEmpty();
}
