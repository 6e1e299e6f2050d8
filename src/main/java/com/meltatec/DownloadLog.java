/*
 * Writes download messages at error priority under one fixed tag, gated by the public enabled
 * flag; log also puts the request's referer in front of the message.
 */
package com.meltatec;

import android.util.Log;

public class DownloadLog {

    public static boolean enabled = true;

    public static void log(DownloadRequest task, String msg) {
        if (enabled) {
            logMessage(task.getReferer() + " " + msg);
        }
    }

    public static void logMessage(String msg) {
        if (enabled) {
            Log.println(Log.ERROR, "DownloadLog", msg);
        }
    }
}
