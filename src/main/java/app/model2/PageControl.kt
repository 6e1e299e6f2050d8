/*
 * Names a page control and whether it shows; is_show defaults to true.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class PageControl(
    @SerializedName("name") val name: String = "",
    @SerializedName("is_show") val isShow: Boolean = true
) {
    companion object {}
}
