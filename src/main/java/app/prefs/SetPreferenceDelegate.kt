/*
 * Backs a Set property with a SharedPreferences entry that holds the set as a JSON string. Setting
 * serialises the set with JsonUtils.toJson and putString, and null removes the entry. Reading
 * parses the string back with JsonUtils.fromJson into a Set. Reads return defaultValue when the
 * key is blank or absent, when the stored string is missing or parses to null, or when a step
 * throws. The catch block repeats the same string read and JSON parse once before giving up.
 */
package app.prefs

import android.content.SharedPreferences
import com.gh.zqzs.common.util.JsonUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Declared as Set<*>?, so the setter accepts null to clear the entry, while the getter's return
 * type Set<*> keeps reads non-null.
 */
class SetPreferenceDelegate(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Set<*>) : ReadWriteProperty<Any, Set<*>?> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): Set<*> {
        var result = defaultValue
        // Missing entries and blank keys short-circuit to defaultValue, so the parse below runs
        // only on a stored entry.
        if (key.isBlank() || !preferences.contains(key)) {
            return result
        }
        try {
            // Set::class matches none of the scalar classes listed, so the else branch runs. It
            // reads the entry as a string and parses it as JSON.
            when (Set::class) {
                Boolean::class -> {
                    result = preferences.getBoolean(key, result as Boolean) as Set<*>
                }
                Int::class -> {
                    result = preferences.getInt(key, result as Int) as Set<*>
                }
                Float::class -> {
                    result = preferences.getFloat(key, result as Float) as Set<*>
                }
                Long::class -> {
                    result = preferences.getLong(key, result as Long) as Set<*>
                }
                String::class -> {
                    val stored = preferences.getString(key, null) as? Set<*>
                    result = stored ?: return defaultValue
                }
                Double::class -> {
                    result = preferences.getString(key, null)?.toDouble() as? Set<*>
                            ?: return defaultValue
                }
                Byte::class -> {
                    result = preferences.getInt(key, (result as Byte).toInt()).toByte() as Set<*>
                }
                Char::class -> {
                    result = preferences.getInt(key, (result as Char).code).toChar() as Set<*>
                }
                else -> {
                    val stored = preferences.getString(key, null)
                    result = if (stored != null) {
                        // fromJson receives the raw Set class with no element type, so the element
                        // types depend on how JsonUtils maps the JSON. A null parse result falls
                        // back to defaultValue.
                        JsonUtils.fromJson(stored, Set::class.java) ?: return defaultValue
                    } else {
                        return defaultValue
                    }
                }
            }
        } catch (e: Throwable) {
            // The value may have been stored as a string; parse it instead
            try {
                // This is reached only when the first read threw. Again only the else branch
                // matches, so the same getString call and JSON parse are retried once.
                when (Set::class) {
                    Boolean::class -> {
                        val stored = preferences.getString(key, null)?.toBoolean()
                        result = stored as? Set<*> ?: return defaultValue
                    }
                    Int::class -> {
                        val stored = preferences.getString(key, null)?.toInt()
                        result = stored as? Set<*> ?: return defaultValue
                    }
                    Float::class -> {
                        val stored = preferences.getString(key, null)?.toFloat()
                        result = stored as? Set<*> ?: return defaultValue
                    }
                    Long::class -> {
                        val stored = preferences.getString(key, null)?.toLong()
                        result = stored as? Set<*> ?: return defaultValue
                    }
                    String::class -> {
                        val stored = preferences.getString(key, null)
                        result = stored as? Set<*> ?: return defaultValue
                    }
                    Double::class -> {
                        val stored = preferences.getString(key, null)?.toDouble()
                        result = stored as? Set<*> ?: return defaultValue
                    }
                    Byte::class -> {
                        val stored = preferences.getString(key, null)?.toByte()
                        result = stored as? Set<*> ?: return defaultValue
                    }
                    Char::class -> {
                        val stored = preferences.getString(key, null)?.toInt()?.toChar()
                        result = stored as? Set<*> ?: return defaultValue
                    }
                    else -> {
                        val stored = preferences.getString(key, null)
                        result = if (stored != null) {
                            JsonUtils.fromJson(stored, Set::class.java) ?: return defaultValue
                        } else {
                            return defaultValue
                        }
                    }
                }
            } catch (e1: Throwable) {
                // A second failure, such as an entry that cannot be read as a string or malformed
                // JSON, returns defaultValue instead of throwing.
                return defaultValue
            }
        }
        return result
    }

    /**
     * Null clears the entry. Any non-null set reaches the else branch and is stored as JSON text,
     * so setOf(1, 2) is written with putString as whatever JsonUtils.toJson produces for it.
     */
    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Set<*>?) {
        if (key.isBlank()) {
            return
        }
        // Widened so the checks below cover every supported preference type
        val value: Any? = value
        val apply = preferences.edit().apply {
            // A Set is never a String, so only null leads to remove.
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
        // apply stores the change in memory right away and writes it to disk asynchronously.
        apply.apply()
    }
}
