/*
 * Callbacks through which a download reports its size, progress, speed and status.
 */
package com.gh.zqzs.common.download

interface DownloadListener {
    fun onTotalBytesChanged(totalBytes: Long)
    fun onProgressChanged(progress: Float)
    fun onSpeedChanged(speed: Float)
    fun onStatusChanged(status: ApkStatus)
}
