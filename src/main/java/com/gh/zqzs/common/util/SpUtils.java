/*
 * Static access to one private SharedPreferences file named "ZcBox", created lazily from the
 * application context and then reused. The *2 methods do the actual reads and writes. The other
 * getters and setters, including the Async ones, only forward to them, so every write goes through
 * apply(). When a key is absent, getters return the given default, or false, 0 or "".
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gh.zqzs.App;

public class SpUtils {
    /** Set once the server turns the first-launch (armour) mode off. */
    public static final String FIRST_LAUNCH = "sp_key_has_normal6.8.2";
    /**
     * Holds the same string as FIRST_LAUNCH under a second name.
     */
    public static final String normalKeyFlag = FIRST_LAUNCH;

    private static SharedPreferences sharedPreferences;

    public static SharedPreferences getPreferences() {
        // Built on first use, so App.Companion.getContext() must be available by then.
        if (sharedPreferences == null) {
            sharedPreferences = App.Companion.getContext().getSharedPreferences("ZcBox", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static int getInt2(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static boolean getBoolean2(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static long getLong2(String key) {
        return getPreferences().getLong(key, 0);
    }

    public static long getLongWithDefault(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static String getString2(String key) {
        // Absent keys read as "" rather than null.
        return getPreferences().getString(key, "");
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void remove2(String key) {
        // apply() updates memory at once and writes to disk in the background, so a following read
        // already sees the change.
        getPreferences().edit().remove(key).apply();
    }

    public static void putString2(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void putInt2(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void putBoolean2(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putLong2(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static String getNormalKeyFlag() {
        return FIRST_LAUNCH;
    }

    public static boolean getBoolean(String key) {
        return getBoolean2(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanWithDefault(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getBooleanWithDefault(key, defaultValue);
    }

    public static int getInt(String key, int defValue) {
        return getInt2(key, defValue);
    }

    public static long getLong(String key) {
        return getLong2(key);
    }

    public static String getString(String key) {
        return getString2(key);
    }

    public static String getString3(String key) {
        return getString2(key);
    }

    public static void remove(String key) {
        remove2(key);
    }

    public static void putString(String key, String value) {
        putString2(key, value);
    }

    public static void putString3(String key, String value) {
        putString2(key, value);
    }

    public static void putStringAsync(String key, String value) {
        // Behaves exactly like putString, since both already write through apply().
        putString2(key, value);
    }

    public static void putInt(String key, int value) {
        putInt2(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public static void putBooleanAsync(String key, boolean value) {
        putBoolean2(key, value);
    }

    public static void putLong(String key, long value) {
        putLong2(key, value);
    }

    /** The mission a game's download counts for, read back with getString(gameId). */
    public static void saveMissionId(String gameId, String missionId) {
        // The game id itself is used as the key, so it shares the key space with every other entry
        // in this file.
        putString2(gameId, missionId);
    }
}
