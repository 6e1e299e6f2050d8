package app.model2

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/**
 * One saved login of the local account list (AccountCache, AccountRepository). Stored as JSON by
 * Gson; equals/hashCode (data class) are what de-duplicate the list. The refresh token and its
 * expiry are kept so a saved account can log in again without a password.
 */
data class AccountInfo(
    @SerializedName("user_id")
    var userId: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("mobile")
    var mobile: String? = "",
    @SerializedName("nickname")
    var nickname: String? = "",
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("password")
    var password: String? = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("token_expire")
    var tokenExpire: Long = 0,
    @SerializedName("app_id")
    var appId: String = "",
    @SerializedName("game_id")
    var gameId: String = "",
    @SerializedName("game_name")
    var gameName: String? = "",
    @SerializedName("game_name_ignore_box")
    var gameNameIgnoreBox: String? = "",
    @SerializedName("version_name")
    var versionName: String = "",
    @SerializedName("login_time")
    var loginTime: Long = 0,
    @SerializedName("update_time")
    var updateTime: Long = 0,
    @SerializedName("phone_login")
    var isPhoneLogin: Boolean = false,
    @SerializedName("status")
    var status: Int = 0,
    // 财富等级，小于 0 时不显示
    @SerializedName("wealth_level")
    var wealthLevel: Int = -1
) : Serializable {

    /** The account name as the login screens show it. */
    var account: String
        get() = username
        set(value) {
            username = value
        }

    var phone: String?
        get() = mobile
        set(value) {
            mobile = value
        }

    val nickName: String?
        get() = nickname

    val iconUrl: String?
        get() = icon

    /** The expiry of the refresh token, as the fast-login checks read it. */
    var expire: Long
        get() = tokenExpire
        set(value) {
            tokenExpire = value
        }

    val expireTime: Long
        get() = tokenExpire

    var lastLoginTime: Long
        get() = loginTime
        set(value) {
            loginTime = value
        }

    val tagId: String
        get() = gameId

    fun toJSONObject(): JSONObject? = JSONObject(Gson().toJson(this))

    companion object {
        @JvmStatic
        fun fromJSONObject(json: JSONObject): AccountInfo? =
            Gson().fromJson(json.toString(), AccountInfo::class.java)
    }
}
