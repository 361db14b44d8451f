/*
 * Fetches one match's details. load posts matchId to /match/queryMatchInfo with the shared header
 * interceptor. It reports the parsed MatchInfoDataViewModel through loadSuccess, or the error
 * message through loadFail plus a toast. Set matchId before calling load or refresh, since both
 * read it at call time.
 */
package com.jaldavan.home.matchinfo;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class MatchInfoModel<T> extends BaseModel<T> {

    /**
     * Sent as is when load runs before matchId is assigned.
     */
    public String matchId = "0";

    /**
     * Subscription of the most recent load. Each load replaces it, and cancel disposes it.
     */
    private Disposable disposable;

    @Override
    protected void load() {
        disposable = EasyHttp.post("/match/queryMatchInfo")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("matchId", matchId)
                .execute(new SimpleCallBack<MatchInfoDataViewModel>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());

                        DToastX.showXex(EasyHttp.getContext(), e);
                    }

                    @Override
                    public void onSuccess(MatchInfoDataViewModel matchInfoDataViewModel) {
                        loadSuccess((T) matchInfoDataViewModel);

                    }
                });
    }

    public void refresh() {
        load();
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
