/*
 * Holds one content block that Gson reads from JSON. Each @SerializedName annotation maps a
 * snake_case key onto a property with a different name. The unannotated properties data1, data2
 * and games are read from keys spelled exactly like them.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. Keys missing from the JSON then keep these defaults; for example, titleStatus stays "off".
 * The var properties, such as data1, data2, background and the href fields, can be reassigned
 * after parsing, while val ones keep their parsed values. Equality compares all of these
 * properties.
 */
data class Bankuai(
        @SerializedName("_id")
        val topicId: String = "",
        @SerializedName("bankuai_id")
        val bankuaiId: String = "",
        @SerializedName("content_type")
        val contentType: String = "",
        var data1: List<Rotation>? = null,
        var data2: List<Recommend>? = null,
        @SerializedName("name")
        val topicName: String = "",
        @SerializedName("index_game_set")
        val set: Int = 0,
        @SerializedName("index_show_type")
        val showType: String = "",
        @SerializedName("background_picture")
        var background: String = "",
        @SerializedName("index_picture")
        val picture: String = "",
        @SerializedName("index_picture_type")
        val pictureType: String = "",
        @SerializedName("index_picture_href")
        val pictureHref: String = "",
        @SerializedName("index_picture_name")
        val pictureName: String = "",
        @SerializedName("topic_game_count")
        val count: Int = 0,
        @SerializedName("show_name")
        val showName: Boolean = false,
        @SerializedName("image")
        val image: String = "",
        val games: List<Game>? = null,
        @SerializedName("atlas_contents")
        val atlas: List<Atlas>? = null,
        @SerializedName("amways")
        val evreVo: List<EvreVoEntity>? = null,
        @SerializedName("icon_wall")
        val iconWall: List<String>? = null,
        @SerializedName("href_type")
        var hrefType: String? = "",
        @SerializedName("href_link")
        var hrefLink: String? = "",
        @SerializedName("href_name")
        var hrefName: String? = "",
        @SerializedName("show_type")
        var type: String? = "",
        @SerializedName("sort_type")
        val sortType: String? = null,
        @SerializedName("title_status")
        var titleStatus: String = "off"
)
