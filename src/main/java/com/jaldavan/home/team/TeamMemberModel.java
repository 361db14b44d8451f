/*
 * Pages a team's member list from /clan/queryClanMemberList, by default 10 per page, for the
 * clanId and gameType set on it. refresh restarts at page 0 through load, while loadMore advances
 * mCruPage before asking loadMore(int) for that page. Each returned member gets this model's
 * myRule before the list goes to loadSuccess, flagged empty when it has no rows. The latest
 * request is kept in disposable so refresh and cancel can stop it.
 */
package com.jaldavan.home.team;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TeamMemberModel<T> extends BasePagingModel {

    private Disposable disposable;

    /**
     * clanId, gameType and myRule must be set before refresh or loadMore, since every request
     * reads them.
     */
    public String clanId = "0";//战队ID
    public String gameType = "0";//游戏类型
    public String size = "10";
    public String myRule = "0";
    @Override
    protected void load() {
        disposable = EasyHttp.post("/clan/queryClanMemberList")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(mCruPage))
                .params("size", size)
                .params("clanId", clanId)
                .params("gameType", gameType)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<MemberItemData>>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                        DToastX.showXex(EasyHttp.getContext(), e);
                    }

                    @Override
                    public void onSuccess(List<MemberItemData> response) {
                        int listLen = response.size();
                        if (listLen > 0)
                            for(int i=0;i<response.size();i++){ response.get(i).myRule = myRule; }
                        // The second argument is true only for an empty list.
                        loadSuccess((T) response, response.size() == 0 ? true : false, isRefresh);
                    }
                });
    }

    public void loadMore(int pageNum) {
        disposable = EasyHttp.post("/clan/queryClanMemberList")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(pageNum))
                .params("size", size)
                .params("clanId", clanId)
                .params("gameType", gameType)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<MemberItemData>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(EasyHttp.getContext(), e);
                        // Steps the page back so the next loadMore asks for the same page again:
                        // if page 2 fails, mCruPage returns to 1 and the next call requests 2.
                        mCruPage--;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<MemberItemData> response) {
                        int listLen = response.size();
                        if (listLen > 0)
                            for(int i=0;i<response.size();i++){ response.get(i).myRule = myRule; }
                        loadSuccess((T) response, response.size() == 0 ? true : false, isRefresh);
                    }
                });
    }

    public void refresh() {
        // Any request still running is cancelled before the list restarts from page 0.
        EasyHttp.cancelSubscription(disposable);
        mCruPage = 0;
        isRefresh = true;
        load();
    }

    public void loadMore() {
        mCruPage++;
        isRefresh = false;
        // After refresh mCruPage is 0, so the first loadMore requests page 1; a counter still at
        // or below 0 reports an empty page without a request.
        if (mCruPage > 0)
            loadMore(mCruPage);
        else
            loadSuccess(null, true, isRefresh);
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
