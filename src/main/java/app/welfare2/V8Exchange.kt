/*
 * Gson model of the v8_exchange entry: an image URL and a status string, both empty by default.
 */
package app.welfare2

import com.google.gson.annotations.SerializedName

data class V8Exchange(

        @SerializedName(value = "image")
        val imgUrl: String = "",

        @SerializedName(value = "status")
        val status: String = "", /*提示特权是否打开*/
) {
    companion object
}
