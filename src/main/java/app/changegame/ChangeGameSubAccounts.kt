/*
 * Gson model of one game in the sub-user list: its id, names, version suffix and two icon URLs,
 * plus the sub-accounts under it, which may be null when the key is missing.
 */
package app.changegame

import com.google.gson.annotations.SerializedName

data class ChangeGameSubAccounts(
    @SerializedName("_id")
    val gameId: String = "",
    @SerializedName("name")
    val gameName: String = "",
    @SerializedName("show_name")
    val gameShowName: String = "",
    @SerializedName("version_suffix")
    val gameVersionSuffix: String = "",
    @SerializedName("icon")
    val gameIcon: String = "",
    @SerializedName("original_icon")
    val gameOriginalIcon: String = "",
    @SerializedName("sub_users")
    val subAccounts: List<ChangeGameSubAccount>? = null
)
