/*
 * Gson maps one atlas entry to this class. Each entry holds an image, a jump link given as type,
 * id and name, a status, a sort weight and a card style with its content. It can also carry an
 * optional nested game object.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and JSON keys
 * that are absent keep these defaults. Only atlasId, weight, title and showType can be reassigned
 * after parsing.
 */
data class Atlas(
        // 图谱id
        @SerializedName("_id")
        val id: String = "",
        // 关联游戏专题id
        @SerializedName("atlas_id")
        var atlasId: String = "",

        // 图谱图片url
        @SerializedName("image")
        val image: String = "",

        // 跳转链接类型
        @SerializedName("link_type")
        val linkType: String = "",

        // 跳转链接id
        @SerializedName("link_id")
        val linkId: String = "",

        // 跳转链接名字
        @SerializedName("link_name")
        val linkName: String = "",

        // 状态
        @SerializedName("status")
        val status: String = "",

        // 排序权重
        @SerializedName("weight")
        var weight: Int = 0,

        // 专题标题
        @SerializedName("title")
        var title: String = "",

        // 卡片样式
        @SerializedName("show_type")
        var showType: String = "",

        // 卡片内容
        @SerializedName("content")
        val content: String = "",

        // 多功能卡片
        @SerializedName("card_content")
        val cardContent: String? = null,

        // game 对象
        @SerializedName("game_data")
        val game: Game? = null
)
