/*
 * Describes one update record parsed by Gson, with @SerializedName mapping JSON keys such as "_id"
 * onto camelCase properties.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor and absent keys keep
 * empty or zero values.
 */
data class UpdateContent(
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("game_id")
        val gameId: String = "",
        val version: String = "",
        @SerializedName("history_version")
        val historyVersion: String = "",
        val content: String = "",
        @SerializedName("update_time")
        val updateTime: Long = 0,
        val url: String = "",
        @SerializedName("download_status")
        val downloadStatus: String = "",
        @SerializedName("package")
        val packageName: String = "",
        val size: String = "",
        val name: String = "",
        @SerializedName("apk_download")
        val apkDownload: String = ""
)
