/*
 * Backs an Int property with a SharedPreferences entry. Reads return the stored int under key, or
 * defaultValue when the key is blank, absent or unreadable. Writes store the int, or remove the
 * entry when the value is null. The getter first tries getInt and, if that throws, parses a stored
 * string with toInt, so an entry saved as the text "42" still reads as 42. Each write goes through
 * one editor that is committed with apply.
 */
package app.prefs

import android.content.SharedPreferences
import com.gh.zqzs.common.util.JsonUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The delegated type is Int?, so assigning null clears the entry, while the getter's declared
 * return type Int keeps reads non-null.
 */
class IntPreferenceDelegate(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Int) : ReadWriteProperty<Any, Int?> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): Int {
        var result = defaultValue
        // A blank key counts as unset on both read and write. Checking contains first means a
        // missing entry returns defaultValue without calling any getter.
        if (key.isBlank() || !preferences.contains(key)) {
            return result
        }
        try {
            // The subject is the constant Int::class, so the match selects the Int branch, which
            // reads with getInt and passes defaultValue as its fallback.
            when (Int::class) {
                Boolean::class -> {
                    result = preferences.getBoolean(key, result as Boolean) as Int
                }
                Int::class -> {
                    result = preferences.getInt(key, result)
                }
                Float::class -> {
                    result = preferences.getFloat(key, result as Float) as Int
                }
                Long::class -> {
                    result = preferences.getLong(key, result as Long) as Int
                }
                String::class -> {
                    result = preferences.getString(key, null) as? Int ?: return defaultValue
                }
                Double::class -> {
                    result = preferences.getString(key, null)?.toDouble() as? Int
                            ?: return defaultValue
                }
                Byte::class -> {
                    result = preferences.getInt(key, (result as Byte).toInt()).toByte() as Int
                }
                Char::class -> {
                    result = preferences.getInt(key, (result as Char).code).toChar() as Int
                }
                else -> {
                    val resultStr = preferences.getString(key, null) ?: return defaultValue
                    result = JsonUtils.fromJson(resultStr, Int::class.javaObjectType) ?: defaultValue
                }
            }
        } catch (e: Throwable) {
            // The value may have been stored as a string; parse it instead
            try {
                // This runs only when the typed read threw, for example because the entry holds a
                // string. The same constant subject selects the Int branch here, which parses that
                // string with toInt.
                when (Int::class) {
                    Boolean::class -> {
                        val stored = preferences.getString(key, null)?.toBoolean()
                        result = stored as? Int ?: defaultValue
                    }
                    Int::class -> {
                        val stored = preferences.getString(key, null)?.toInt()
                        // A missing string gives defaultValue. Text that is not a valid int makes
                        // toInt throw, and the catch below turns that into defaultValue, so "7"
                        // reads as 7 and "abc" reads as defaultValue.
                        result = stored ?: defaultValue
                    }
                    Float::class -> {
                        val stored = preferences.getString(key, null)?.toFloat()
                        result = stored as? Int ?: defaultValue
                    }
                    Long::class -> {
                        val stored = preferences.getString(key, null)?.toLong()
                        result = stored as? Int ?: defaultValue
                    }
                    String::class -> {
                        val stored = preferences.getString(key, null)
                        result = stored as? Int ?: defaultValue
                    }
                    Double::class -> {
                        val stored = preferences.getString(key, null)?.toDouble()
                        result = stored as? Int ?: defaultValue
                    }
                    Byte::class -> {
                        val stored = preferences.getString(key, null)?.toByte()
                        result = stored as? Int ?: defaultValue
                    }
                    Char::class -> {
                        val stored = preferences.getString(key, null)?.toInt()?.toChar()
                        result = stored as? Int ?: defaultValue
                    }
                    else -> {
                        val stored = preferences.getString(key, null)
                        result = if (stored != null) {
                            JsonUtils.fromJson(stored, Int::class.javaObjectType) ?: return defaultValue
                        } else {
                            return defaultValue
                        }
                    }
                }
            } catch (e1: Throwable) {
                // Any failure in the fallback read ends in defaultValue, so the getter does not
                // let an exception escape to the caller.
                return defaultValue
            }
        }
        return result
    }

    /**
     * Null removes the entry, and a non-null Int is written with putInt, so assigning 5 calls
     * putInt(key, 5).
     */
    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        // With a blank key, assignment does nothing, which matches the getter returning
        // defaultValue for that key.
        if (key.isBlank()) {
            return
        }
        // Widened so the checks below cover every supported preference type
        val value: Any? = value
        val apply = preferences.edit().apply {
            // The blank-string test is checked against the widened Any? value. With an Int?
            // argument, only null reaches remove.
            if (value == null || value is String && value.isBlank()) {
                remove(key)
            } else {
                when (value) {
                    is Boolean -> {
                        putBoolean(key, value)
                    }
                    is Int -> {
                        putInt(key, value)
                    }
                    is Float -> {
                        putFloat(key, value)
                    }
                    is Long -> {
                        putLong(key, value)
                    }
                    is String -> {
                        putString(key, value)
                    }
                    is Double -> {
                        putString(key, value.toString())
                    }
                    is Byte -> {
                        putInt(key, value.toInt())
                    }
                    is Char -> {
                        putInt(key, value.toInt())
                    }
                    else -> {
                        putString(key, JsonUtils.toJson(value))
                    }
                }
            }
        }
        // apply makes the edit visible in memory immediately and persists it asynchronously, so a
        // following read through this delegate sees the new value.
        apply.apply()
    }
}
