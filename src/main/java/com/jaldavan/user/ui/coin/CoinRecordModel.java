/*
 * Fetches pages of coin records from /user/queryCoinWater and passes each page to the inherited
 * loadSuccess or loadFail. load() requests the page held in mCruPage. loadMore() advances that
 * counter and then calls loadMore(int) with it. refresh() cancels the request in flight and
 * reloads from page 0. Both request paths store their handle in one disposable field, so only the
 * latest request can be cancelled. Each reply is reported with the isRefresh value that is current
 * when it arrives.
 */
package com.jaldavan.user.ui.coin;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CoinRecordModel<T> extends BasePagingModel<T> {

    public String size = "10";
    /**
     * Handle of the most recent request from either path; each new request overwrites it.
     */
    private Disposable disposable;

    @Override
    protected void load() {
        disposable = EasyHttp.post("/user/queryCoinWater")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(mCruPage))
                .params("size", size)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<CoinRecordData>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(EasyHttp.getContext(), e);
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<CoinRecordData> recordDataList) {
                        // The isRefresh field is read when the reply arrives, not when the request
                        // was sent, and an empty list marks the page as empty.
                        loadSuccess((T) recordDataList, recordDataList.size() == 0, isRefresh);
                    }
                });
    }


    public void loadMore(int pageIndex) {
        disposable = EasyHttp.post("/user/queryCoinWater")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(pageIndex))
                .params("size", size)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<CoinRecordData>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(EasyHttp.getContext(), e);
                        // The failed page is asked for again on the next load-more.
                        mCruPage--;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<CoinRecordData> recordDataList) {
                        loadSuccess((T) recordDataList, recordDataList.size() == 0, isRefresh);
                    }
                });
    }

    public void refresh() {
        // Refresh always restarts at page 0 before loading.
        // A load-more still on its way is dropped: its reply would be taken for this refresh.
        EasyHttp.cancelSubscription(disposable);
        mCruPage = 0;
        isRefresh = true;
        load();
    }

    //加载更多
    public void loadMore() {
        // The counter moves before the request, so after refresh sets page 0 the first load-more
        // asks for page 1.
        mCruPage += 1;
        isRefresh = false;
        if (mCruPage > 0) {
            loadMore(mCruPage);
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
