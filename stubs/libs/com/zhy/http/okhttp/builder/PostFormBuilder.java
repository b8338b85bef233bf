/*
 * Stand-in for okhttputils' PostFormBuilder, written for this project from the app's calls: the
 * params are sent as an application/x-www-form-urlencoded body.
 */
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    protected Request buildRequest(Headers requestHeaders) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).headers(requestHeaders).post(body.build()).build();
    }
}
