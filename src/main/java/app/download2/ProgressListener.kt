/*
 * Callback contract for a download's speed, progress, size and status changes.
 */
package app.download2

interface ProgressListener {

    fun onSpeedChanged(speed: Float)

    fun onProgressChanged(progress: Float)

    fun onTotalBytesChanged(totalBytes: Long)

    fun onStatusChanged(status: DownloadStatus)

}
