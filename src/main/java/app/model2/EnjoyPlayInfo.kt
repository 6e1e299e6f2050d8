/*
 * Wraps an optional EnjoyPlayCardTime under the JSON key enjoy_play_card. Equality and hashing
 * defer to that card, and a missing card hashes to 0.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class EnjoyPlayInfo(
    @SerializedName("enjoy_play_card")
    val enjoyPlayCard: EnjoyPlayCardTime? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnjoyPlayInfo) return false
        if (enjoyPlayCard != other.enjoyPlayCard) return false
        return true
    }

    override fun hashCode(): Int {
        return enjoyPlayCard?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EnjoyPlayCardInfo(time=$enjoyPlayCard)"
    }
}
