/*
 * Converts dp to pixels, reads screen and window sizes from display metrics or the window manager,
 * and reports whether an active network is connected. No method keeps state; each one works only
 * from the context or activity passed in.
 */
package cn.misalor.studentapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Unit conversion, screen size and connectivity helpers. Sizes are in pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28 rather than 27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Width of the display as the window manager reports it.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenPxWidth(Context context) {
        // Reads the metrics held by the context's resources, not the window manager's display as
        // getScreenWidth does.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenPxHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the display the activity's window is on.
     */
    public static int getWindowHeight(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point.y;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which reports false.
        return info != null && info.isConnected();
    }
}
