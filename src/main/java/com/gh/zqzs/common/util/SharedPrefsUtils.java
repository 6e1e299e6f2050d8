package com.gh.zqzs.common.util;

/**
 * The preferences of {@link SpUtils} under the name some callers use.
 */
public class SharedPrefsUtils extends SpUtils {
}
