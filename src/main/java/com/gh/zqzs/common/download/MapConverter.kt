package com.gh.zqzs.common.download

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.gh.zqzs.common.util.GsonUtils

class MapConverter {

    @TypeConverter
    fun fromString(value: String): Map<String, String> {
        return try {
            val typeToken = object : TypeToken<Map<String, String>>() {}
            GsonUtils.gson.fromJson<Map<String, String>>(value, typeToken.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: HashMap()
    }

    @TypeConverter
    fun toJsonString(map: Map<String, String>) = GsonUtils.toJson(map)
}
