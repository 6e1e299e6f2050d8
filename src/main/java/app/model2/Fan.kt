package app.model2

import com.google.gson.annotations.SerializedName

/**
 * A user in a fans or follows list. isFollow is a var so a follow or unfollow changes it in
 * place.
 */
data class Fan(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("introduction")
    val introduction: String = "",
    @SerializedName("is_follow")
    var isFollow: Boolean = false
) {
    /** The follow state as the follow button's binding reads it. */
    val follow: Boolean
        get() = isFollow
}
