/*
 * Describes one account entry that Gson maps from JSON, combining game display data such as
 * game_name, game_icon, original_icon and corner_mark with amount, coin and score. Kotlin names do
 * not always match the JSON keys: recycleType reads "redeem_type" and defaults to "score" when
 * that key is absent. originalIcon, cornerMark, showName and versionSuffix are read-only. Of all
 * the strings, only showName and versionSuffix are declared nullable, and every other string
 * defaults to empty.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Description: 回收账号
 */
data class RecycleAccount(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("user_id")
    var user_id: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("game_id")
    var game_id: String = "",
    @SerializedName("sub_user_type")
    var sub_user_type: String = "",
    @SerializedName("sub_user_number")
    var sub_user_number: Int = 0,
    @SerializedName("role_server")
    var role_server: String = "",
    @SerializedName("amount")
    var amount: Float = 0f,
    @SerializedName("status")
    var status: String = "",
    @SerializedName("redeem_type")
    var recycleType: String = "score",
    @SerializedName("coin")
    var coin: Int = 0,
    @SerializedName("score")
    var score: Int = 0,
    @SerializedName("created_time")
    var created_time: Long = 0L,
    @SerializedName("game_name")
    var game_name: String = "",
    @SerializedName("game_icon")
    var game_icon: String = "",
    @SerializedName("original_icon")
    val originalIcon: String = "",
    @SerializedName("corner_mark")
    val cornerMark: String = "",
    @SerializedName("sub_user_name")
    var sub_user_name: String = "",
    @SerializedName("show_name")
    val showName: String? = "",
    @SerializedName("version_suffix")
    val versionSuffix: String? = ""
) {
    companion object {

    }
}
