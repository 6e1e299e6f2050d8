/*
 * Static wrappers that write a debug-level log entry and show a short toast at once.
 */
package com.fenvifen.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Utils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
