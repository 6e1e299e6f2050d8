/*
 * Stores a property value under one SharedPreferences key and reads it back as a Boolean. setValue
 * chooses the editor call from the runtime type of the value. getValue returns defaultValue when
 * the key is blank or absent and otherwise reads a boolean. If that read throws, getValue reads
 * the entry as a string and parses it, and any further failure yields defaultValue. Both methods
 * share only the preferences and key given at construction, and neither depends on the other being
 * called first.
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
class BooleanPreferenceDelegate(
    private val preferences: SharedPreferences, private val key: String,
    private val defaultValue: Any?
) : ReadWriteProperty<Any, Any?> {
    /**
     * A blank key makes the write a no-op, so nothing is stored and a later getValue returns
     * defaultValue.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        if (key.isBlank()) return
        val editor = preferences.edit()
        // Every branch of this when yields the Editor, so the single apply() below commits
        // whichever change was chosen. For example, 3.5 is stored as the string "3.5", 'A' as the
        // int 65, and any other object as JSON text from JsonUtils.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is String -> if (value.isBlank()) {
                // A blank string is treated like null: the key is removed, so a later read returns
                // defaultValue instead of the empty text.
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

    /**
     * 反射获取
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        // This matches setValue, which never writes under a blank key.
        if (key.isBlank()) return defaultValue
        // Checking contains first means the getBoolean default below is only a placeholder, since
        // getBoolean returns its default only for a missing key.
        if (!preferences.contains(key)) return defaultValue
        return try {
            // valueClass is fixed to Boolean::class, so only the Boolean branch is taken in each when.
            val valueClass: KClass<*> = Boolean::class
            when (valueClass) {
                // The key is present, so the default passed here is not returned; a null or
                // non-Boolean defaultValue is passed as false.
                Boolean::class -> preferences.getBoolean(
                    key,
                    defaultValue as? Boolean ?: false
                )
                Int::class -> preferences.getInt(
                    key,
                    defaultValue as Int
                ) as Boolean
                Float::class -> preferences.getFloat(
                    key,
                    defaultValue as Float
                ) as Boolean
                Long::class -> preferences.getLong(
                    key,
                    defaultValue as Long
                ) as Boolean
                String::class -> preferences.getString(key, null) as? Boolean ?: defaultValue
                Double::class -> preferences.getString(key, null)?.toDouble() as? Boolean
                    ?: defaultValue
                Byte::class -> preferences.getInt(key, (defaultValue as Byte).toInt())
                    .toByte() as Boolean
                Char::class -> preferences.getInt(key, (defaultValue as Char).toInt())
                    .toChar() as Boolean
                else -> preferences.getString(key, null)
                    ?.let { JsonUtils.fromJson(it, Boolean::class.javaObjectType) }
                    ?: defaultValue
            }
        } catch (e: Throwable) {
            // This is reached when getBoolean throws, as SharedPreferences does when the key holds
            // another type, such as a string written by setValue.
            try {
                // 存储的类型不一致时，按字符串读取后再转换
                val valueClass: KClass<*> = Boolean::class
                when (valueClass) {
                    // String.toBoolean is true only for "true" in any letter case, so a stored
                    // "yes" or "1" gives false, not defaultValue. An entry that is neither boolean
                    // nor string makes getString throw, which lands in the catch below.
                    Boolean::class -> preferences.getString(key, null)?.toBoolean()
                        ?: defaultValue
                    Int::class -> preferences.getString(key, null)?.toInt() as? Boolean
                        ?: defaultValue
                    Float::class -> preferences.getString(key, null)?.toFloat() as? Boolean
                        ?: defaultValue
                    Long::class -> preferences.getString(key, null)?.toLong() as? Boolean
                        ?: defaultValue
                    String::class -> preferences.getString(key, null) as? Boolean ?: defaultValue
                    Double::class -> preferences.getString(key, null)?.toDouble() as? Boolean
                        ?: defaultValue
                    Byte::class -> preferences.getString(key, null)?.toByte() as? Boolean
                        ?: defaultValue
                    Char::class -> preferences.getString(key, null)?.toInt()?.toChar() as? Boolean
                        ?: defaultValue
                    else -> preferences.getString(key, null)
                        ?.let { JsonUtils.fromJson(it, Boolean::class.javaObjectType) }
                        ?: defaultValue
                }
            } catch (e: Throwable) {
                // A failed string read also falls back to defaultValue instead of propagating out
                // of getValue.
                defaultValue
            }
        }
    }

}
