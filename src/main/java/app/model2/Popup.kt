package app.model2

import com.google.gson.annotations.SerializedName

/**
 * A start-up or page popup (GET app-start-popups). frequency is once, daily, always or
 * force_always; a popup of type "view" belongs to the pages it names, one of type "novice_guide"
 * is a new-user guide. key is the preference key under which a shown popup is marked.
 */
data class Popup(
    @SerializedName("_id")
    val id: String? = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("frequency")
    val frequency: String = "",
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("view")
    val pages: List<String>? = null,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("image")
    val imageUrl: String = "",
    @SerializedName("left_button")
    val negativeText: String = "",
    @SerializedName("right_button")
    val positiveText: String = "",
    @SerializedName("action")
    val action: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("link_type")
    val linkType: String = "",
    @SerializedName("link_value")
    val linkValue: String = "",
    @SerializedName("link_text")
    val linkText: String = "",
    @SerializedName("link_extra")
    val linkExtra: String = ""
) {
    val key: String
        get() = "popup_$id"

    val message: String
        get() = content

    val link: String
        get() = linkValue

    val linkId: String
        get() = linkValue

    val linkName: String
        get() = linkText
}

/** The start-up popups under the name the API service declares. */
typealias StartPopup = Popup
