package app.model2

import com.google.gson.annotations.SerializedName

/**
 * One row of the notification list (GET notifys), as the list and its binding read it: the
 * publisher's icon and name, the text, the time it was published and the in-app link.
 */
data class Notification2(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("icon")
    val iconUrl: String = "",
    @SerializedName("name")
    val publisherName: String = "",
    @SerializedName("show_time")
    val publishedTime: Long = 0,
    @SerializedName("href_app_link")
    val hrefAppLink: String = ""
)
