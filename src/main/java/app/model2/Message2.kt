/*
 * Describes a message record that Gson builds from JSON, mapping keys such as _id, created_time
 * and game_name onto properties that fall back to an empty string, 0 or false when a key is
 * missing. The nested comment object becomes CommentStatus, and operate_official is parsed through
 * BooleanAdapter.
 */
package app.model2

import app.json.BooleanAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * type, status, commentStatus and isOfficialUser are var and can be changed in place; since every
 * property sits in the primary constructor, such changes also change equals and hashCode.
 */
data class Message2(
        @SerializedName("_id")             val id: String = "",
        @SerializedName("type")            var type: String = "",
        @SerializedName("content")         val content: String = "",
        @SerializedName("operate_nickname") val operate_nickname: String = "",
        @SerializedName("status")          var status: String = "",
        @SerializedName("created_time")    val created_time: Long = 0L,
        @SerializedName("time")            val time: String = "",
        @SerializedName("icon")            val icon: String = "",
        @SerializedName("original")        val original: String = "",
        @SerializedName("c_id")            val c_id: String = "",
        @SerializedName("operate_icon")    val operate_icon: String = "",
        @SerializedName("comment")         var commentStatus: CommentStatus? = null,
        @SerializedName("game_name")       val gameName: String = "",
        @SerializedName("reply_status")    val replyStatus: String = "",
        @SerializedName("operate_official") @JsonAdapter(value = BooleanAdapter::class)  var isOfficialUser:  Boolean = false
) {

    /**
     * The JSON key comment_status is held in commentState, apart from the separate status key.
     */
    data class CommentStatus(
        @SerializedName("status")         val status: String = "",
        @SerializedName("comment_status") val commentState: String = ""
    ) {
        override fun toString(): String {
            return "CommentStatus(status=$status, commentState=$commentState)"
        }
    }

    /**
     * The output is labelled Message rather than Message2.
     */
    override fun toString(): String {
        return "Message(id=$id, type=$type, content=$content, operate_nickname=$operate_nickname, status=$status, created_time=$created_time, time=$time, icon=$icon, original=$original, c_id=$c_id, " +
                "operate_icon=$operate_icon, commentStatus=$commentStatus, gameName=$gameName, replyStatus=$replyStatus, isOfficialUser=$isOfficialUser)"
    }
}
