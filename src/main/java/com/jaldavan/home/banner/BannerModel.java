/*
 * Fetches the banner list over HTTP and reports the result through BaseModel's loadSuccess or
 * loadFail. load starts the request and keeps its Disposable. refresh repeats load. cancel first
 * runs the base cancel and then drops that subscription.
 */
package com.jaldavan.home.banner;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.main.application.GlobalData;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BannerModel<T> extends BaseModel<T> {

    /**
     * Handle of the request started by the latest load; cancel passes it to EasyHttp so a call
     * still in flight stops delivering results.
     */
    private Disposable disposable;

    @Override
    protected void load() {
        // The cache key comes from the runtime class, so this class caches under "BannerModel". An
        // interceptor built by GlobalData adds the header parameters.
        disposable = EasyHttp.post("/queryBannerList")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .execute(new SimpleCallBack<List<BannerDataViewModel>>() {

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<BannerDataViewModel> respData) {
                        // The parsed list is passed on unchanged, cast to the model's type
                        // parameter.
                        loadSuccess((T) respData);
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
