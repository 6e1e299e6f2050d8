/*
 * Gson-mapped text entry with its type; absent fields default to UNKNOWN and empty text.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CopyWriting(
    @SerializedName("type")
    val type: CopyWritingType = CopyWritingType.UNKNOWN,

    @SerializedName("content")
    val content: String = "",
) {

    override fun toString(): String {
        // The printed label is CopyWritings, not the class name.
        return "CopyWritings(type=$type, content=$content)"
    }

    companion object
}
