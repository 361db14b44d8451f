/*
 * Pages through the user's ticket log. refresh cancels the pending request, resets mCruPage to 0
 * and calls load; loadMore advances mCruPage and fetches that page through loadMore(int). Both
 * paths report through BasePagingModel's loadSuccess or loadFail with the isRefresh flag, and a
 * page with zero records is reported with the empty flag set. Only the newest request's
 * subscription is kept for cancel.
 */
package com.jaldavan.user.ui.tickets;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TicketsRecordModel<T> extends BasePagingModel<T> {

   /**
    * Page size sent as a string parameter, "10" unless a caller changes it before loading.
    */
   public String size = "10";

   private Disposable disposable;

   @Override
   protected void load() {
       // Requests the page currently held in mCruPage.
       PostRequest request = EasyHttp.post("/user/queryTicketLog")
               .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
               .params("page", String.valueOf(mCruPage))
               .params("size", size)
               .cacheKey(this.getClass().getSimpleName());

        disposable = request.execute(new SimpleCallBack<List<TicketsRecordData>>() {
           @Override
           public void onError(ApiException e) {
               loadFail(e.getMessage(),isRefresh);
               DToastX.showX(EasyHttp.getContext(), e.getMessage());
           }

           @Override
           public void onSuccess(List<TicketsRecordData> recordDataList) {
               // recordDataList must be non-null here, because size() is read to decide the empty
               // flag.
               loadSuccess((T) recordDataList, recordDataList.size() == 0,isRefresh);
           }
       });
   }

    /**
     * Same request as load, but it takes the page as an argument and reports failure with showXex.
     */
    public void loadMore(int cruPage) {

        PostRequest request = EasyHttp.post("/user/queryTicketLog")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("page", String.valueOf(cruPage))
                .params("size", size)
                .cacheKey(this.getClass().getSimpleName());

        disposable = request.execute(new SimpleCallBack<List<TicketsRecordData>>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(EasyHttp.getContext(), e);
                // The failed page is asked for again on the next load-more.
                mCruPage--;
                loadFail(e.getMessage(),isRefresh);
            }

            @Override
            public void onSuccess(List<TicketsRecordData> recordDataList) {

                loadSuccess((T) recordDataList, recordDataList.size() == 0,isRefresh);
            }
        });
    }

   public void refresh(){
       // Restarts at page 0, so the next loadMore asks for page 1. A load-more still on its way is
       // dropped: its reply would be taken for this refresh.
       EasyHttp.cancelSubscription(disposable);
       mCruPage = 0;
       isRefresh = true;

       load();
   }

    /**
     * The else branch runs only when mCruPage was below zero before the increment; it reports an
     * empty result without sending a request.
     */
    public void loadMore() {
        mCruPage++;
        // Marks the outcome as a load-more for loadSuccess and loadFail.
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
       // Also cancels the stored subscription so the pending request stops.
       EasyHttp.cancelSubscription(disposable);
   }
}
