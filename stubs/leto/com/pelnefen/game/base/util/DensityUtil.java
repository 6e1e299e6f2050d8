// Stand-in for the Leto ad base library's DensityUtil (missing beside com.pelnefen.game.base.ad; not served here):
// dp to pixels.
package com.pelnefen.game.base.util;

import android.content.Context;

public class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
