/*
 * Mutable version, package, update status and ApkStatus of one app, defaulting to empty or
 * UNKNOWN.
 */
package com.gh.zqzs.data

import com.gh.zqzs.common.download.ApkStatus

data class AppItem(
        var version: String = "",
        var packageName: String = "",
        var updateStatus: String = "",
        var apkStatus: ApkStatus = ApkStatus.UNKNOWN
)
