// Stand-in for the header interceptor of the app's EasyHttp fork (com.zhouyou.http.interceptor): an OkHttp
// interceptor that sets the given headers on each request and logs the request line.
package com.zhouyou.http.interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpBaseParamsLoggingInterceptor implements Interceptor {
    private final Map<String, String> headers;

    private HttpBaseParamsLoggingInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers.Builder builder = request.headers().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.removeAll(header.getKey());
            // values such as a model or channel name may hold non-ASCII text
            builder.addUnsafeNonAscii(header.getKey(), header.getValue());
        }
        request = request.newBuilder().headers(builder.build()).build();
        Log.d("EasyHttp", request.method() + " " + request.url());
        return chain.proceed(request);
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder addHeaderParam(String key, String value) {
            if (value != null) {
                headers.put(key, value);
            }
            return this;
        }

        public HttpBaseParamsLoggingInterceptor build() {
            return new HttpBaseParamsLoggingInterceptor(new LinkedHashMap<>(headers));
        }
    }
}
