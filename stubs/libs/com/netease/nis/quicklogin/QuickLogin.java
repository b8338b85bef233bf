/*
 * Stand-in for NetEase quick login's QuickLogin, written for this project from the app's calls
 * (LoginActivity, AccountSecurityActivity): getInstance, setUnifyUiConfig, prefetchMobileNumber,
 * onePass, quitActivity. No carrier number can be had here, so prefetch and one-pass report
 * failure through their listener (on the main thread) and the app falls back to SMS or password
 * login.
 */
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {

    private static final String NO_CARRIER_MSG = "carrier one-pass login is unavailable: no carrier number";

    private static QuickLogin instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String businessId;
    private UnifyUiConfig uiConfig;

    private QuickLogin(String businessId) {
        this.businessId = businessId;
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin(businessId);
        } else {
            instance.businessId = businessId;
        }
        return instance;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        uiConfig = config;
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        final String token = newToken();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetMobileNumberError(token, NO_CARRIER_MSG);
                }
            }
        });
    }

    public void onePass(final QuickLoginTokenListener listener) {
        final String token = newToken();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetTokenError(token, NO_CARRIER_MSG);
                }
            }
        });
    }

    /** Closes the authorization page; this stand-in never opens one. */
    public void quitActivity() {
    }

    /** A fresh id for one request, as handed to the listeners. */
    private String newToken() {
        return businessId + "-" + UUID.randomUUID().toString().replace("-", "");
    }
}
