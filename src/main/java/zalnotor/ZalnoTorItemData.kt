/*
 * Rows of the page's list: one placeholder object standing for the buttons row, and ads that Gson
 * fills from the image, title and link fields.
 */
package zalnotor

import com.gh.zqzs.data.Link
import com.google.gson.annotations.SerializedName

sealed interface ZalnoTorItemData {
    object PlaceholderItem : ZalnoTorItemData
    data class Ads(
        @SerializedName("image")
        val imageUrl: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("link")
        val link: Link? = null
    ) : ZalnoTorItemData
}
