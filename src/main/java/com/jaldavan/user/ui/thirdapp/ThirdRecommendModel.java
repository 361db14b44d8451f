/*
 * Fetches the third-party app list with one POST that carries the shared header interceptor, and
 * reports the outcome through BaseModel's loadSuccess or loadFail. The latest request's
 * subscription is kept so cancel can stop it; refresh simply repeats load.
 */
package com.jaldavan.user.ui.thirdapp;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.user.data.ThirdApp;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ThirdRecommendModel<T> extends BaseModel<T> {
    private Disposable disposable;

    @Override
    protected void load() {
        PostRequest request = EasyHttp.post("/third/queryThirdAppList")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()));
        // Only the newest request's subscription is stored, so cancel can reach only that one.
        disposable = request.execute(new SimpleCallBack<List<ThirdApp>>() {
            @Override
            public void onError(ApiException e) {
                loadFail(e.getMessage());
            }

            @Override
            public void onSuccess(List<ThirdApp> data) {
                // Unchecked cast: the received list is passed on as whatever T the registered
                // listener expects.
                loadSuccess((T) data);
            }
        });
    }
    public void refresh(){
        load();
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
