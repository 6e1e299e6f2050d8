/*
 * Room converters that store a string-to-string map as JSON text.
 */
package com.gh.zqzs.common.download

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.gh.zqzs.common.util.JsonUtils

class MapConverter {

    @TypeConverter
    fun fromString(value: String): Map<String, String> {
        // Malformed JSON prints its stack trace, and both malformed JSON and the JSON text null
        // read back as an empty HashMap.
        return try {
            val typeToken = object : TypeToken<Map<String, String>>() {}
            JsonUtils.gson.fromJson<Map<String, String>>(value, typeToken.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: HashMap()
    }

    @TypeConverter
    fun toJsonString(map: Map<String, String>) = JsonUtils.toJson(map)
}
