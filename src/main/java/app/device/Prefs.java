/*
 * Static helpers over one private SharedPreferences file named "zq_gid". Missing strings read as
 * "", and writes use apply, so they reach memory at once and disk asynchronously.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

public final class Prefs {
    /**
     * UTF_8 文本字符集
     */
    final static Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Created on first use from the application context and reused for every later call, whatever
     * context is passed.
     */
    private static SharedPreferences prefs;

    /**
     * Trims, encodes as UTF-8 and then as Base64 with no line breaks. Example: " ab " gives
     * "YWI=". Null or empty gives "".
     */
    public static String base64Encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return Base64.encodeToString(value.trim().getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public static boolean getBoolean3(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("zq_gid", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    static String getString3(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void putBoolean3(Context context, String key, Boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    static void putString3(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
