/*
 * Exposes persisted download, launch and playback settings as plain properties of a singleton,
 * each backed by a typed delegate over one SharedPreferences instance. Every read goes through a
 * delegate's getValue, which falls back to the declared default when the key is blank, absent or
 * unreadable. Every write goes through setValue and is committed with apply(). The int, long and
 * boolean delegates retry a failed typed read by parsing a stored string, and sets are kept as
 * JSON text. isAutoDownloadAllowed combines the stored mode string with the current network state.
 */
package app.prefs

import android.content.SharedPreferences
import com.gh.zqzs.App
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.SpUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object DownloadSettings {
    /**
     * Although lazy, this is resolved as soon as the object initializes, because each delegate
     * property below is constructed with it.
     */
    private val preferences by lazy {
        SpUtils.getPreferences()
    }
    private class SharedPrefBooleanDelegate(
        private val preferences: SharedPreferences,
        private val key: String, private val default: Boolean
    ): ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            // The contains check means a missing key yields this delegate's default, not whatever
            // another writer would expect.
            if (key.isBlank() || !preferences.contains(key)) return default
            return try {
                // The inner catch handles a typed read that throws, such as a value stored as a
                // string, by reading the string instead. Note that toBoolean never throws: "TRUE"
                // gives true, but "yes" gives false rather than the default.
                try {
                    preferences.getBoolean(key, default)
                } catch (e: Throwable) {
                    // value may have been stored as a string
                    preferences.getString(key, null)?.toBoolean() ?: default
                }
            } catch (ignore: Throwable) {
                default
            }
        }
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            // Blank keys are never written, which matches getValue never reading them.
            if (key.isBlank()) return
            preferences.edit()
                .putBoolean(key, value)
                .apply()
        }
    }

    private class SharedPrefIntDelegate(
        private val preferences: SharedPreferences,
        private val key: String, private val default: Int
    ): ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int {
            if (key.isBlank() || !preferences.contains(key)) return default
            return try {
                // For example, a stored string "5" makes getInt throw, then "5".toInt() returns 5.
                // A stored "abc" makes toInt throw, and the outer catch returns the default.
                try {
                    preferences.getInt(key, default)
                } catch (e: Throwable) {
                    // value may have been stored as a string
                    preferences.getString(key, null)?.toInt() ?: default
                }
            } catch (ignore: Throwable) {
                default
            }
        }
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            if (key.isBlank()) return
            preferences.edit()
                .putInt(key, value)
                .apply()
        }
    }

    private class StringPrefDelegate(
        private val preferences: SharedPreferences,
        private val key: String, private val default: String
    ): ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            if (key.isBlank() || !preferences.contains(key)) return default
            return try {
                preferences.getString(key, null) ?: default
            } catch (ignore: Throwable) {
                default
            }
        }
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            if (key.isBlank()) return
            preferences.edit()
                .run {
                    // A blank value removes the key, so the next read returns the default. For
                    // example, setting videoAutoPlayMode to "" makes it read back as "WIFI_ONLY".
                    if (value.isBlank()) remove(key)
                    else putString(key, value)
                }.apply()
        }
    }

    private class LongPrefDelegate(
        private val preferences: SharedPreferences,
        private val key: String, private val default: Long
    ): ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long {
            if (key.isBlank() || !preferences.contains(key)) return default
            return try {
                try {
                    preferences.getLong(key, default)
                } catch (e: Throwable) {
                    // value may have been stored as a string
                    preferences.getString(key, null)?.toLong() ?: default
                }
            } catch (ignore: Throwable) {
                default
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            if (key.isBlank()) return
            preferences.edit().putLong(key, value).apply()
        }
    }

    // Sets are stored as JSON strings
    private class SetPrefDelegate(
        private val preferences: SharedPreferences,
        private val key: String, private val default: Set<String>
    ): ReadWriteProperty<Any, Set<String>> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Set<String> {
            if (key.isBlank() || !preferences.contains(key)) return default
            return try {
                preferences.getString(key, null)?.let {
                    // The cast is unchecked because generics are erased, so element types are not
                    // verified here. A null parse result falls through to the default.
                    @Suppress("UNCHECKED_CAST")
                    JsonUtils.fromJson(it, Set::class.java) as Set<String>?
                } ?: default
            } catch (ignore: Throwable) {
                default
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>) {
            if (key.isBlank()) return
            // Stored as a string so that getValue's getString read finds the same type.
            preferences.edit().putString(key, JsonUtils.toJson(value)).apply()
        }
    }

    /**
     * -1L marks that no start time has been recorded yet.
     */
    var firstStartTime by LongPrefDelegate(preferences, "first_start_time", -1L)
    var launchScreenNumber by SharedPrefIntDelegate(preferences, "launchScreenNumber", 0)
    var downloadTipsByNotWifi by SharedPrefBooleanDelegate(preferences, "network", false)
    var installGuideShowCount by SharedPrefIntDelegate(preferences, "install_guide_show_count", 0)
    var gameIdsByHaveClose by SetPrefDelegate(preferences, "game_ids_by_have_close", emptySet())
    var hasRequestInstalledListPermission by SharedPrefBooleanDelegate(preferences, "request_installed_list", false)
    var isAllowGetInstalledList by SharedPrefBooleanDelegate(preferences, "isAllowGetInstalledList", false)
    var debugChannel by StringPrefDelegate(preferences, "debugChannel", "")
    var autoDownloadOnWifiAfterLaunch by SharedPrefBooleanDelegate(preferences, "autoDownloadOnWifiAfterLaunch", true)
    /**
     * Holds the name of a NetworkMode constant and is read by isAutoDownloadAllowed.
     */
    var videoAutoPlayMode by StringPrefDelegate(preferences, "videoAutoPlayMode", "WIFI_ONLY")

    /**
     * Resolves the stored name with valueOf, which throws for an unknown name, so anything
     * unrecognised behaves as WIFI_ONLY. For example, "OFF" gives false, "ALL" gives true, and
     * "bogus" defers to the Wi-Fi check on the application context.
     */
    fun isAutoDownloadAllowed(): Boolean {
        return when (try {
            NetworkMode.valueOf(videoAutoPlayMode)
        } catch (e: Exception) {
            NetworkMode.WIFI_ONLY
        }) {
            NetworkMode.OFF -> false
            NetworkMode.ALL -> true
            NetworkMode.WIFI_ONLY -> NetworkUtils.isWifi(App.context)
        }
    }
}
