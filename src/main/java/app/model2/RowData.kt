/*
 * Maps one Gson-parsed row, using nested Icon objects both for a single icon and for a list of
 * tags. Because every parameter has a default, Kotlin generates a no-argument constructor, so Gson
 * keeps these defaults for keys missing from the JSON.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The four var fields can change after parsing. position starts at -1, which lies outside any
 * zero-based index.
 */
data class RowData(
    @SerializedName("name") val name: String = "",
    @SerializedName("key") val key: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("weight") val weight: Int = 0,
    @SerializedName("location") val location: Int = 0,
    @SerializedName("icon") val icon: Icon? = null,
    @SerializedName("tags") val tags: List<Icon>? = null,
    @SerializedName("content") val content: String = "",
    @SerializedName("line") val line: Int = 0,
    @SerializedName("status") val status: String = "",
    @SerializedName("time") val time: Long = 0,
    @SerializedName("hide_time") val hideTime: Long = 0,
    @SerializedName("intercept") val intercept: Boolean = false,
    @SerializedName("url") val url: String = "",
    @SerializedName("note") val note: String = "",
    @SerializedName("position") var position: Int = -1,
    @SerializedName("isExpandTags") var isExpandTags: Boolean = false,
    @SerializedName("isExpandContent") var isExpandContent: Boolean = false,
    @SerializedName("isShowingTips") var isShowingTips: Boolean = false,
    @SerializedName("link") val link: Link? = null
) {
    /**
     * id is private, yet the generated equals and hashCode still compare it.
     */
    data class Icon(
        @SerializedName("_id") private val id: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("icon") val icon: String = "",
        @SerializedName("color") val color: String = "",
        @SerializedName("description") val description: String = "",
    )
}
