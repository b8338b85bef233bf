package cn.misalor.studentapp.utils;

/**
 * Guards against repeated taps: each check passes only when enough time has gone by since the
 * last time it passed.
 */
public final class ClickUtils {
    private static final long CLICK_INTERVAL = 1000;
    private static final long SEND_INTERVAL = 1000;
    private static long lastClickTime = 0;
    private static long lastSendTime = 0;
    private static boolean homeCouponDialogShown = false;

    private ClickUtils() {
    }

    public static boolean isClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isSend() {
        long now = System.currentTimeMillis();
        if (now - lastSendTime >= SEND_INTERVAL) {
            lastSendTime = now;
            return true;
        }
        return false;
    }

    /**
     * True only the first time it is asked while the app runs, so the home coupon dialog shows at
     * most once per launch.
     */
    public static boolean isShowHomeCouponDialog() {
        if (homeCouponDialogShown) {
            return false;
        }
        homeCouponDialogShown = true;
        return true;
    }
}
