/*
 * Stand-in for okhttputils' OkHttpUtils, written for this project from the app's calls:
 * OkHttpUtils.get() / OkHttpUtils.post() builders over OkHttp 3, whose callbacks are delivered on
 * the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler;

    private OkHttpUtils(OkHttpClient client) {
        okHttpClient = client;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return instance;
    }

    /** Starts a GET request: url, headers and params, then build().execute(callback). */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Starts a form-encoded POST request: url, headers and params, then build().execute(callback). */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Runs the task on the main thread, where every callback method is called. */
    public void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }
}
