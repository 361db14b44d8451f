/*
 * Pages the members eligible for a match by posting page, size and matchId to
 * "/match/queryClanMember". Each returned member is unchecked and stamped with the match's
 * districtService before it goes to the inherited loadSuccess, so the activity starts with nothing
 * selected and can choose a nickname per member. refresh() cancels the stored request, resets the
 * counter to 0 and reloads, and loadMore() increments the counter and fetches that page, undoing
 * the increment on failure. The public fields are filled by SelectMemberViewModel.loadData before
 * load().
 */
package com.jaldavan.home.team.select;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.home.team.MemberItemSelectData;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 比赛报名选择成员M层
 */
public class SelectMemberModel<T> extends BasePagingModel {
    /**
     * Holds the latest request only; it is replaced on every load, so refresh and cancel act on
     * the newest one.
     */
    private Disposable disposable;

    public String gameType = "0";//游戏类型
    public String size = "10";
    public String matchId = "0";
    /**
     * Copied into each member; initMatchNames in the activity reads "1" as the qqNick case.
     */
    public String districtService = "0";//游戏区服类型

    @Override
    protected void load() {
        PostRequest request =
                EasyHttp.post("/match/queryClanMember")
                        .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                        .params("page", mCruPage + "")
                        .params("size", size)
                        .params("matchId", matchId)
                        .cacheKey(getClass().getSimpleName());

        disposable = request.execute(new SimpleCallBack<List<MemberItemSelectData>>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(EasyHttp.getContext(), e);
                loadFail(e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(List<MemberItemSelectData> memberItemDataList) {
                //填充默认区服类型
                for (int i = 0; i < memberItemDataList.size(); i++) {
                    // Reset on every page, so rows appended by load more also start unchecked.
                    memberItemDataList.get(i).isChecked = false;
                    memberItemDataList.get(i).districtService = districtService;
                }
                // An empty page becomes noData, which means an empty screen on refresh or a
                // no-more-data footer on load more.
                loadSuccess((T) memberItemDataList, memberItemDataList.size() == 0, isRefresh);
            }
        });
    }

    public void loadMore(int pageNum) {
        PostRequest request =
                EasyHttp.post("/match/queryClanMember")
                        .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                        .params("page", pageNum + "")
                        .params("size", size)
                        .params("matchId", matchId)
                        .cacheKey(getClass().getSimpleName());

        disposable = request.execute(new SimpleCallBack<List<MemberItemSelectData>>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(EasyHttp.getContext(), e);
                // Undoes the increment from loadMore() so the next pull requests the same page
                // again.
                mCruPage--;
                loadFail(e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(List<MemberItemSelectData> memberItemDataList) {
                //填充默认区服类型
                for (int i = 0; i < memberItemDataList.size(); i++) {
                    memberItemDataList.get(i).isChecked = false;
                    memberItemDataList.get(i).districtService = districtService;
                }
                loadSuccess((T) memberItemDataList, memberItemDataList.size() == 0, isRefresh);
            }
        });
    }

    public void refresh() {
        // Cancels the previous request before restarting, so a slow older page is not delivered
        // into the fresh list.
        EasyHttp.cancelSubscription(disposable);
        mCruPage = 0;
        isRefresh = true;
        load();
    }

    public void loadMore() {
        mCruPage++;
        isRefresh = false;
        // From counter 0 after refresh, the first pull requests page 1; the else branch reports no
        // data without sending a request.
        if (mCruPage > 0) {
            loadMore(mCruPage);
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Also cancels the request this class holds.
        EasyHttp.cancelSubscription(disposable);
    }
}
