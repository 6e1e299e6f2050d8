/*
 * Holds the UTF-8 charset shared by the reader and writers, plus string access to a private "Gid"
 * preferences file. Its prefs handle is cached statically on first use.
 */
package com.gh.gid;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.Charset;

final class Util {
    static final Charset UTF_8 = Charset.forName("UTF-8");

    private static SharedPreferences prefs = null;

    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            // The application context is used, so caching the handle does not keep the first
            // caller's context alive.
            prefs = context.getApplicationContext().getSharedPreferences("Gid", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getString2(Context context, String key) {
        // A missing key returns an empty string, which GidHelper treats as "not stored".
        return getPrefs(context).getString(key, "");
    }

    public static void putString2(Context context, String key, String value) {
        // apply() writes asynchronously, so a value read back straight away comes from the
        // in-memory preferences.
        getPrefs(context).edit().putString(key, value).apply();
    }
}
