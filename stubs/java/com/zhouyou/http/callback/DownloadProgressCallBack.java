// Stand-in for EasyHttp's download callback (com.zhouyou.http): progress via update(), then onComplete(path)
// with the saved file. All methods are called on the main looper.
package com.zhouyou.http.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onCompleted() {
    }
}
