package com.gh.zqzs.common.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON through one shared Gson. fromJson gives null for null or empty text, and for text that does
 * not parse.
 */
object JsonUtils {

    @JvmField
    val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson(json, clazz as Type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            LogUtils.logException(e)
            null
        }
    }
}
