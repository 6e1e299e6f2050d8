package app.download2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings as one JSON text column. A NULL or unreadable column reads back as an
 * empty list.
 */
class StringListConverter {

    fun toJson(list: ArrayList<String>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    fun fromJson(json: String?): ArrayList<String> {
        if (json.isNullOrEmpty()) {
            return ArrayList()
        }
        return try {
            Gson().fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)
        } catch (e: Exception) {
            null
        } ?: ArrayList()
    }
}
