/*
 * Loads pages of user messages from /user/queryUserMessage, ten per request by default, and
 * reports them through the inherited loadSuccess and loadFail. load() fetches the page in the
 * current mCruPage. loadMore() increments the counter and requests that page. refresh() cancels
 * any request in flight, resets to page 0 and loads again. One Disposable field holds whichever
 * request was sent last, and that request is the one refresh() and cancel() cancel.
 */
package com.jaldavan.user.ui.notification;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NotificationModel<T> extends BasePagingModel<T> {

    /**
     * Page size, sent as a string parameter; it is public, so a caller may change it before
     * loading.
     */
    public String size = "10";
    private Disposable disposable;

    @Override
    protected void load() {
        disposable = EasyHttp.post("/user/queryUserMessage")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(mCruPage))
                .params("size", size)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<NotificationDataViewModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(EasyHttp.getContext(), e);
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<NotificationDataViewModel> notificationDataViewModels) {
                        // isRefresh is read when the reply arrives, and a zero-length list is
                        // passed on as an empty page.
                        loadSuccess((T) notificationDataViewModels, notificationDataViewModels.size() == 0, isRefresh);
                    }
                });
    }


    public void loadMore(int pageIndex) {
        disposable = EasyHttp.post("/user/queryUserMessage")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(pageIndex))
                .params("size", size)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<NotificationDataViewModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(EasyHttp.getContext(), e);
                        // The failed page is asked for again on the next load-more.
                        mCruPage--;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<NotificationDataViewModel> notificationDataViewModels) {
                        loadSuccess((T) notificationDataViewModels, notificationDataViewModels.size() == 0, isRefresh);
                    }
                });
    }

    public void refresh() {
        // A refresh always starts again from page 0.
        // A load-more still on its way is dropped: its reply would be taken for this refresh.
        EasyHttp.cancelSubscription(disposable);
        mCruPage = 0;
        isRefresh = true;
        load();
    }

    //加载更多
    public void loadMore() {
        // Example: after refresh the counter is 0, so the first load-more requests page 1 and the
        // next one page 2.
        mCruPage += 1;
        isRefresh = false;
        if (mCruPage > 0) {
            loadMore(mCruPage);
        } else {
            // Only a counter still at or below zero after the increment lands here, and an empty
            // page is reported with no request sent.
            loadSuccess(null, true, isRefresh);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
