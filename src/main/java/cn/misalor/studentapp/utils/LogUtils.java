package cn.misalor.studentapp.utils;

import android.util.Log;

/**
 * Error-level logging under the caller's tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
