/*
 * Holds one game's app record (id, version, package name, update status, last APK download status
 * and a history-version flag), mapped from JSON by Gson.
 */
package app.model2

import app.download2.DownloadStatus
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class AppInfo(
    @SerializedName("gameId")
    var gameId: String = "",
    @SerializedName("version")
    var version: String = "",
    @SerializedName("packageName")
    var packageName: String = "",
    @SerializedName("updateStatus")
    var updateStatus: String = "",
    @SerializedName("lastApkStatus")
    var lastApkStatus: DownloadStatus = DownloadStatus.UNKNOWN,
    @SerializedName("isHistoryVersion")
    var isHistoryVersion: Boolean = false
)
