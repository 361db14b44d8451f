/*
 * Fetches pages of waiting matches from "/queryWaitForStartMatchList", filtered by isGroup and
 * gameType, and passes results or errors to the paging base class. refresh cancels the last
 * request, resets to page 0 and reloads, while loadMore requests the next page. The filter fields
 * must be set before any load, since every request reads them.
 */
package com.jaldavan.home.game;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.home.game.viewmodel.TeamGameDataViewModel;
import com.jaldavan.main.application.GlobalData;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TeamGameModel<T> extends BasePagingModel {
    private Disposable disposable;
    public String isGroup = "0";
    public String gameType = "0";
    /**
     * Sent as the page size; the fragment treats fewer than 10 rows as the last page, so both
     * values must change together.
     */
    public String size = "10";

    @Override
    protected void load() {
        disposable = EasyHttp.post("/queryWaitForStartMatchList")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext())) //设置动态Header
                .params("page", String.valueOf(mCruPage))
                .params("size", size)
                .params("gameType", gameType)
                .params("isGroup", isGroup)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<TeamGameDataViewModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<TeamGameDataViewModel> baseDataModel) {
                        // An empty list is reported as empty, which the view model turns into the
                        // empty screen or the no-more-data footer.
                        loadSuccess((T) baseDataModel, baseDataModel.size() == 0, isRefresh);
                    }
                });
    }

    public void loadMore(int pageNum) {
        disposable = EasyHttp.post("/queryWaitForStartMatchList")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext())) //设置动态Header
                .params("page", String.valueOf(pageNum))
                .params("size", size)
                .params("gameType", gameType)
                .params("isGroup", isGroup)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<List<TeamGameDataViewModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Undoes the page increment from loadMore so the next load-more asks for
                        // the same page again.
                        mCruPage--;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(List<TeamGameDataViewModel> baseDataModel) {
                        loadSuccess((T) baseDataModel, baseDataModel.size() == 0, isRefresh);
                    }
                });
    }

    public void refresh() {
        EasyHttp.cancelSubscription(disposable);
        // Page 0 is the first page; a following loadMore then asks for page 1.
        mCruPage = 0;
        isRefresh = true;
        load();
    }

    /**
     * 拉取更多数据
     */
    public void loadMore() {
        mCruPage++;
        isRefresh = false;
        // The else branch runs only when the page was negative before the increment, and reports
        // an empty load-more without a request.
        if (mCruPage > 0) {
            loadMore(mCruPage);
        } else {
            // 加载到第0页表示，没有更多数据
            loadSuccess(null, true, isRefresh);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancels the pending request so its callback does not report after cancelling.
        EasyHttp.cancelSubscription(disposable);
    }

}
