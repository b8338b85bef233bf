/*
 * Stand-in for NetEase quick login's UnifyUiConfig, written for this project from the app's calls
 * (utils/QuickLoginUiConfig: new UnifyUiConfig.Builder().build(context), passed to
 * QuickLogin.setUnifyUiConfig): the look of the carrier authorization page. The app keeps the
 * defaults, and this stand-in never shows that page (no carrier number is available).
 */
package com.netease.nis.quicklogin.helper;

import android.content.Context;

public class UnifyUiConfig {

    private UnifyUiConfig() {
    }

    public static class Builder {

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
