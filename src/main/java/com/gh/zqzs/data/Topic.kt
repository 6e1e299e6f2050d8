/*
 * Holds one topic record as Gson parses it from JSON. It carries display settings, link targets,
 * tag groups and nested lists of games, images and other records. A property whose JSON key
 * differs from its Kotlin name gets its key from @SerializedName. The others, such as data1,
 * data2, games, icon, brief, top, isShowFirstLine, isShowSecondLine and toDayPosition, are matched
 * by their own names. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and a key missing from the JSON keeps its default. The var properties
 * can be reassigned after parsing, but Kotlin code cannot reassign the val ones.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * As a data class, it builds equals, hashCode, toString, copy and the componentN functions from
 * every constructor property. Two topics are therefore equal only when all fields match, with list
 * fields compared element by element through their elements' equals. Strings mostly default to "",
 * counts to 0, flags to false, and lists and optional objects to null. The exceptions are
 * atlasTitleStatus, which starts as "off", and toDayPosition, which starts at -1. hrefType,
 * hrefLink, hrefName and type are nullable yet start as "". welfareTags is typed as ArrayList
 * rather than List, so code holding it can add or remove tags in place.
 */
data class Topic(
        @SerializedName("name")
        var topicName: String = "",
        @SerializedName("_id")
        var topicId: String = "",
        @SerializedName("bankuai_id")
        val bankuaiId: String = "",
        @SerializedName("content_type")
        val contentType: String = "",
        var data1: List<Rotation>? = null,
        var data2: List<Recommend>? = null,
        @SerializedName("index_game_set")
        var set: Int = 0,
        @SerializedName("index_show_type")
        var showType: String = "",
        @SerializedName("index_picture")
        var picture: String = "",
        @SerializedName("index_picture_type")
        var pictureType: String = "",
        @SerializedName("index_picture_href")
        var pictureHref: String = "",
        @SerializedName("index_picture_name")
        var pictureName: String = "",
        @SerializedName("index_picture_show_type")
        var pictureShowType: String = "",
        @SerializedName("topic_game_count")
        var count: Int = 0,
        @SerializedName("show_name")
        var showName: Boolean = false,
        var image: String = "",
        @SerializedName("background_picture")
        var background: String = "",
        val games: List<Game>? = null,
        @SerializedName("atlas_contents")
        var atlas: List<Atlas>? = null,
        var icon: String? = null,
        @SerializedName("original_icon")
        var originalIcon: String = "",
        @SerializedName("corner_mark")
        var cornerMark: String = "",
        val brief: String? = null,
        @SerializedName("horizontal_icon")
        val bigImageUrl: String? = null,
        @SerializedName("official_score")
        val officialScore: String? = null,
        @SerializedName("theme_tags")
        //平台主题
        val themeTags: List<Tag>? = null,
        @SerializedName("play_tags")
        //游戏玩法
        val playTags: List<Tag>? = null,
        @SerializedName("style_tags")
        //内容风格
        val styleTags: List<Tag>? = null,
        @SerializedName("peculiarity_tags")
        //游戏机制
        val peculiarityTag: List<Tag>? = null,
        @SerializedName("welfare_tags")
        //福利标签
        val welfareTags: ArrayList<Tag>? = null,
        @SerializedName("recommend_tags")
        val recommendTags: List<Tag>? = null,
        @SerializedName("amways")
        var evreVoList: List<EvreVoEntity>? = null,
        @SerializedName("icon_corner_wall")
        var iconWall: List<GameIcon>? = null,
        @SerializedName("href_type")
        var hrefType: String? = "",
        @SerializedName("href_link")
        var hrefLink: String? = "",
        @SerializedName("href_name")
        var hrefName: String? = "",
        @SerializedName("show_type")
        var type: String? = "",
        @SerializedName("sort_type")    // 排序方式
        var sortType: String? = null,
        val top: TopContent? = null,                // 圈子的内容
        @SerializedName("atlas_title_status")       // 图集标题显示状态
        var atlasTitleStatus: String = "off",
        @SerializedName("atlas_title_position")     // 图集标题位置
        var atlasTitlePosition: String = "",
        @SerializedName("atlas_image_limit")          // 图集展示图片数量
        var atlasImageLimit: Int = 0,
        @SerializedName("atlas_style")              // 图集展示样式
        var atlasStyle: String = "",
        @SerializedName("href_top_right_content")
        var hrefTopRightContent: String? = null,
        @SerializedName("href_top_right_content_show_status")
        var hrefTopRightContentShowStatus: Boolean = false,
        @SerializedName("atlas_ratio")
        var atlasRatio: String = "",
        @SerializedName("atlas_detail_style")
        var atlasDetailStyle: String = "",
        @SerializedName("index_game_first_line_online_time")
        var firstLineShowOnlineTime: Boolean = false,
        @SerializedName("index_game_show_point")
        var isShowDotAndLight: Boolean = false,
        var isShowFirstLine: Boolean = false,
        var isShowSecondLine: Boolean = false,
        var toDayPosition: Int = -1,
        @SerializedName("video")
        val gameVideo: GameVideo? = null,
        @SerializedName("servers_schedule")
        val serverTime: RowData? = null,
        @SerializedName("homepage_first_game_video")
        val firstGameShowVideo: Boolean = false
)
