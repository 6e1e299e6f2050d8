/*
 * Validation helpers for user input: the phone and password checks return an empty string when the
 * input is valid and a message otherwise, alongside a SIM presence check.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 规则校验工具
 */
public class RuleUtils {

    /**
     * Accepts 11 digits starting with 1, where the next two digits must form one of the listed
     * prefixes such as 13x, 145, 162 or 199; for example, 13800000000 matches and 12000000000 does
     * not.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^[1](([358][\\d])|([4][456789])|([6][2567])|([7][0-8])|([9][189]))[\\d]{8}$");

    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState;
        if (null != telephonyManager) {
            simState = telephonyManager.getSimState();
        } else {
            // A missing service is treated like SIM_STATE_UNKNOWN, whose value is 0, so both
            // unknown and absent states report no SIM.
            simState = 0;
        }
        return simState != 0 && simState != TelephonyManager.SIM_STATE_ABSENT;
    }


    /**
     * @param phone 待检验手机号
     * @return 为空表示通过检验
     */
    public static String checkPhoneNumber(String phone) {
        // Checks run in order and stop at the first failure, so an empty result means every check
        // passed.
        String msg = "";
        if (TextUtils.isEmpty(phone)) {
            msg = "\u672a\u8f93\u5165\u624b\u673a\u53f7\u7801";
        } else if (phone.length() != 11) {
            msg = "\u8bf7\u8f93\u5165\u5b8c\u6574\u768411\u4f4d\u624b\u673a\u53f7";
        } else if (!PHONE_PATTERN.matcher(phone).matches()) {
            msg = "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u6709\u8bef";
        }
        return msg;
    }

    /**
     * @param password 待检验密码
     * @return 为空表示通过检验
     */
    public static String checkPassword(String password) {
        String msg = "";
        // Limits apply to the trimmed text, so 6 to 18 characters pass and ' abc123 ' passes with
        // length 6; a null password throws NullPointerException here.
        String tempPassword = password.trim();
        if (TextUtils.isEmpty(tempPassword)) {
            msg = "\u672a\u8f93\u5165\u5bc6\u7801";
        } else if (tempPassword.length() < 6) {
            msg = "\u5bc6\u7801\u81f3\u5c11\u89816\u4f4d";
        } else if (tempPassword.length() > 18) {
            msg = "\u5bc6\u7801\u4e0d\u53ef\u591a\u4e8e18\u4f4d";
        }
        return msg;
    }

}
