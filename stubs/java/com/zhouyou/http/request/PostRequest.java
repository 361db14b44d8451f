// Stand-in for EasyHttp's POST request builder (com.zhouyou.http): a form-encoded POST to baseUrl + path
// (multipart when a file is set) through OkHttp with the request's interceptors. The body is the envelope
// {code, msg, data}: a String callback gets the whole body; any other type gets data parsed with Gson when
// code == 0, else onError(ApiException(code, msg)). Callbacks come on the main looper (see HttpTask).
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class PostRequest {
    private static final Gson GSON = new Gson();

    private final String url;
    private final HttpParams params = new HttpParams();
    private final List<Interceptor> interceptors = new ArrayList<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    /** Accepted for the API; with CacheMode.DEFAULT nothing is cached under the key. */
    public PostRequest cacheKey(String cacheKey) {
        return this;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** A file part sent as multipart; a null file is left out. */
    public PostRequest params(String key, File file, ProgressResponseCallBack callBack) {
        params.put(key, file, callBack);
        return this;
    }

    public PostRequest params(HttpParams httpParams) {
        params.put(httpParams);
        return this;
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        Type type = dataType(callBack);
        HttpTask task = new HttpTask() {
            @Override
            void work() throws Exception {
                OkHttpClient.Builder client = EasyHttp.getOkHttpClient().newBuilder();
                for (Interceptor interceptor : interceptors) {
                    client.addInterceptor(interceptor);
                }
                Request request = new Request.Builder().url(url(url)).post(body()).build();
                String json;
                try (Response response = send(client.build(), request)) {
                    if (!response.isSuccessful()) {
                        throw httpError(response);
                    }
                    ResponseBody body = response.body();
                    json = body == null ? "" : body.string();
                }
                T data = parse(json, type);
                post(() -> {
                    callBack.onSuccess(data);
                    callBack.onCompleted();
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

    /** The type argument the callback's class gives CallBack, e.g. List<X> for new SimpleCallBack<List<X>>() {}. */
    private static Type dataType(CallBack<?> callBack) {
        for (Class<?> c = callBack.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && CallBack.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String json, Type type) throws ApiException {
        boolean raw = type == String.class;
        // the envelope first: a refusal's data (often "") need not have the success type
        ApiResult<JsonElement> result = GSON.fromJson(json, TypeToken.getParameterized(ApiResult.class, JsonElement.class).getType());
        if (result == null) {
            throw new ApiException(ApiException.PARSE_ERROR, "解析错误");
        }
        if (!result.isOk()) {
            throw new ApiException(result.getCode(), result.getMsg());
        }
        if (raw) {
            // a String callback gets the whole body once the envelope says it succeeded
            return (T) json;
        }
        if (result.getData() == null || result.getData().isJsonNull()) {
            // an empty data field cannot be handed on, as with RxJava's null rule in the original
            throw new ApiException(ApiException.NULL_DATA, "NullPointerException");
        }
        return GSON.fromJson(result.getData(), type);
    }

    private RequestBody body() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : params.urlParamsMap.entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(field.getKey(), field.getValue());
        }
        for (Map.Entry<String, HttpParams.FileWrapper> part : params.fileParamsMap.entrySet()) {
            File file = part.getValue().file;
            multipart.addFormDataPart(part.getKey(), file.getName(), fileBody(file, part.getValue().callBack));
        }
        return multipart.build();
    }

    private static RequestBody fileBody(File file, ProgressResponseCallBack callBack) {
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        MediaType type = MediaType.parse(mime != null ? mime : "application/octet-stream");
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long written = 0;
                try (Source source = Okio.source(file)) {
                    for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.emitCompleteSegments();
                        written += n;
                        if (callBack != null) {
                            callBack.onResponseProgress(written, total, written == total);
                        }
                    }
                }
            }
        };
    }
}
