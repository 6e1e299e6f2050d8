/*
 * Describes the steps of a game's download and install as seven event types: start, waiting for
 * Wi-Fi, pause, resume, completion, install start and install finish. Each data class redeclares
 * gameId and gameName as its own properties, so equality, hashCode and copy compare both fields. A
 * when over the sealed base can list every case.
 */
package app.download2

sealed class DownloadEvent(open val gameId: String, open val gameName: String) {

    data class StartDownloadEvent(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class WaitingWifiDownloadEvent(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class DownloadCompleteEvent(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class ResumeDownloadEvent(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class PauseDownloadEvent(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class StartInstallEvent(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class InstallCompleteEvent(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)
}
