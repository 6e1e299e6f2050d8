/*
 * Throttles repeated clicks with one static record, shared by all callers, of the time and id of
 * the last accepted click.
 */
package com.gh.zqzs.common.util;

import android.util.Log;

public class FastClickUtils {
    private static long lastClickTime;
    private static long intervalMs = 1000;
    private static int lastClickId = -1;

    public static boolean isFastClick() {
        return checkFastClick(-1, intervalMs);
    }

    /**
     * A click is fast only if it has the same id as the last accepted click and arrives less than
     * timeInterval ms after it. A fast click leaves the record unchanged, so the window counts
     * from the last accepted click. With 1000 ms, clicks at 0, 600 and 1100 give false, true,
     * false. A different id is always accepted and replaces the record.
     */
    public static boolean checkFastClick(int clickId, long timeInterval) {
        long currentClickTime = System.currentTimeMillis();
        long lastClickTime = FastClickUtils.lastClickTime;
        if ((lastClickId == clickId) && (lastClickTime > 0) && currentClickTime - lastClickTime < timeInterval) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        } else {
            FastClickUtils.lastClickTime = currentClickTime;
            FastClickUtils.lastClickId = clickId;
            return false;
        }
    }
}
