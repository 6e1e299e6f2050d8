package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The customer-service contact of the about page (GET about-page): the QQ number and the link
 * that opens a chat with it.
 */
data class QQLink(
    @SerializedName("qq")
    val qq: String = "",
    @SerializedName("qq_link")
    val qqLink: String? = ""
)

/** The about page's payload under the name the API service declares. */
typealias AboutPageInfo = QQLink
