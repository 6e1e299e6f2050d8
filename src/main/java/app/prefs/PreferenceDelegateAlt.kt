/*
 * Ties a delegated property to a single SharedPreferences key: writes go through an Editor chosen
 * by the value's runtime type, and reads come back as a Boolean. A null or blank string clears the
 * entry instead of storing it. A read tries getBoolean first, then parses a string entry, and
 * returns defaultValue if neither works. With a blank key, writes do nothing and reads give the
 * default.
 */
package app.prefs

import android.content.SharedPreferences
import com.gh.zqzs.common.util.JsonUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * The key is fixed per delegate, and defaultValue answers every read that finds no usable entry.
 */
class PreferenceDelegateAlt(private val preferences: SharedPreferences,
                            private val key: String,
                            private val defaultValue: Any?) : ReadWriteProperty<Any, Any?> {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        // Skipping writes for blank keys keeps reads and writes consistent, because getValue also
        // returns the default for such keys.
        if (key.isBlank())
            return

        var editor = preferences.edit()
        // A string counts as empty when it is blank, so "" and " " both lead to editor.remove(key)
        // instead of a put.
        if (value != null && (value !is String || value.isNotBlank()))
            // Double goes through toString (2.0 is saved as "2.0"), Byte becomes an Int, and
            // anything not listed is serialized with JsonUtils.toJson.
            editor = when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Float -> editor.putFloat(key, value)
                is Long -> editor.putLong(key, value)
                is String -> editor.putString(key, value)
                is Double -> editor.putString(key, value.toString())
                is Byte -> editor.putInt(key, value.toInt())
                is Char -> {
                    // Chars are saved as their numeric code, for example 'a' as 97.
                    editor.putInt(key, value.toInt())
                }
                else -> editor.putString(key, JsonUtils.toJson(value))
            }
        else
            editor.remove(key)
        // The edit is committed with apply, so disk writing is not awaited, though the in-memory
        // map already holds the change.
        editor.apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        var result = defaultValue

        // Returning early for absent keys means getBoolean is only called on entries that exist.
        if (key.isBlank() || !preferences.contains(key))
            return result

        // The stored value is always read as a Boolean
        val type: KClass<*> = Boolean::class
        // Any exception from the typed read, such as a ClassCastException when the entry holds a
        // String, moves control to the fallback in the catch.
        try {
            with(type) {
                when (this) {
                    // getBoolean throws when the stored entry has another type, which falls
                    // through to the string fallback below.
                    Boolean::class -> return preferences.getBoolean(key, result as? Boolean ?: false)
                    Int::class -> result = preferences.getInt(key, result as Int) as Boolean
                    Float::class -> result = preferences.getFloat(key, result as Float) as Boolean
                    Long::class -> result = preferences.getLong(key, result as Long) as Boolean
                    String::class -> result = preferences.getString(key, null) as? Boolean ?: return defaultValue
                    Double::class -> result = (preferences.getString(key, null))?.toDouble() as? Boolean ?: return defaultValue
                    Byte::class -> result = preferences.getInt(key, (result as Byte).toInt()).toByte() as Boolean
                    Char::class -> result = preferences.getInt(key, (result as Char).code).toChar() as Boolean
                    else -> {
                        val json = preferences.getString(key, null) ?: return defaultValue
                        result = JsonUtils.fromJson(json, Boolean::class.javaObjectType) ?: return defaultValue
                    }
                }
            }
        } catch (e: Throwable) {
            // Fall back to parsing a value stored as a string
            try {
                with(type) {
                    when (this) {
                        // A string entry becomes true only for "true" in any case; "false", "1" or
                        // "on" all read as false, and a null string returns the default.
                        Boolean::class -> result = (preferences.getString(key, null))?.toBoolean() ?: return defaultValue
                        Int::class -> result = (preferences.getString(key, null))?.toInt() as? Boolean ?: return defaultValue
                        Float::class -> result = (preferences.getString(key, null))?.toFloat() as? Boolean ?: return defaultValue
                        Long::class -> result = (preferences.getString(key, null))?.toLong() as? Boolean ?: return defaultValue
                        String::class -> result = (preferences.getString(key, null)) as? Boolean ?: return defaultValue
                        Double::class -> result = (preferences.getString(key, null))?.toDouble() as? Boolean ?: return defaultValue
                        Byte::class -> result = (preferences.getString(key, null))?.toByte() as? Boolean ?: return defaultValue
                        Char::class -> result = (preferences.getString(key, null))?.toInt()?.toChar() as? Boolean ?: return defaultValue
                        else -> {
                            val json = preferences.getString(key, null) ?: return defaultValue
                            result = JsonUtils.fromJson(json, Boolean::class.javaObjectType) ?: return defaultValue
                        }
                    }
                }
            } catch (e: Throwable) {
                // Both reads failed, for example because the entry is a Long, so the default is
                // returned.
                return defaultValue
            }
        }

        // Only the string-parsing path reaches this return, with result set to the parsed Boolean.
        return result
    }
}
