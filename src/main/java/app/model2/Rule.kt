/*
 * Title and content pair parsed by Gson, both defaulting to empty.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Rule(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("content")
        val content: String = ""
)
