/*
 * Holds app-wide settings read from JSON by Gson, and turns its optional sections into usable
 * values. A missing install list counts as enabled. A blank or missing package key falls back to a
 * built-in string. Sub-user trade depends on the page-control list.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class AppCommonSetting(
    @SerializedName("platform_score_desc") val platformScoreDesc: String = "",
    @SerializedName("relieved_play_desc") val relievedPlayDesc: String = "",
    @SerializedName("app-button-status") val buttonStatus: AppCommonButtonStatus? = null,
    @SerializedName("page-control") val pageControlList: List<PageControl>? = null,
    @SerializedName("image-set") val imageSettingList: List<ImageSetting>? = null,
    @SerializedName("package-info") val packageConfig: PackageConfig? = null,
    @SerializedName("app-list") val installedList: InstalledList? = null,
) {

    /**
     * Only an exact "off" disables this; a null list or status gives true.
     */
    val isInstalledEnabled: Boolean
        get() = installedList?.status != "off"

    val packageName: String
        get() {
            // takeIf turns a blank key into null, so the built-in string is used then as well.
            return packageConfig?.key?.takeIf { it.isNotBlank() }
                ?: "VAR370j/FDzZ9TvzcB3pJGfXGJwiItLtK7ojI/jvdbGQCX2DOWpdDg1qsfXAwkzaHQgXHxjbBdnQyCyvUZexrdle2DiBTOZqa4qSu5eGUHwY8Rce/VUNc6FugYiOJo+q0/EC8ky3dZ4GoGEE9c4DMl7ayFV5ZRsYHQG38Ppgktx8EF2nFO76WvfOVqJY91hWe5457B1UkWBXNeboCPflENn8MOKuiiK3cYSMCYA1Pp/Vi41pGEJO5CP7XDG5GwEESPH5r91t7pydGTH4/JrHZ54vNiHhodBIenZh7s5qWSsNVSuUKjXyVg=="
        }

    val isSubUserTradeEnabled: Boolean
        get() {
            // no page control list at all means the feature is off
            val list = pageControlList ?: return false
            // If the list has no "sub_user_trade" entry, the feature stays on by default.
            return list.firstOrNull { it.name == "sub_user_trade" }?.isShow ?: true
        }


}
