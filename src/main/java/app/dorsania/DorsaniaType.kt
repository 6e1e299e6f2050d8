/*
 * Maps gift-pack type strings in JSON to constants through Gson's SerializedName, with "other" and
 * its alternate value both read as Unknown.
 */
package app.dorsania

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.getAppString
import com.google.gson.annotations.SerializedName

enum class DorsaniaType(private val labelRes: Int) {
    @SerializedName("normal")
    Normal(R.string.fragment_game_dorsania_list_label_type_normal),
    @SerializedName("recharge")
    Recharge(R.string.fragment_game_dorsania_list_label_type_recharge),
    @SerializedName("zhiyue_member")
    Vip(R.string.fragment_game_dorsania_list_label_type_vip),
    @SerializedName("comment")
    Comment(R.string.fragment_game_dorsania_list_label_type_comment),
    @SerializedName(value = "other", alternate = [""])
    Unknown(R.string.fragment_game_dorsania_list_label_type_other);

    /**
     * Resolves the string resource on each access rather than caching it.
     */
    val label: String
        get() = getAppString(labelRes)
}
