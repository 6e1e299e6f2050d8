package com.gh.zqzs.common.util;

/**
 * The screen measures of {@link ScreenUtils} under the name some callers use, with their other
 * spellings of the dp conversions.
 */
public class DensityUtils extends ScreenUtils {

    public static int px2dp(int px) {
        return pxToDp(px);
    }
}
