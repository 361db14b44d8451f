// Stand-in for EasyHttp's download request (com.zhouyou.http): GETs the URL with OkHttp and streams the body to
// savePath/saveName, reporting update(bytesRead, contentLength, done) and then onComplete(path) on the main looper.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.disposables.Disposable;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reports progress only when the whole percentage changes and never at the last byte, so done=true
 * comes once, from the final post, where an unknown length (-1) falls back to the bytes read.
 * onStart is posted before the task starts, and disposing mid-copy returns without an error and
 * leaves the partial file.
 */
public class DownloadRequest {
    private final String url;
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> Disposable execute(DownloadProgressCallBack<T> callBack) {
        HttpTask task = new HttpTask() {
            @Override
            void work() throws Exception {
                File target = new File(savePath, saveName);
                Request request = new Request.Builder().url(url(url)).get().build();
                long read = 0;
                long length;
                try (Response response = send(EasyHttp.getOkHttpClient(), request)) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw httpError(response);
                    }
                    length = body.contentLength();
                    File dir = target.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    long percent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            if (isDisposed()) {
                                return;
                            }
                            out.write(buffer, 0, n);
                            read += n;
                            if (length > 0 && read < length && read * 100 / length != percent) {
                                percent = read * 100 / length;
                                long bytesRead = read;
                                post(() -> callBack.update(bytesRead, length, false));
                            }
                        }
                    }
                }
                long total = read;
                long contentLength = length > 0 ? length : read;
                post(() -> {
                    callBack.update(total, contentLength, true);
                    callBack.onComplete(target.getPath());
                });
            }

            @Override
            void onFailure(ApiException e) {
                callBack.onError(e);
            }
        };
        task.post(callBack::onStart);
        return task.start();
    }
}
