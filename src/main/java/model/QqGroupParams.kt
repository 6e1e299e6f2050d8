package model

import org.json.JSONObject

/**
 * A "qq_group" link's value: the group's join key and its number (uin), sent as a JSON object.
 * A value that is not JSON is taken as the key alone.
 */
data class QqGroupParams(val key: String, val uin: String) {

    companion object {
        @JvmStatic
        fun parse(value: String?): QqGroupParams {
            if (value.isNullOrBlank()) return QqGroupParams("", "")
            return try {
                val json = JSONObject(value)
                QqGroupParams(json.optString("key"), json.optString("uin"))
            } catch (e: Exception) {
                QqGroupParams(value, "")
            }
        }
    }
}
