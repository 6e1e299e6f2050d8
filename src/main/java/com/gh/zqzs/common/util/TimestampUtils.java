/*
 * Normalizes a timestamp to milliseconds: a ten-digit value, e.g. 1500000000, is taken as seconds
 * and multiplied by 1000.
 */
package com.gh.zqzs.common.util;

public final class TimestampUtils {

    public static final TimestampUtils INSTANCE = new TimestampUtils();

    private TimestampUtils() {
    }

    public final long toMillis(long timestamp) {
        int digitOfNumber = (int) (Math.log10(timestamp) + 1);
        return digitOfNumber == 10 ? timestamp * 1000 : timestamp;
    }
}
