/*
 * Reads and writes plain text on the system clipboard, using the legacy text clipboard below
 * Honeycomb and the ClipData clipboard from Honeycomb on. Reading uses the application context of
 * the context passed in, while writing uses the App singleton's context. Failures are swallowed: a
 * read returns null and a write returns false.
 */
package com.gh.zqzs.common.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

import com.gh.zqzs.App;

public class ClipboardUtils {

    /**
     * Returns null when the context is null, when its application context can't be obtained or is
     * null, when the clipboard holds no usable text, or when any clipboard call throws.
     */
    public static String getClipboardText(Context context) {
        if (context == null) {
            return null;
        }
        Context applicationContext = null;
        try {
            applicationContext = context.getApplicationContext();
        } catch (Exception ignored) {
        }
        if (applicationContext == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            try {
                ClipboardManager cm = (ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm.hasText()) {
                    return cm.getText().toString();
                }
            } catch (Exception ignored) {
            }
            return null;
        } else {
            try {
                android.content.ClipboardManager cm = (android.content.ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only a primary clip whose description lists plain text is read; any other clip
                // yields null.
                if (cm.hasPrimaryClip() && cm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    StringBuilder tmpString = new StringBuilder();
                    ClipData clip = cm.getPrimaryClip();
                    // Each item's text is appended with no separator, so items "ab" and "cd" give
                    // "abcd"; an item with null text appends the four characters "null".
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        tmpString.append(clip.getItemAt(i).getText());
                    }
                    return tmpString.toString();
                }
            } catch (Exception ignored) {
            }
            return null;
        }
    }

    /**
     * The label is used only as the ClipData label on Honeycomb and later; the legacy clipboard
     * ignores it. Returns true unless a clipboard call throws.
     */
    public static boolean copyToClipboard(CharSequence label, String content) {
        Context applicationContext = App.instance.getApplicationContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            try {
                ClipboardManager cm = (ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(content);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            try {
                android.content.ClipboardManager cm = (android.content.ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(label, content));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static boolean copyText(String content) {
        return copyToClipboard("simple text", content);
    }
}
