// Stand-in for EasyHttp's request parameters (com.zhouyou.http): form fields and file parts, in the order put.
// A null value or a null file is left out.
package com.zhouyou.http.model;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, FileWrapper> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, File file, ProgressResponseCallBack callBack) {
        if (file != null) {
            fileParamsMap.put(key, new FileWrapper(file, callBack));
        }
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }

    public static class FileWrapper {
        public final File file;
        public final ProgressResponseCallBack callBack;

        FileWrapper(File file, ProgressResponseCallBack callBack) {
            this.file = file;
            this.callBack = callBack;
        }
    }
}
