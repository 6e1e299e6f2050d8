/*
 * Holds a classify value and its classify_name, each empty unless Gson sets them.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ArticleClassify(
    @SerializedName("classify") val classify: String = "",
    @SerializedName("classify_name") val name: String = ""
)
