/*
 * Stand-in for okhttputils' Callback, written for this project from the app's calls (net/MyCallback
 * extends it): parseNetworkResponse runs on OkHttp's thread, onResponse and onError on the main
 * thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns the successful response into the value handed to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
