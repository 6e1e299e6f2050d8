package app.download2

/**
 * Every event carries the game id and name, so a listener can read them from any case without
 * matching on the type.
 */
sealed class DownloadEvent(open val gameId: String, open val gameName: String) {

    data class StartDownload(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class WaitingWifiDownload(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class DownloadComplete(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class ResumeDownload(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class PauseDownload(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class StartInstall(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)

    data class InstallComplete(
        override val gameId: String,
        override val gameName: String
    ) : DownloadEvent(gameId, gameName)
}
