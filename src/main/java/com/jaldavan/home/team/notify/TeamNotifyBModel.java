/*
 * Pages through the clan quit list by posting page, size, clanId and gameType to
 * "/clan/queryQuitClanList" and passing each page to the inherited paging callbacks. refresh()
 * cancels any pending request, rewinds the page counter to 0 and reloads, while loadMore()
 * advances the counter and fetches that page. The disposable field holds only the latest request,
 * so refresh() and cancel() act on that one. clanId and gameType are public and must be set before
 * load() runs, because the request reads them when it is built.
 */
package com.jaldavan.home.team.notify;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TeamNotifyBModel<T> extends BasePagingModel {
    public String gameType = "0";
    public String clanId = "0";
    /**
     * Page size is kept as a string because every request parameter here is sent as a string.
     */
    public String size = "10";
    private Disposable disposable;

    @Override
    protected void load() {
        PostRequest request =
                EasyHttp.post("/clan/queryQuitClanList")
                        .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                        .params("page", mCruPage + "")
                        .params("size", size)
                        .params("clanId", clanId)
                        .params("gameType", gameType)
                        .cacheKey(getClass().getSimpleName());

        disposable = request.execute(new SimpleCallBack<List<TeamNotifyBData>>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(EasyHttp.getContext(), e);
                // Reports the failure with the current isRefresh, so the listener can tell a
                // failed first load from a failed load more.
                loadFail(e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(List<TeamNotifyBData> memberItemDataList) {
                // An empty list is passed as noData, which the listener turns into an empty screen
                // on refresh or a no-more-data footer on load more.
                loadSuccess((T) memberItemDataList, memberItemDataList.size() == 0, isRefresh);
            }
        });
    }

    public void loadMore(int pageNum) {
        PostRequest request =
                EasyHttp.post("/clan/queryQuitClanList")
                        .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                        .params("page", pageNum + "")
                        .params("size", size)
                        .params("clanId", clanId)
                        .params("gameType", gameType)
                        .cacheKey(getClass().getSimpleName());

        disposable = request.execute(new SimpleCallBack<List<TeamNotifyBData>>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(EasyHttp.getContext(), e);
                // Rolls back the increment made in loadMore() so a retry asks for the same page:
                // at page 2, loadMore() moves to 3, a failure returns to 2, and the next pull
                // requests 3 again.
                mCruPage--;
                loadFail(e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(List<TeamNotifyBData> memberItemDataList) {
                loadSuccess((T) memberItemDataList, memberItemDataList.size() == 0, isRefresh);
            }
        });
    }

    public void refresh() {
        // Drops any in-flight page so a late response cannot land after the list restarts.
        EasyHttp.cancelSubscription(disposable);
        mCruPage = 0;
        isRefresh = true;
        load();
    }

    public void loadMore() {
        mCruPage++;
        isRefresh = false;
        // After refresh() the counter is 0, so the first loadMore() requests page 1; the else
        // branch reports no data without sending a request.
        if (mCruPage>0){
            loadMore(mCruPage);
        }else {
            loadSuccess(null, true, isRefresh);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Also cancels the request held by this class, on top of the base cancel.
        EasyHttp.cancelSubscription(disposable);
    }
}
