/*
 * Stand-in for okhttputils' request builder base, written for this project from the app's calls:
 * url(String), addHeader(String, String), addParams(String, String) and build().
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T addHeader(String key, String value) {
        headers.put(key, value == null ? "" : value);
        return self();
    }

    public T addParams(String key, String value) {
        params.put(key, value == null ? "" : value);
        return self();
    }

    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null");
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headerBuilder.add(entry.getKey(), entry.getValue());
        }
        return new RequestCall(buildRequest(headerBuilder.build()));
    }

    /** Builds the OkHttp request from url, params and the given headers. */
    protected abstract Request buildRequest(Headers requestHeaders);
}
