/*
 * Sealed events for one download's status, progress, speed or file size, each carrying the game id
 * that listeners match on.
 */
package app.download3

import app.download2.DownloadStatus

sealed class DownloadEvent(open val gameId: String) {
    data class StatusEvent(
        val status: DownloadStatus,
        override val gameId: String
    ) : DownloadEvent(gameId)

    /**
     * The listener posts progress here as a percentage from 0 to 100, not a fraction.
     */
    data class ProgressEvent(
        val progress: Float,
        override val gameId: String
    ) : DownloadEvent(gameId)

    data class SpeedEvent(
        val speed: Float,
        override val gameId: String
    ) : DownloadEvent(gameId)

    data class SizeEvent(
        val fileSize: Long,
        override val gameId: String
    ) : DownloadEvent(gameId)
}
