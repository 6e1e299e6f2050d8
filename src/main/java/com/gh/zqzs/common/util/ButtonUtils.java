/*
 * Reports a call as a fast repeat when it comes within 1000 ms of the previous call, counting
 * calls from every button together.
 */
package com.gh.zqzs.common.util;

/**
 * <p>
 * 判断按钮快速单击
 */
public class ButtonUtils {
    private static long lastClickTime;

    /**
     * 判断按钮快速单击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean flag = time - lastClickTime < 1000;
        lastClickTime = time;
        return flag;
    }


}
