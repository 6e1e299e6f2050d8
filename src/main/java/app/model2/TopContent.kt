/*
 * Holds a titled content block parsed by Gson: two title texts, a background and two side images,
 * a jump target given as type, link and name, a title line count, a color and two flags.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Only isExpand is var, so it is the one field that can be flipped after parsing; line defaults to
 * 0 and both flags to false when their keys are missing.
 */
data class TopContent(
        //主标题文案
        @SerializedName("content1") val content1: String = "",
        //副标题文案
        @SerializedName("content2") val content2: String = "",
        //背景图
        @SerializedName("picture") val picture: String = "",
        //图标
        @SerializedName("left_pic") val left_pic: String = "",
        @SerializedName("right_pic") val right_pic: String = "",
        //跳转类型 h5  native
        @SerializedName("href_type") val hrefType: String = "",
        //跳转链接
        @SerializedName("href_link") val hrefLink: String = "",
        //跳转名称
        @SerializedName("href_name") val hrefName: String = "",
        //主标题展示行数
        @SerializedName("line") val line: Int = 0,
        @SerializedName("color") val color: String = "",
        @SerializedName("intercept") val intercept: Boolean = false,
        @SerializedName("isExpand") var isExpand: Boolean = false
) {
    override fun toString(): String {
        return "TopContent(content1=$content1, content2=$content2, picture=$picture, left_pic=$left_pic, right_pic=$right_pic, hrefType=$hrefType, hrefLink=$hrefLink, hrefName=$hrefName, line=$line, color=$color, intercept=$intercept, isExpand=$isExpand)"
    }
}
