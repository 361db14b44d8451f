/*
 * Requests the user's match records a page at a time from POST /user/queryUserMatchRecord, sending
 * page, size and matchStatus. Results go to registered listeners through BasePagingModel's
 * loadSuccess and loadFail, and an empty list is flagged as the end. refresh and loadMore share
 * mCruPage and isRefresh: refresh resets the page to 0, and loadMore moves it forward one page.
 * disposable holds the latest request so that refresh and cancel can stop it.
 */
package com.jaldavan.home.matchlist;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MatchModel<T> extends BasePagingModel {

    /**
     * MatchViewModel.loadData overwrites this before the first request.
     */
    public String matchStatus = "0";
    /**
     * MatchListFragment treats a first page shorter than this as the last page.
     */
    public String size = "10";

    private Disposable disposable;

    @Override
    protected void load() {
        disposable = EasyHttp.post("/user/queryUserMatchRecord")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(mCruPage))
                .params("size", size)
                .params("matchStatus", matchStatus)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<MatchDataViewModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<MatchDataViewModel> list) {
                        // An empty list is passed as the end, which the view model turns into the
                        // empty view or a no-more-data footer.
                        loadSuccess((T) list, list.size() == 0, isRefresh);
                    }
                });
    }

    public void loadMore(int nextPage) {
        disposable = EasyHttp.post("/user/queryUserMatchRecord")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(nextPage))
                .params("size", size)
                .params("matchStatus", matchStatus)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<MatchDataViewModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(EasyHttp.getContext(),e);
                        // Steps the page back so the next loadMore asks for the same page again;
                        // if page 2 fails, mCruPage returns to 1 and the next loadMore requests 2.
                        mCruPage--;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<MatchDataViewModel> list) {
                        loadSuccess((T) list, list.size() == 0, isRefresh);
                    }
                });
    }

    public void refresh() {
        // Cancels any pending request first so it cannot deliver results after the page has been
        // reset.
        EasyHttp.cancelSubscription(disposable);
        mCruPage = 0;
        isRefresh = true;
        load();
    }

    public void loadMore() {
        mCruPage++;
        isRefresh = false;
        // After a refresh the page goes from 0 to 1, and page 1 is requested. Only a page that was
        // already below 0 reaches the else branch, which reports the end with no request.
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
