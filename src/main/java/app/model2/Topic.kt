/*
 * Holds one home-page topic block as parsed from JSON, with each constructor property bound to a
 * JSON key through its SerializedName annotation. Because every constructor parameter has a
 * default, Kotlin also emits a no-argument constructor, so Gson can build the object and keep
 * defaults such as "off", -1, 0, false and empty strings for keys the payload leaves out. Nested
 * lists of rotations, recommendations, games, atlas items, tags and schedules are parsed into
 * their own model types. The three getter-only properties in the body store nothing; each read
 * recomputes from the constructor properties, so they follow later changes to `count`, `type` or
 * the schedule list.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, copy and toString cover only the constructor properties, so
 * two topics that differ only in what the body getters return still compare by these fields. The
 * `var` properties can be reassigned after parsing and change equality and hash for any map or set
 * that already holds the object, while the `val` ones are fixed at construction. Nullable list
 * fields stay null when their key is absent, so readers must handle null separately from an empty
 * list.
 */
data class Topic(
    @SerializedName("name")
    var topicName: String = "",
    @SerializedName("_id")
    var topicId: String = "",
    //总版区id
    @SerializedName("bankuai_id")
    val bankuaiId: String = "",
    //内容类型
    @SerializedName("content_type")
    val contentType: String? = "",
    //跳转类型
    @SerializedName("link_type")
    val linkType: String = "",
    @SerializedName("data1")
    var data1: List<Rotation>? = null,
    @SerializedName("data2")
    var data2: List<Recommend>? = null,
    @SerializedName("index_game_set")
    var set: Int = 0,
    //显示类型
    @SerializedName("index_show_type")
    var showType: String = "",
    @SerializedName("index_picture")
    var picture: String = "",
    //图片类型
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
    //是否显示名称
    @SerializedName("show_name")
    var showName: Boolean = false,
    @SerializedName("image")
    var image: String = "",
    //背景图
    @SerializedName("background_picture")
    var background: String = "",
    @SerializedName("games")
    val games: List<Game>? = null,
    @SerializedName("atlas_contents")
    var atlas: List<Atlas>? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("original_icon")
    var originalIcon: String = "",
    @SerializedName("corner_mark")
    var cornerMark: String = "",
    @SerializedName("brief")
    val brief: String? = null,
    @SerializedName("horizontal_icon")
    val bigImageUrl: String? = null,
    @SerializedName("official_score")
    val officialScore: String? = null,
    @SerializedName("theme_tags")
    val themeTags: List<Tag>? = null,
    @SerializedName("play_tags")
    val playTags: List<Tag>? = null,
    @SerializedName("style_tags")
    val styleTags: List<Tag>? = null,
    @SerializedName("peculiarity_tags")
    val peculiarityTag: List<Tag>? = null,
    //游戏福利标签列表
    @SerializedName("welfare_tags")
    val welfareTags: ArrayList<Tag>? = null,
    //游戏折扣标签列表
    @SerializedName("discount_tags")
    val discountTags: ArrayList<Tag>? = null,
    //推荐标签
    @SerializedName("recommend_tags")
    val recommendTags: List<Tag>? = null,
    @SerializedName("amways")
    var evreVoList: List<WallEntity>? = null,
    @SerializedName("icon_corner_wall")
    var iconWall: List<GameIcon>? = null,
    @SerializedName("href_type")
    var hrefType: String? = null,
    @SerializedName("href_link")
    var hrefLink: String? = null,
    @SerializedName("href_name")
    var hrefName: String? = null,
    //显示类型
    @SerializedName("show_type")
    var type: String? = null,
    @SerializedName("sort_type")
    var sortType: String? = null,
    //橱窗顶栏
    @SerializedName("top")
    val top: TopContent? = null,
    @SerializedName("atlas_title_status")
    var atlasTitleStatus: String = "off",
    //定位方式
    @SerializedName("atlas_title_position")
    var atlasTitlePosition: String = "",
    //显示数量
    @SerializedName("atlas_image_limit")
    var atlasImageLimit: Int = 0,
    @SerializedName("atlas_style")
    var atlasStyle: String = "",
    @SerializedName("href_top_right_content")
    var hrefTopRightContent: String? = null,
    @SerializedName("href_top_right_content_show_status")
    var hrefTopRightContentShowStatus: Boolean = false,
    //图集比例
    @SerializedName("atlas_ratio")
    var atlasRatio: String = "",
    @SerializedName("atlas_detail_style")
    var atlasDetailStyle: String = "",
    @SerializedName("index_game_first_line_online_time")
    var firstLineShowOnlineTime: Boolean = false,

    @SerializedName("index_game_show_point")
    var isShowDotAndLight: Boolean = false,
    @SerializedName("isShowFirstLine")
    var isShowFirstLine: Boolean = false,
    @SerializedName("isShowSecondLine")
    var isShowSecondLine: Boolean = false,
    @SerializedName("toDayPosition")
    var toDayPosition: Int = -1,
    @SerializedName("video")
    val gameVideo: GameVideo? = null,
    @SerializedName("server_schedule_list")
    val serverScheduleList: List<GameServerSchedule>? = null,
    //首页开启首款游戏视频播放
    @SerializedName("homepage_first_game_video")
    val firstGameShowVideo: Boolean = false,
    //游戏显示名称
    @SerializedName("game_show_name")
    var gameShowName: String = "",
    //版本后缀
    @SerializedName("version_suffix")
    var gameVersionSuffix: String = "",
    //名称后缀
    @SerializedName("name_suffix")
    var gameNameSuffix: String = "",
    //名称后缀开始时间
    @SerializedName("name_suffix_start_time")
    val gameNameSuffixStartTime: Long? = 0,
    @SerializedName("name_suffix_time")
    val gameNameSuffixEndTime: Long? = 0,
    //下载状态
    @SerializedName("download_status")
    var downloadStatus: String = "",
    @SerializedName("reserved_count")
    val reservedCount: Int? = 0,
    @SerializedName("player_count")
    val playerCount: Int? = 0,
    @SerializedName("mixed_server")
    val mixedServer: String? = null,
    @SerializedName("compact")
    var isCompact: Boolean = false
) {
    /** The games the topic holds and its link's show type, under the names the cards read. */
    val topicGameCount: Int
        get() = count

    // Returns `type` (JSON key `show_type`) as it stands, and is null when that key was absent,
    // because `type` defaults to null; it is not tied to `showType`, which reads `index_show_type`
    // and defaults to an empty string.
    val displayType: String?
        get() = type

    //当前正在开的服务器
    val currentServerSchedule: GameServerSchedule? get() = Game.pickNearestSchedule(serverScheduleList)
}
