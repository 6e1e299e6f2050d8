/*
 * Flags any call made less than 1000 ms after the previous call; every call, rapid or not, resets
 * the shared timer.
 */
package com.gh.zqzs.common.util;

public class RapidClickUtils {
    private static long lastClickTime;

    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        boolean result = (time - lastClickTime < 1000);
        lastClickTime = time;
        return result;
    }
}
