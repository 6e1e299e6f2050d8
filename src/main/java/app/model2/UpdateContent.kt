package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Description: app更新数据
 */
data class UpdateContent(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("game_id")
    val gameId: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("history_version")
    val historyVersion: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("update_time")
    val updateTime: Long = 0L,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("download_status")
    val downloadStatus: String = "",
    @SerializedName("package")
    val packageName: String = "",
    @SerializedName("size")
    val size: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("apk_download")
    val apkDownload: String = ""
)
