package com.gh.zqzs.common.util;

/**
 * The preferences of {@link SpUtils} under the name some callers use.
 */
public class SPUtils extends SpUtils {

    /** Keeps the avatar of the account that signed in, by its user name. */
    public static void saveUserIcon(String username, String icon) {
        putString("sp_key_user_icon_" + username, icon);
    }
}
