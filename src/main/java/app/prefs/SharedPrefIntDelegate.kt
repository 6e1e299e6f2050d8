/*
 * Stores a nullable Int property under one SharedPreferences key, for use with Kotlin's by
 * delegation. getValue returns the stored int when the key is present and defaultValue otherwise.
 * If the stored entry is not an int, it tries to parse the string form, and any failure there also
 * yields defaultValue. setValue writes with putInt, or removes the key when given null. Reads and
 * writes go to the preferences object on each access, with no local copy.
 */
package app.prefs

import android.content.SharedPreferences
import com.gh.zqzs.common.util.JsonUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * One instance serves one key; with a blank key, reads return defaultValue and writes do nothing.
 */
@Suppress("UNCHECKED_CAST")
class SharedPrefIntDelegate(private val preferences: SharedPreferences, private val key: String,
                               private val defaultValue: Int?) : ReadWriteProperty<Any, Int?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int? {
        // An absent key short-circuits to defaultValue, which may itself be null.
        if (key.isNotBlank()
            && preferences.contains(key)) {
            val valueClass: KClass<*> = Int::class
            // The 0 passed to getInt for a null defaultValue only fills its primitive parameter;
            // with contains(key) true, the stored int is returned instead.
            try {
                // With valueClass set to Int::class, the value comes from getInt. If the key holds a
                // non-int value, getInt throws ClassCastException, which the catch below handles.
                when (valueClass) {
                    Boolean::class -> return preferences.getBoolean(key, defaultValue as Boolean) as Int?
                    Int::class -> return preferences.getInt(key, defaultValue ?: 0)
                    Float::class -> return preferences.getFloat(key, defaultValue as Float) as Int?
                    Long::class -> return preferences.getLong(key, defaultValue as Long) as Int?
                    String::class -> {
                        val value = preferences.getString(key, null) as? Int
                        return value ?: defaultValue
                    }
                    Double::class -> {
                        val value = preferences.getString(key, null)?.toDouble() as? Int
                        return value ?: defaultValue
                    }
                    Byte::class -> return preferences.getInt(key, (defaultValue as Byte).toInt()).toByte() as Int?
                    Char::class -> return preferences.getInt(key, (defaultValue as Char).toInt()).toChar() as Int?
                }
                // Any other type is stored as JSON
                val v = preferences.getString(key, null)
                if (v != null) {
                    val value = JsonUtils.fromJson(v, Int::class.java)
                    return value ?: defaultValue
                }
                return defaultValue
            } catch (e: Throwable) {
                // The stored value has another type: try to read it back from its string form
                try {
                    // Reached when getInt threw, such as when the key holds a String or a Long.
                    when (valueClass) {
                        Boolean::class -> {
                            return preferences.getString(key, null)?.toBoolean() as? Int ?: defaultValue
                        }
                        Int::class -> {
                            // Parses a stored string: "42" gives 42, while "4.2", " 42" or the
                            // out-of-range "3000000000" throw NumberFormatException and end in
                            // defaultValue through the inner catch. A non-string entry such as a
                            // Long makes getString throw, with the same result.
                            return preferences.getString(key, null)?.toInt() ?: defaultValue
                        }
                        Float::class -> {
                            return preferences.getString(key, null)?.toFloat() as? Int ?: defaultValue
                        }
                        Long::class -> {
                            return preferences.getString(key, null)?.toLong() as? Int ?: defaultValue
                        }
                        String::class -> {
                            return preferences.getString(key, null) as? Int ?: defaultValue
                        }
                        Double::class -> {
                            return preferences.getString(key, null)?.toDouble() as? Int ?: defaultValue
                        }
                        Byte::class -> {
                            return preferences.getString(key, null)?.toByte() as? Int ?: defaultValue
                        }
                        Char::class -> {
                            return preferences.getString(key, null)?.toInt()?.toChar() as? Int ?: defaultValue
                        }
                    }
                    val v = preferences.getString(key, null)
                    if (v != null) {
                        val value = JsonUtils.fromJson(v, Int::class.java)
                        return value ?: defaultValue
                    }
                    return defaultValue
                } catch (e: Throwable) {
                    // Parse failures and type failures both end here, so callers see defaultValue
                    // instead of an exception.
                    return defaultValue
                }
            }
        }
        return defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        // An assignment under a blank key is ignored.
        if (key.isNotBlank()) {
            val newValue: Any? = value
            // apply makes the change in memory immediately and persists it asynchronously, with no
            // result reported.
            preferences.edit().run {
                when {
                    // Null removes the entry, so the next read falls back to defaultValue.
                    newValue == null || (newValue is String && newValue.isBlank()) -> remove(key)
                    newValue is Boolean -> putBoolean(key, newValue)
                    // Every non-null Int takes this branch, which matches the getInt read path.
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
