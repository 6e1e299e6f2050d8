/*
 * Writes text to the system clipboard as a plain-text clip labelled "text"; copyToClipboard only
 * forwards to setClipboardText.
 */
package com.fenvifen.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the system clipboard.
 */
public class Util_System_ClipboardManager {

    public static void setClipboardText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null when the service is unavailable, in which case nothing
        // is copied and no error is raised.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void copyToClipboard(Context context, String text) {
        setClipboardText(context, text);
    }
}
