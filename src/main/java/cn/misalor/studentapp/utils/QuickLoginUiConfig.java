package cn.misalor.studentapp.utils;

import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

/**
 * Look of the carrier one-tap login page. The SDK's own defaults are used as they are.
 */
public final class QuickLoginUiConfig {

    private QuickLoginUiConfig() {
    }

    public static UnifyUiConfig getUiConfig(Context context) {
        return new UnifyUiConfig.Builder().build(context);
    }
}
