/*
 * Login-form checks: an 11-digit number pattern beginning with 1, SIM presence read from
 * TelephonyManager, and a password-length message that is empty when the password is acceptable.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class LoginUtils {

    /**
     * Exactly 11 digits with a leading 1, for example 13800000000.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^(1)\\d{10}$");

    public static boolean hasSim(Context context) {

        int simState = TelephonyManager.SIM_STATE_UNKNOWN;
        TelephonyManager manager = ((TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE));

        if (manager != null) {
            simState = manager.getSimState();
        }
        // An unknown state counts as no SIM, and so does a missing TelephonyManager.
        return simState != TelephonyManager.SIM_STATE_ABSENT
                && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * password must not be null. Length is checked after trimming; 6 to 18 characters inclusive
     * pass and get "".
     */
    public static String getPasswordError(String password) {
        String errorText = "";
        String pwString = password.trim();
        if (TextUtils.isEmpty(pwString)) {
            errorText = "未输入密码";
        } else if (pwString.length() < 6) {
            errorText = "密码至少要6位";
        } else if (pwString.length() > 18) {
            errorText = "密码不可多于18位";
        }

        return errorText;
    }
}
