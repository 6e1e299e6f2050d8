/*
 * Holds one record that Gson maps from JSON keys such as "_id", "user_id", "score" and
 * "festival_type", with creator, updater and timestamp fields kept next to the user data.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor. Missing string keys
 * stay null and missing times stay 0. Note that score arrives as a String, not a number.
 */
data class ActivityAwardRecord(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("user_id")
    var user_id: String? = null,
    @SerializedName("score")
    var score: String? = null,
    @SerializedName("festival_type")
    var festival_type: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("gid")
    var gid: String? = null, // 用户gid
    @SerializedName("created_time")
    var created_time: Long = 0,
    @SerializedName("modified_time")
    var modified_time: Long = 0,
    @SerializedName("creator")
    var creator: String? = null,
    @SerializedName("updater")
    var updater: String? = null
)
