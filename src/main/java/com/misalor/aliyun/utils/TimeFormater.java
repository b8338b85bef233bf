package com.misalor.aliyun.utils;

import java.util.Locale;

/**
 * Player time labels.
 */
public final class TimeFormater {

    private TimeFormater() {
    }

    /**
     * Formats a position in milliseconds as "mm:ss", or "H:mm:ss" from one hour on, e.g. 65000
     * gives "01:05" and 3725000 gives "1:02:05". Negative values count as 0.
     */
    public static String formatMs(long ms) {
        long totalSeconds = Math.max(ms, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
