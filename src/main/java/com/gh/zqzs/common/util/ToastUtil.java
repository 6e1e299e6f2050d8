package com.gh.zqzs.common.util;

/**
 * The toasts of {@link ToastUtils} under the name some callers use, with their kinds of message.
 */
public class ToastUtil extends ToastUtils {

    public static void showError(String str) {
        showShortToastAsync(str);
    }

    public static void showSuccess(String str) {
        showShortToastAsync(str);
    }

    public static void showWarning(String str) {
        showShortToastAsync(str);
    }

    public static void toast(String str) {
        showShortToastAsync(str);
    }
}
