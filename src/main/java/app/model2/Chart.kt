/*
 * Holds a price chart for Gson mapping, with title and note defaulting to empty strings and a rows
 * list that may be null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Chart(
    /**
     * 价格表的标题，可为空字符串
     */
    @SerializedName("title")
    var title: String = "",

    /**
     * 行列表 {@link RowData}
     */
    @SerializedName("rows")
    var rows: List<RowData>? = null,

    /**
     * 备注
     */
    @SerializedName("note")
    var note: String = ""
)
