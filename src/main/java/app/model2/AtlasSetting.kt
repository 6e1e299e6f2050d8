/*
 * Holds an atlas setting's detail style, ratio and name, read by Gson from JSON.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class AtlasSetting(
    @SerializedName("detail_style")
    val style: String = "",
    @SerializedName("ratio")
    val ratio: String = "",
    @SerializedName("name")
    val name: String = ""
)
