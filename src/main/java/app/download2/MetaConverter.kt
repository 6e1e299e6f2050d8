package app.download2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a download's meta map as one JSON text column. A NULL or unreadable column reads back as
 * an empty map.
 */
class MetaConverter {

    fun fromMeta(meta: HashMap<String, String>?): String? {
        return meta?.let { Gson().toJson(it) }
    }

    fun toMeta(json: String?): HashMap<String, String> {
        if (json.isNullOrEmpty()) {
            return HashMap()
        }
        return try {
            Gson().fromJson<HashMap<String, String>>(json, object : TypeToken<HashMap<String, String>>() {}.type)
        } catch (e: Exception) {
            null
        } ?: HashMap()
    }
}
