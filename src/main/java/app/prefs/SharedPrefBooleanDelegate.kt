/*
 * Backs a nullable Boolean property with one SharedPreferences key, used through Kotlin's by
 * delegation. getValue returns the stored boolean when the key exists and defaultValue otherwise.
 * If the stored entry has another type, it retries it as a string before giving up. setValue
 * stores the boolean, or removes the key for null, so a later read returns defaultValue again.
 * Every access goes straight to the preferences object, with no local copy.
 */
package app.prefs

import android.content.SharedPreferences
import com.gh.zqzs.common.util.JsonUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Each instance binds to a single key; with a blank key, reads return defaultValue and writes do
 * nothing.
 */
@Suppress("UNCHECKED_CAST")
class SharedPrefBooleanDelegate(private val preferences: SharedPreferences, private val key: String,
                               private val defaultValue: Boolean?) : ReadWriteProperty<Any, Boolean?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
        // A missing key returns defaultValue without reading the store, so a null defaultValue
        // makes an unset property read as null.
        if (key.isNotBlank()
            && preferences.contains(key)) {
            val valueClass: KClass<*> = Boolean::class
            try {
                // With valueClass set to Boolean::class, the value comes from getBoolean. If the key holds
                // a non-boolean value, getBoolean throws ClassCastException, which the catch below
                // handles.
                when (valueClass) {
                    // Because contains(key) passed above, the fallback argument only fills
                    // getBoolean's primitive parameter, where a null defaultValue becomes false.
                    Boolean::class -> return preferences.getBoolean(key, defaultValue ?: false)
                    Int::class -> return preferences.getInt(key, defaultValue as Int) as Boolean
                    Float::class -> return preferences.getFloat(key, defaultValue as Float) as Boolean
                    Long::class -> return preferences.getLong(key, defaultValue as Long) as Boolean
                    String::class -> {
                        val value = preferences.getString(key, null) as? Boolean
                        return value ?: defaultValue
                    }
                    Double::class -> {
                        val value = preferences.getString(key, null)?.toDouble() as? Boolean
                        return value ?: defaultValue
                    }
                    Byte::class -> return preferences.getInt(key, (defaultValue as Byte).toInt()).toByte() as Boolean
                    Char::class -> return preferences.getInt(key, (defaultValue as Char).toInt()).toChar() as Boolean
                }
                // Any other type is stored as JSON
                val v = preferences.getString(key, null)
                if (v != null) {
                    val value = JsonUtils.fromJson(v, Boolean::class.java)
                    return value ?: defaultValue
                }
                return defaultValue
            } catch (e: Throwable) {
                // The stored value has another type: try to read it back from its string form
                try {
                    // Reached only when the typed read threw, for example when the key holds a
                    // String.
                    when (valueClass) {
                        Boolean::class -> {
                            // String.toBoolean is true only for "true" in any letter case: "TRUE"
                            // reads as true, "yes" or "1" read as false, and a null string gives
                            // defaultValue. If the key holds an Int or another non-string type,
                            // getString throws and the inner catch returns defaultValue.
                            return preferences.getString(key, null)?.toBoolean() ?: defaultValue
                        }
                        Int::class -> {
                            return preferences.getString(key, null)?.toInt() as? Boolean ?: defaultValue
                        }
                        Float::class -> {
                            return preferences.getString(key, null)?.toFloat() as? Boolean ?: defaultValue
                        }
                        Long::class -> {
                            return preferences.getString(key, null)?.toLong() as? Boolean ?: defaultValue
                        }
                        String::class -> {
                            return preferences.getString(key, null) as? Boolean ?: defaultValue
                        }
                        Double::class -> {
                            return preferences.getString(key, null)?.toDouble() as? Boolean ?: defaultValue
                        }
                        Byte::class -> {
                            return preferences.getString(key, null)?.toByte() as? Boolean ?: defaultValue
                        }
                        Char::class -> {
                            return preferences.getString(key, null)?.toInt()?.toChar() as? Boolean ?: defaultValue
                        }
                    }
                    val v = preferences.getString(key, null)
                    if (v != null) {
                        val value = JsonUtils.fromJson(v, Boolean::class.java)
                        return value ?: defaultValue
                    }
                    return defaultValue
                } catch (e: Throwable) {
                    // A second failure also yields defaultValue, so a bad stored value shows up as
                    // the default rather than as an exception.
                    return defaultValue
                }
            }
        }
        return defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
        // Assignments under a blank key are dropped.
        if (key.isNotBlank()) {
            val newValue: Any? = value
            // The edit is published with apply, which updates the in-memory values at once, writes
            // to disk in the background and reports no errors.
            preferences.edit().run {
                when {
                    // Assigning null removes the key instead of storing a marker, so the next
                    // getValue sees contains(key) false and returns defaultValue.
                    newValue == null || (newValue is String && newValue.isBlank()) -> remove(key)
                    // Every non-null Boolean lands here, which matches the getBoolean read path.
                    newValue is Boolean -> putBoolean(key, newValue)
                    newValue is Int -> putInt(key, newValue)
                    newValue is Float -> putFloat(key, newValue)
                    newValue is Long -> putLong(key, newValue)
                    newValue is String -> putString(key, newValue)
                    newValue is Double -> putString(key, newValue.toString())
                    newValue is Byte -> putInt(key, newValue.toInt())
                    newValue is Char -> putInt(key, newValue.toInt())
                    else -> {
                        val json = JsonUtils.toJson(newValue)
                        putString(key, json)
                    }
                }
            }.apply()
        }
    }
}
