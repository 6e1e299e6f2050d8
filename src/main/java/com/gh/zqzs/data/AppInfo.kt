/*
 * Mutable game record of version, package, update status and last ApkStatus; defaults are empty,
 * UNKNOWN or false.
 */
package com.gh.zqzs.data

import com.gh.zqzs.common.download.ApkStatus

data class AppInfo(
        var gameId: String = "",
        var version: String = "",
        var packageName: String = "",
        var updateStatus: String = "",
        var lastApkStatus: ApkStatus = ApkStatus.UNKNOWN,
        var isHistoryVersion: Boolean = false
)
