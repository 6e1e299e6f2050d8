/*
 * Wraps one nullable status string read from JSON, which starts out empty.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CommentStatus (
    @SerializedName("status")
    var status: String? = ""
)
