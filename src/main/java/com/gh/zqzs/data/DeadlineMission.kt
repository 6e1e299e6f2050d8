/*
 * Gson model of a game entry with its mission and apk; _id and the icon and corner-mark fields map
 * from snake_case JSON names.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class DeadlineMission(
    @SerializedName("_id")
    var id: String? = null,
    val played: Boolean = false,
    var mission: Mission? = null,
    var apk: Apk? = null,
    var name: String? = null,
    var brief: String? = null,
    var icon: String? = null,
    @SerializedName("original_icon")
    val originalIcon: String = "",
    @SerializedName("corner_mark")
    val cornerMark: String = "",
    var created_time: Int = 0,
    var tags: List<Tag>? = null,
    var viewType: String = ""
) {
    /**
     * Mission times are plain Int fields; device_finished has no default, so constructing a
     * Mission in code must pass it.
     */
    data class Mission(
        @SerializedName("_id")
        var id: String? = null,
        var score: Int = 0,
        var start_time: Int = 0,
        var end_time: Int = 0,
        var status: String? = null,
        var download: Boolean = false,
        var device_finished: Boolean,
        val sdk_game: Boolean = false
    )
}
