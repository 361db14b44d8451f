/*
 * Fetches pages of join applications from /clan/queryApplyList for one clan and game type, and
 * reports them through loadSuccess and loadFail. refresh restarts at page 0 through load. loadMore
 * advances mCruPage and requests that page. Both set isRefresh so listeners know whether to
 * replace or append. Only the latest request is held in disposable, which refresh and cancel
 * dispose.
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

public class TeamNotifyAModel<T> extends BasePagingModel {
    private Disposable disposable;
    public  String gameType = "0";
    public  String clanId="0";
    /**
     * Every request sends this page size; the list fragment's check for fewer than 10 rows relies
     * on this value.
     */
    public  String size="10";
    @Override
    protected void load() {
        PostRequest request= EasyHttp.post("/clan/queryApplyList")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(mCruPage)).params("size",size)
                .params("clanId", clanId)
                .params("gameType", gameType)
                .cacheKey(this.getClass().getSimpleName());

        disposable = request.execute(new SimpleCallBack<List<TeamNotifyAData>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(EasyHttp.getContext(), e);
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<TeamNotifyAData> list) {
                        // An empty list is flagged as empty, which the view model turns into an
                        // empty screen or a no-more-data footer.
                        loadSuccess((T) list, list.size() == 0, isRefresh);
                    }

                });
    }

    public  void loadMore(int page){
        PostRequest request= EasyHttp.post("/clan/queryApplyList")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(page)).params("size",size)
                .params("clanId", clanId)
                .params("gameType", gameType)
                .cacheKey(this.getClass().getSimpleName());

        disposable = request.execute(new SimpleCallBack<List<TeamNotifyAData>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(EasyHttp.getContext(), e);
                        // Rolls the page counter back so a retried load-more asks for the same
                        // page; for example, a failed page 2 leaves mCruPage at 1.
                        mCruPage--;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<TeamNotifyAData> list) {
                        loadSuccess((T) list, list.size() == 0, isRefresh);
                    }

                });
    }

    public void refresh() {
        // Cancelling first keeps a slower earlier response from arriving after the new page-0
        // result.
        EasyHttp.cancelSubscription(disposable);
        mCruPage = 0;
        isRefresh = true;
        load();
    }

    public void loadMore() {
        mCruPage++;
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
