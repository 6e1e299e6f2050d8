/*
 * Stores a property value under one SharedPreferences key and reads it back as text. setValue
 * picks the editor call from the value's runtime type, and removes the key for null or blank
 * strings. getValue returns defaultValue when the key is blank or absent, and otherwise returns
 * the stored string. When the entry holds another type, the first getString throws and the retry
 * in the inner catch throws again. The outer catch then returns defaultValue. Both methods share
 * only the preferences and key passed in.
 */
package app.prefs

import android.content.SharedPreferences

import com.gh.zqzs.common.util.JsonUtils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Preference 属性代理
 */
class PreferenceDelegate2(
    private val preferences: SharedPreferences, private val key: String,
    private val defaultValue: Any?
) : ReadWriteProperty<Any, Any?> {

    /**
     * A blank key makes the write a no-op, so getValue later returns defaultValue for it.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        if (key.isBlank()) return
        val editor = preferences.edit()
        // Each branch yields the Editor, so the single apply() commits the chosen change. A Double
        // such as 2.0 becomes the string "2.0", Bytes and Chars become ints, and other objects
        // become JSON text via JsonUtils.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is String -> if (value.isBlank()) {
                // Removing blank strings means writing "" or "  " reads back as defaultValue
                // rather than as the blank text.
                editor.remove(key)
            } else {
                editor.putString(key, value)
            }
            is Double -> editor.putString(key, value.toString())
            is Byte -> editor.putInt(key, value.toInt())
            is Char -> editor.putInt(key, value.toInt())
            else -> editor.putString(key, JsonUtils.toJson(value))
        }.apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        // A blank key and a missing key both short-circuit to defaultValue before any typed read
        // is attempted.
        if (key.isBlank() || !preferences.contains(key)) return defaultValue
        // The outer try exists so that an exception thrown from the inner catch block still ends
        // at defaultValue.
        return try {
            try {
                // valueClass is fixed to String::class, so only the String branch below is taken in either
                // pass.
                val valueClass: KClass<*> = String::class

                when {
                    valueClass == Boolean::class -> preferences.getBoolean(key, defaultValue as Boolean) as String

                    valueClass == Int::class -> preferences.getInt(key, defaultValue as Int) as String

                    valueClass == Float::class -> preferences.getFloat(key, defaultValue as Float) as String

                    valueClass == Long::class -> preferences.getLong(key, defaultValue as Long) as String

                    // getString throws ClassCastException when the entry is not a string, which
                    // sends control to the catch below. The elvis operator only covers a null
                    // result.
                    valueClass == String::class -> preferences.getString(key, null) ?: defaultValue

                    valueClass == Double::class -> preferences.getString(key, null)?.toDouble() as? String
                        ?: defaultValue

                    valueClass == Byte::class -> preferences.getInt(key, (defaultValue as Byte).toInt())
                        .toByte() as String

                    valueClass == Char::class -> preferences.getInt(key, (defaultValue as Char).toInt())
                        .toChar() as String

                    else -> preferences.getString(key, null)
                        ?.let { JsonUtils.fromJson(it, String::class.java) }
                        ?: defaultValue
                }
            } catch (e: Throwable) {
                // 存储的类型不一致时，按字符串读取后再转换
                val valueClass: KClass<*> = String::class
                when {
                    valueClass == Boolean::class -> preferences.getString(key, null)?.toBoolean() as? String
                        ?: defaultValue

                    valueClass == Int::class -> preferences.getString(key, null)?.toInt() as? String
                        ?: defaultValue

                    valueClass == Float::class -> preferences.getString(key, null)?.toFloat() as? String
                        ?: defaultValue

                    valueClass == Long::class -> preferences.getString(
                        key,
                        null
                    )?.toLong() as? String
                        ?: defaultValue

                    // The retry repeats the same getString call, so an entry of another type
                    // throws again and is handled by the outer catch.
                    valueClass == String::class -> preferences.getString(key, null) ?: defaultValue

                    valueClass == Double::class -> preferences.getString(
                        key,
                        null
                    )?.toDouble() as? String
                        ?: defaultValue

                    valueClass == Byte::class -> preferences.getString(key, null)?.toByte() as? String
                        ?: defaultValue

                    valueClass == Char::class -> preferences.getString(key, null)?.toInt()?.toChar() as? String
                        ?: defaultValue

                    else -> preferences.getString(key, null)
                        ?.let {
                            JsonUtils.fromJson(
                                it,
                                String::class.java
                            )
                        }
                        ?: defaultValue
                }
            }
        } catch (e: Throwable) {
            // For example, after setValue(5) the key holds an Int, so both reads fail and
            // defaultValue is returned rather than "5".
            defaultValue
        }
    }

}
