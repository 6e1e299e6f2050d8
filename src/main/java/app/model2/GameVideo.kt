/*
 * Carries one video record that Gson maps from JSON, with each property bound to its JSON key by
 * @SerializedName. Equality, hashing and the text form are written by hand over all twenty
 * properties. A property that is added, removed or renamed must be changed in equals, hashCode and
 * toString together.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments. It is not a data
 * class, so there are no copy or component functions, and every property is a mutable var.
 */
class GameVideo(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("game_id")
    var gameId: String? = null,
    @SerializedName("game_name")
    var gameName: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("upload_time")
    var uploadTime: Int = 0,
    @SerializedName("format")
    var format: String? = null,
    @SerializedName("gh_id")
    var ghId: String? = null,
    @SerializedName("gh_game_name")
    var ghGameName: String? = null,
    @SerializedName("gh_video_id")
    var ghVideoId: String? = null,
    @SerializedName("poster")
    var poster: String? = null,
    @SerializedName("size")
    var size: Int = 0,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("length")
    var length: Int = 0,
    @SerializedName("upload_type")
    var uploadType: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("created_time")
    var createdTime: Int = 0,
    @SerializedName("modified_time")
    var modifiedTime: Int = 0,
    @SerializedName("creator")
    var creator: String? = null,
    @SerializedName("updater")
    var updater: String? = null,
    @SerializedName("isPause")
    var isPause: Boolean = false,
) {
    /**
     * Compares all twenty properties in turn and returns false at the first difference. Strings
     * compare by content through ==, and two nulls count as equal. The identity check skips the
     * field walk when an object is compared with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameVideo) return false

        if (id != other.id) return false
        if (gameId != other.gameId) return false
        if (gameName != other.gameName) return false
        if (title != other.title) return false
        if (uploadTime != other.uploadTime) return false
        if (format != other.format) return false
        if (ghId != other.ghId) return false
        if (ghGameName != other.ghGameName) return false
        if (ghVideoId != other.ghVideoId) return false
        if (poster != other.poster) return false
        if (size != other.size) return false
        if (url != other.url) return false
        if (length != other.length) return false
        if (uploadType != other.uploadType) return false
        if (status != other.status) return false
        if (createdTime != other.createdTime) return false
        if (modifiedTime != other.modifiedTime) return false
        if (creator != other.creator) return false
        if (updater != other.updater) return false
        if (isPause != other.isPause) return false

        return true
    }

    /**
     * Folds the same twenty properties as equals into one Int by multiplying the running result by
     * 31 before adding each next value. Null strings count as 0, Int fields are added as they are,
     * and overflow wraps. A default instance hashes to 0, since every step is 31 * 0 + 0. Every
     * property is a var, so an instance must stay unchanged while it is a key in a hash set or
     * map.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (gameName?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + uploadTime
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (ghId?.hashCode() ?: 0)
        result = 31 * result + (ghGameName?.hashCode() ?: 0)
        result = 31 * result + (ghVideoId?.hashCode() ?: 0)
        result = 31 * result + (poster?.hashCode() ?: 0)
        result = 31 * result + size
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + length
        result = 31 * result + (uploadType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + createdTime
        result = 31 * result + modifiedTime
        result = 31 * result + (creator?.hashCode() ?: 0)
        result = 31 * result + (updater?.hashCode() ?: 0)
        // A Boolean adds 1 or 0, so a default instance with only isPause set to true hashes to 1.
        result = 31 * result + (if (isPause) 1 else 0)
        return result
    }

    /**
     * Labels each value with its JSON key rather than the property name, in constructor order.
     */
    override fun toString(): String {
        return "GameVideo(id=$id, game_id=$gameId, game_name=$gameName, title=$title, upload_time=$uploadTime, format=$format, gh_id=$ghId, gh_game_name=$ghGameName, gh_video_id=$ghVideoId, poster=$poster, size=$size, url=$url, length=$length, upload_type=$uploadType, status=$status, created_time=$createdTime, modified_time=$modifiedTime, creator=$creator, updater=$updater, isPause=$isPause)"
    }
}
