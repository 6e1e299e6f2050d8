/*
 * Gson model of a status reply: a status defaulting to None, the JSON process_count read as
 * canApplyNum, a total count and hint text.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class DorsaniaStatusInfo(
        @SerializedName("status")
        val status: ItemStatus? = ItemStatus.None,
        @SerializedName("process_count")
        val canApplyNum: Int = 0,
        @SerializedName("all_count")
        val count: Int = 0, // 总任务数
        @SerializedName("content")
        val content: String = "" // 提示语
)
