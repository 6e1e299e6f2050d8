/*
 * Holds one game record as decoded from JSON by Gson, where each @SerializedName maps a snake_case
 * key (for example "_id" to id, "class" to gameType) and fields without it match keys by their own
 * names. Nested values such as tags, charts, rows, the APK, comments, articles and ads are held as
 * other types, and likeGames nests further Game records. Every parameter has a default, so Kotlin
 * also emits a no-argument constructor and keys missing from the JSON keep those defaults, such as
 * position at -1 and isShowTradeTab at "off".
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Because all constructor parameters have defaults, Gson can build an instance through the
 * generated no-argument constructor and then set fields by reflection. A key present with an
 * explicit JSON null can therefore still leave null in a field typed as non-null String. The var
 * fields, including downloadStatus, installStatus, missionId, isUpdate, orientation, position,
 * h5Url and topicName, can be changed after decoding. They are part of the data class equals,
 * hashCode and copy, so changing one changes equality and the hash. A record held in a hash-based
 * set or map should not be mutated while it sits there.
 */
data class Game constructor(

        val name: String = "",
        val date: Long = 0,
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("online_time")
        var onlineTime: Long = 0,
        @SerializedName("relative_time")
        var relativeTime: String = "",
        val brief: String = "",
        val images: List<String>? = null,
        @SerializedName("horizontal_icon")
        val horizontalImage: String = "",
        @SerializedName("button_content")
        val buttonContent: String = "",
        val icon: String = "",
        @SerializedName("original_icon")
        val originalIcon: String = "",
        @SerializedName("corner_mark")
        val cornerMark: String = "",
        @SerializedName("download_status")
        var downloadStatus: String = "",
        val introduction: String = "",
        @SerializedName("feature_tag")
        val featureTags: List<Tag>? = null,
        @SerializedName("function_tags")
        val functionTags: List<Tag>? = null,
        @SerializedName("peculiarity_tags")
        val peculiarityTag: List<Tag>? = null,
        @SerializedName("vip_table")
        val vipTable: Chart? = null,
        @SerializedName("welfare_content")
        val welfareContent: List<RowData>? = null,
        @SerializedName("top_text")
        val topText: RowData? = null,
        @SerializedName("servers_table")
        val serverTable: Chart? = null,
        val version: String = "",
        val status: String = "",
        @SerializedName("rebate_content")
        val rebateContent: List<RowData>? = null,
        @SerializedName("apk_version")
        val apkVersion: String = "",
        val source: String = "",
        val apk: Apk? = null,
        val comment: CommentStatus? = null,
        @SerializedName("reserved_count")
        val reservedCount: Int? = 0,
        @SerializedName("reserve_time")
        val reserveTime: Long = 0,
        @SerializedName("last_login_time")
        val lastLoginTime: Long = 0,
        @SerializedName("class")
        val gameType: String = "",
        var missionId: String = "",
        @SerializedName("update_status")
        val updateStatus: String = "",
        var installStatus: String = "",
        @SerializedName("sub_trade")
        val isShowTradeTab: String = "off",
//        游戏标签
        @SerializedName("complex_tags")
        val complexTags: List<Tag>? = null,
        @SerializedName("welfare_tags")
        val welfareTags: ArrayList<Tag>? = null,
        @SerializedName("theme_tags")
        val themeTags: List<Tag>? = null,
        @SerializedName("play_tags")
        val playTags: List<Tag>? = null,
        @SerializedName("style_tags")
        val styleTags: List<Tag>? = null,
        @SerializedName("official_score")
        val officialScore: String? = null,
        @SerializedName("video")
        val gameVideo: GameVideo? = null,
        @SerializedName("system_require")
        val minimumSystem: String = "安卓4.3",
        val language: String = "中文",

        @SerializedName("h5_url")
        var h5Url: String = "",
        @SerializedName("h5_method")
        val h5Method: String = "",
        var isUpdate: Boolean = false,
        var orientation: String = "",
        val comments: List<Comment>? = null,
        var dorsania: List<Dorsania>? = null,

        val articles: List<Article>? = null,
        @SerializedName("like_games")
        val likeGames: List<Game>? = null,
        val advertisements: List<Topic>? = null,
        var position: Int = -1,

        val rank: Rank? = null,
        @SerializedName("update_content")
        val updateContent: UpdateContent? = null,
        @SerializedName("test_type")
        val testType: String = "",
        @SerializedName("test_time")
        val testTime: Long = 0,
        @SerializedName("about_test_time")
        val aboutTestTime: String = "",

        var topicName: String? = "",
        @SerializedName("servers_schedule")
        val serverTime: RowData? = null,
        @SerializedName("game_event")
        val gameEvent: GameEvent = GameEvent(),
        @SerializedName("request_update_status")
        val requestUpdateStatus: String = "",
        @SerializedName("point_start_time")
        val pointStartTime: Long = 0,
        @SerializedName("point_end_time")
        val pointEndTime: Long = 0,
        @SerializedName("first_line")
        val firstLine: String = "",
        @SerializedName("second_line")
        val secondLine: String = "",
        @SerializedName("mark_red")
        val markRed: Boolean = false,
        @SerializedName("recommend_content")
        val recommendContent: String = "",
        @SerializedName("privacy_url")
        val privacyUrl: String = "",
        @SerializedName("server_schedule_string")
        val serverSchedule: String = ""
)
