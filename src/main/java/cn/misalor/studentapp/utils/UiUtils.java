/*
 * Fetches strings, string arrays, colours and drawables by resource id through BaseApp's
 * application context, so callers need no Context of their own. An unknown id throws
 * Resources.NotFoundException.
 */
package cn.misalor.studentapp.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.misalor.studentapp.base.BaseApp;

/**
 * Resources read through the application context.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static String getString(int resId) {
        return BaseApp.getContext().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return BaseApp.getContext().getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApp.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApp.getContext(), resId);
    }
}
