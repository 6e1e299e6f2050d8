/*
 * Shows toasts with a custom layout on the main thread, skipping empty text, several fixed server
 * error strings, and repeats. The async entry points filter and deduplicate the text, then post
 * the display work to the session store's main-thread executor. showToast replaces the single
 * tracked toast, while the long and short variants create a new toast on each call. The duplicate
 * state is shared by every filtered entry point, so a message shown through one path suppresses
 * the same text sent through another.
 */
package com.gh.zqzs.common.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.App;

import app.toast.SafeToast;

public class ToastUtils {
    /**
     * Used only by replaceToast, which cancels the previous toast before showing a new one.
     */
    private static Toast toast;
    private static String lastMessage = "";
    private static Long lastMessageTime = 0L;

    // The same message shown again within 2.5 seconds counts as a duplicate.
    private static boolean isDuplicateMessage(String str) {
        boolean result = false;
        if (lastMessage.equals(str)) {
            long now = System.currentTimeMillis();
            if (now - lastMessageTime <= 2500) {
                result = true;
            }
        }
        // Only a message that is not a duplicate restarts the window. A message sent at 0, 2.0 and
        // 3.0 seconds is shown, suppressed, then shown again, because 3000 ms exceeds 2500.
        if (!result) {
            lastMessage = str;
            lastMessageTime = System.currentTimeMillis();
        }
        return result;
    }

    private static void replaceToast(String content) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = SafeToast.getInstance().makeToast(App.Companion.getInstance(), content, Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.layout_toast, null, false);
        TextView textView = view.findViewById(R.id.tv_toast_content);
        textView.setText(content);
        // Despite its name, this value is in pixels from dpToPx; it offsets the toast downward
        // from the screen center.
        int gapDp = ScreenUtils.dpToPxWithContext(App.Companion.getInstance(), 40f);
        toast.setGravity(Gravity.CENTER, 0, gapDp);
        toast.setView(view);
        toast.show();
    }

    /**
     * Called directly, this method skips all filtering and must run on the main thread; the async
     * wrappers post it there.
     */
    public static void showLongToast(String content) {
        Toast toast = SafeToast.getInstance().makeToast(App.Companion.getInstance(), content, Toast.LENGTH_LONG);
        View view = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.layout_toast, null, false);
        TextView textView = view.findViewById(R.id.tv_toast_content);
        textView.setText(content);
        int gapDp = ScreenUtils.dpToPxWithContext(App.Companion.getInstance(), 40f);
        toast.setGravity(Gravity.CENTER, 0, gapDp);
        toast.setView(view);
        toast.show();
    }

    public static void showShortToast(String content) {
        Toast toast = SafeToast.getInstance().makeToast(App.Companion.getInstance(), content, Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.layout_toast, null, false);
        TextView textView = view.findViewById(R.id.tv_toast_content);
        textView.setText(content);
        int gapDp = ScreenUtils.dpToPxWithContext(App.Companion.getInstance(), 40f);
        toast.setGravity(Gravity.CENTER, 0, gapDp);
        toast.setView(view);
        toast.show();
    }

    public static void showToast(String str) {
        // The duplicate check comes last, so empty or filtered strings never change the duplicate
        // state.
        if (TextUtils.isEmpty(str) || str.equals("No Token") || str.equals("Bad Token") || str.equals("No SSYL Head Param") || str.equals("No SSYL Header Param") || str.contains("only-if-cached") || ToastUtils.isDuplicateMessage(str)) {
            return;
        }
        App.Companion.getInstance().getSessionStore().mainThread().execute(() -> replaceToast(str));
    }

    public static void showLongToastAsync(String str) {
        if (TextUtils.isEmpty(str) || str.equals("No Token") || str.equals("Bad Token") || str.equals("No SSYL Head Param") || str.equals("No SSYL Header Param") || str.contains("only-if-cached") || ToastUtils.isDuplicateMessage(str)) {
            return;
        }
        App.Companion.getInstance().getSessionStore().mainThread().execute(() -> showLongToast(str));
    }

    public static void showShortToastAsync(String str) {
        if (TextUtils.isEmpty(str) || str.equals("No Token") || str.equals("Bad Token") || str.equals("No SSYL Head Param") || str.equals("No SSYL Header Param") || str.contains("only-if-cached") || ToastUtils.isDuplicateMessage(str)) {
            return;
        }
        // The text is mapped after the duplicate check, so duplicates are judged on the raw server
        // string. Only the short async path does this mapping.
        switch (str) {
            case "Multiple Login":
                str = "您的账号已在其他设备登录";
                break;
            case "timeout":
                str = "加载超时";
                break;
        }
        final String text = str;
        App.Companion.getInstance().getSessionStore().mainThread().execute(() -> showShortToast(text));
    }

    /** The short toast under the names other callers use; the text is shown as given. */
    public static void show(String str) {
        showShortToastAsync(str);
    }

    /**
     * The context is ignored; the application instance is used for display.
     */
    public static void show(android.content.Context context, String str) {
        showShortToastAsync(str);
    }

    public static void showLocalizedToast(String str) {
        showShortToastAsync(str);
    }

    public static void showMessage(String str) {
        showShortToastAsync(str);
    }

    public static void showCancelable(String str) {
        showShortToastAsync(str);
    }

    /**
     * This goes through the long-toast path, which does no message mapping.
     */
    public static void showLong(String str) {
        showLongToastAsync(str);
    }
}
