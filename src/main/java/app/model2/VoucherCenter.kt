package app.model2

import com.google.gson.annotations.SerializedName

// 代金券中心的游戏对象
data class VoucherCenter(
    // 右上角角标
    @SerializedName("corner_mark") val cornerMark: String? = null,
    // 游戏ID
    @SerializedName("game_id") val gameId: String = "",
    // 游戏图标
    @SerializedName("icon") val icon: String? = null,
    // 游戏名称
    @SerializedName("name") val name: String? = null,
    // 显示的游戏名称
    @SerializedName("show_name") val showName: String = "",
    // 游戏版本后缀
    @SerializedName("version_suffix") val versionSuffix: String = "",
    // 原始图标
    @SerializedName("original_icon") val originalIcon: String? = null,
    // 代金券总价值
    @SerializedName("app_all_voucher_discount") val saveMoneyAmount: String = "0",
    // 游戏分类标签
    @SerializedName("play_tags") val playTags: List<Tag>? = null,
    // 游戏风格标签
    @SerializedName("style_tags") val styleTags: List<Tag>? = null,
    // 游戏主题标签
    @SerializedName("theme_tags") val themeTags: List<Tag>? = null,
    // 游戏代金券
    @SerializedName("vouchers") val vouchers: List<Voucher>? = null,
    // 游戏轮播图
    @SerializedName("rotation") val rotation: List<Rotation>? = null,
    @SerializedName("tab") val tab: String? = null
)
