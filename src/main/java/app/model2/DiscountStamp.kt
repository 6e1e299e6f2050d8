/*
 * Gson-mapped discount stamp holding its _id, image url and Link target, each with a default when
 * absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class DiscountStamp(
    @SerializedName("_id")
    val id: String = "",

    @SerializedName("url")
    val imageUrl: String = "",

    @SerializedName("link")
    val link: Link = Link(),
) {
    override fun toString(): String {
        return "DiscountStamp(id=$id, imageUrl=$imageUrl, link=$link)"
    }
}
