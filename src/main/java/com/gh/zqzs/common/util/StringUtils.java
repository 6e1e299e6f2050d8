/*
 * String helpers for joining, repeating, recognising boolean text, formatting floats without
 * needless zeros, and masking the middle of a string.
 */
package com.gh.zqzs.common.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {
    public static String concat(String... args) {
        //计算出需要创建StringBuilder的字符长度
        int len = 0;
        for (int i = 0; i < args.length; i++) {
            // Null arguments add nothing to the capacity, yet append still writes them as "null",
            // and the builder grows to fit.
            len += args[i] == null ? 0 : args[i].length();
        }
        //创建StringBuilder
        StringBuilder sb = new StringBuilder(len);
        //将args里面的字符串拼接起来放入StringBuilder
        for (int i = 0; i < args.length; i++) {
            sb.append(args[i]);
        }
        return sb.toString();
    }

    public static String repeat(String c, int length) {
        StringBuilder sb = new StringBuilder();
        // A length of zero or less gives "".
        for (int i = 0; i < length; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    public static boolean isBooleanString(String value) {
        // value must not be null, unlike the argument to isTrueString.
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false");
    }

    public static boolean isTrueString(String string) {
        return string != null && string.equalsIgnoreCase("true");
    }

    public static String formatFloat(float f) {
        // Whole values drop the ".0": 3.0f gives "3", while 2.5f gives "2.5".
        if (f == Math.ceil(f)) {
            return (int) f + "";
        } else {
            return f + "";
        }
    }

    public static String formatDecimal2(float f) {
        // The float's exact binary value is rounded to two places, then trailing zeros are
        // stripped: 0.125f gives "0.12", and 2.0f gives "2".
        BigDecimal decimal = new BigDecimal(f);
        return decimal.setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * 保留前3位和后4位, 中间部分替换为4个*
     *
     * @param originText 所有内容
     * @return 隐藏后的内容, 出错时返回原内容
     */
    public static String maskMiddle(String originText) {
        try {
            if (TextUtils.isEmpty(originText)) {
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder(originText);
            // Keeps 3 leading and 4 trailing characters around exactly four stars, so
            // "13812345678" becomes "138****5678". A 7-character input just gets the stars
            // inserted. Shorter input makes replace throw, and the original is returned.
            return stringBuilder.replace(3, stringBuilder.length() - 4, repeat("*", 4)).toString();
        } catch (Exception e) {
        }
        return originText;
    }
}
