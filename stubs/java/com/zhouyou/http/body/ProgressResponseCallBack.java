// Stand-in for EasyHttp's upload progress callback (com.zhouyou.http): told as a file part is written out.
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
