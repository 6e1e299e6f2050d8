/*
 * Holds one award record decoded by Gson, with every field mutable and given a default of null or
 * zero.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key _id fills id; all other fields use their own snake-case names as JSON keys.
 */
data class ActivityAwardRecord(
        @SerializedName("_id")
        var id: String? = null,
        var user_id: String? = null,
        var score: String? = null,
        var festival_type: String? = null,
        var username: String? = null,
        var nickname: String? = null,
        var gid: String? = null,
        var created_time: Long = 0,
        var modified_time: Long = 0,
        var creator: String? = null,
        var updater: String? = null
)
