/*
 * Holds a game's icon data, display names, version suffix and tags as read from JSON, and compares
 * instances by value. equals, hashCode and toString cover all eight fields. The three nullable
 * name fields and the tag list may be null, and null compares equal to null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * name, showName and versionSuffix default to empty strings but are nullable, so callers must
 * handle both empty and null. peculiarityTags defaults to null, not to an empty list.
 */
class GameIcon(
        @SerializedName("game_id")
        val gameId: String = "",
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("original_icon")
        val originalIcon: String = "",
        @SerializedName("corner_mark")
        val cornerMark: String = "",
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("show_name")
        val showName: String? = "",
        @SerializedName("version_suffix")
        val versionSuffix: String? = "",
        @SerializedName("peculiarity_tags")
        val peculiarityTags: List<Tag>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameIcon) return false

        if (gameId != other.gameId) return false
        if (icon != other.icon) return false
        if (originalIcon != other.originalIcon) return false
        if (cornerMark != other.cornerMark) return false
        if (name != other.name) return false
        if (showName != other.showName) return false
        if (versionSuffix != other.versionSuffix) return false
        if (peculiarityTags != other.peculiarityTags) return false

        return true
    }

    /**
     * Nullable fields and the tag list hash to 0 when null through Kotlin's Any?.hashCode, which
     * keeps equal instances at equal hashes.
     */
    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + originalIcon.hashCode()
        result = 31 * result + cornerMark.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + showName.hashCode()
        result = 31 * result + versionSuffix.hashCode()
        result = 31 * result + peculiarityTags.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameIcon(gameId=$gameId, icon=$icon, originalIcon=$originalIcon, cornerMark=$cornerMark, name=$name, showName=$showName, versionSuffix=$versionSuffix, peculiarityTag=$peculiarityTags)"
    }
}
