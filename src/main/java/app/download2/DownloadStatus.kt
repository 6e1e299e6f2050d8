package app.download2

import com.gh.zqzs.common.download.ApkStatus

/**
 * The state of a game's package as the app shows it (unknown, queued, downloading, paused,
 * waiting for Wi-Fi, downloaded, installed, updatable): the statuses the older code calls ApkStatus.
 */
typealias DownloadStatus = ApkStatus
