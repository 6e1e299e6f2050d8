package com.gh.zqzs.common.util

/**
 * The download log the older download code sends; it goes out through EventTracker's download
 * upload.
 */
object LogHubUtils {

    @JvmStatic
    fun getInstance() = this

    fun logDownloadEvent(action: String, id: String?, gameId: String?, source: String?) =
            EventTracker.getInstance().trackDownload(action, id, gameId, source, "")

    fun sendLog(action: String, id: String?, gameId: String?, source: String?) = logDownloadEvent(action, id, gameId, source)
}
