/*
 * Supplies the Zego SDK app ID and app sign through two static methods that each return a fixed
 * value.
 */
package cn.misalor.studentapp.constants;

/**
 * Zego SDK credentials
 */

public final class ZegoConstants {

    public static long appID() {
        return 0L;
    }


    public static String appSign() {
        return "YOUR_ZEGO_APP_SIGN";
    }
}
