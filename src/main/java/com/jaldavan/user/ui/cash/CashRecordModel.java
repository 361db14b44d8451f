/*
 * Fetches pages of cash records from /user/queryAccountRunningWater, sending the page number and
 * page size through the header interceptor. Each result goes to the base paging model's
 * loadSuccess or loadFail. refresh restarts at page 0, and loadMore steps the page counter
 * forward. Every result carries the isRefresh flag set by its entry point, so listeners can tell
 * whether to replace or append. Only one request handle is kept: a new call overwrites it, and
 * cancel stops only the latest request.
 */
package com.jaldavan.user.ui.cash;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CashRecordModel<T> extends BasePagingModel<T> {
    /**
     * Handle of the most recent request, cancelled by refresh and cancel.
     */
    private Disposable disposable;
    /**
     * Sent as the "size" parameter of both load and loadMore.
     */
    public String size = "10";

    @Override
    protected void load() {
        disposable = EasyHttp.post("/user/queryAccountRunningWater").addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(mCruPage))
                .params("size", size)
                .cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<List<CashRecordData>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error is shown as a toast before the failure is passed on with the
                        // current isRefresh flag.
                        DToastX.showXex(EasyHttp.getContext(), e);
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<CashRecordData> cashRecordDataList) {
                        // An empty list is reported as empty, together with the flag set by
                        // refresh or loadMore.
                        loadSuccess((T) cashRecordDataList, cashRecordDataList.size() == 0, isRefresh);
                    }
                });
    }

    public void loadMore(int page) {
        disposable = EasyHttp.post("/user/queryAccountRunningWater").addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(page))
                .params("size", size)
                .cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<List<CashRecordData>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(EasyHttp.getContext(), e);
                        // The failed page is asked for again on the next load-more.
                        mCruPage--;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<CashRecordData> cashRecordDataList) {
                        loadSuccess((T) cashRecordDataList, cashRecordDataList.size() == 0, isRefresh);
                    }
                });
    }

    public void refresh() {
        // Back to page 0, and the result is marked as a refresh so the view replaces rather than
        // appends.
        // A load-more still on its way is dropped: its reply would be taken for this refresh.
        EasyHttp.cancelSubscription(disposable);
        mCruPage = 0;
        isRefresh = true;
        load();
    }

    public void loadMore() {
        mCruPage++;
        isRefresh = false;
        // mCruPage is positive here unless it started below 0. For example, -1 becomes 0, so no
        // request is sent and an empty result is reported instead.
        if (mCruPage > 0) {
            loadMore(mCruPage);
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // The base cleanup runs first, then the latest request is cancelled.
        EasyHttp.cancelSubscription(disposable);
    }
}
