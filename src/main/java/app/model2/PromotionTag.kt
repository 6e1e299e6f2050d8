/*
 * Gson model of a promotion tag: a title, an image URL, a color, an Int weight read from
 * "app_weight", and a Link that defaults to Link() when none is given. All five fields take part
 * in equality, hashing and toString.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class PromotionTag(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    val imageUrl: String = "",
    @SerializedName("color")
    val color: String = "",
    @SerializedName("app_weight")
    val weight: Int = 0,
    @SerializedName("link")
    val link: Link=Link()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionTag) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (color != other.color) return false
        if (weight != other.weight) return false
        if (link != other.link) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + color.hashCode()
        // An Int's hash is the Int itself, so weight is added directly. For example, weight 2 adds
        // 2 after the multiply by 31.
        result = 31 * result + weight
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionalLabel(title=$title, imageUrl=$imageUrl, color=$color, weight=$weight, link=$link)"
    }
}
