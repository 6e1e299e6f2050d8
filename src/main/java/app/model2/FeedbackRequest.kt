/*
 * Mutable Gson model of a feedback submission: version, type, channel, contact, content and log
 * text, optional image strings, and details of a game. Every field has a default, so an instance
 * can be built empty and filled in before serialization. Every field takes part in equality,
 * hashing and toString.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("zq_version")
    var zqVersion: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("channel")
    var channel: String = "",
    @SerializedName("contact")
    var contact: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("log")
    var log: String = "",
    @SerializedName("images")
    var images: List<String>? = null,
    @SerializedName("game_id")
    var gameId: String = "",
    @SerializedName("game_name")
    var gameName: String = "",
    @SerializedName("game_version")
    var gameVersion: String = "",
    @SerializedName("package_name")
    var packageName: String = "",
    @SerializedName("game_type")
    var gameType: String = ""
) {
    /**
     * Equality checks each of the twelve fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackRequest) return false
        if (zqVersion != other.zqVersion) return false
        if (type != other.type) return false
        if (channel != other.channel) return false
        if (contact != other.contact) return false
        if (content != other.content) return false
        if (log != other.log) return false
        if (images != other.images) return false
        if (gameId != other.gameId) return false
        if (gameName != other.gameName) return false
        if (gameVersion != other.gameVersion) return false
        if (packageName != other.packageName) return false
        if (gameType != other.gameType) return false
        return true
    }

    override fun hashCode(): Int {
        // Because all fields are var, this value changes whenever any field is reassigned, so an
        // instance's hash stays stable only while it is left unchanged.
        var result = zqVersion.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + contact.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + log.hashCode()
        // images is the only nullable field. A null list adds 0, and a list's hash depends on its
        // contents.
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + gameId.hashCode()
        result = 31 * result + gameName.hashCode()
        result = 31 * result + gameVersion.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + gameType.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels fields with their JSON key names rather than the Kotlin property names.
        return "Suggestion(zq_version=$zqVersion, type=$type, channel=$channel, contact=$contact, content=$content, log=$log, images=$images, game_id=$gameId, game_name=$gameName, game_version=$gameVersion, package_name=$packageName, game_type=$gameType)"
    }

}
