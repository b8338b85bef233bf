package cn.misalor.studentapp.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import cn.misalor.studentapp.base.BaseApp;

/**
 * Toasts on the application context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows the message in the middle of the screen; isLong picks the long duration.
     */
    public static void showCenterToast(String message, boolean isLong) {
        Toast toast = Toast.makeText(BaseApp.getContext(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void ToastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
