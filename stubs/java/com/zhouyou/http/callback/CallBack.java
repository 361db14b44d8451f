// Stand-in for EasyHttp's request callback (com.zhouyou.http). All methods are called on the main looper.
// The response type is read from the subclass's type argument (e.g. new SimpleCallBack<List<X>>() {}).
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
