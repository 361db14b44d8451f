package com.jaldavan.base.activity;

/**
 * The page states every view model can ask its page for.
 */
public interface IBaseView {

    void showContent();

    void showLoading();

    void showEmpty();

    void showFailure(String message);
}
