/*
 * Stand-in for okhttputils' RequestCall, written for this project from the app's calls:
 * execute(Callback) enqueues the request on OkHttp; the body is parsed off the main thread by the
 * callback's parseNetworkResponse, and onResponse or onError then runs on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public Call getCall() {
        return call;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        // Every callback gets id 0 here. The real okhttputils passes the id set on the request
        // builder with id(int), and it also calls the callback's onBefore and onAfter, which this
        // stub never does.
        final int id = 0;
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                deliverError(utils, callback, failedCall, e, id);
            }

            @Override
            public void onResponse(Call okCall, Response response) {
                try {
                    if (okCall.isCanceled()) {
                        deliverError(utils, callback, okCall, new IOException("Canceled"), id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(utils, callback, okCall,
                                new IOException("request failed, HTTP status " + response.code()), id);
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    utils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(utils, callback, okCall, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    @SuppressWarnings("rawtypes")
    private static void deliverError(OkHttpUtils utils, final Callback callback, final Call call,
            final Exception e, final int id) {
        if (callback == null) {
            return;
        }
        utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
