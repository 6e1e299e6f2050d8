package app.dialog2

import app.download3.DownloadManager2
import app.model2.Game
import com.gh.zqzs.common.util.PackageUtils

/**
 * Classification of the games listed in the reservation dialog.
 */
object GameFilters {

    /**
     * True when the game's package is launchable and no update is pending for it.
     */
    fun isReservable(game: Game): Boolean {
        return hasCustomLabel(game)
    }

    /**
     * True when the game is installed without a pending update or already has a download entry;
     * such games are not preselected.
     */
    fun isHidden(game: Game): Boolean {
        return isExcluded(game)
    }

    /**
     * A launchable package counts as labelled unless updateStatus is "on" and the target version
     * is newer than the installed one. A package that cannot be launched, including a null name,
     * never counts.
     */
    private fun hasCustomLabel(game: Game): Boolean {
        if (PackageUtils.isPackageLaunchable(game.apk?.packageName)) {
            if (game.updateStatus == "on") {
                val localPkg = game.apk?.packageName
                // A blank apk version falls back to the game's own version.
                val newVer = game.apk?.version?.takeIf { !it.isBlank() } ?: game.version
                if (PackageUtils.isNewerVersion(localPkg, newVer)) {
                    return false  // an update is available
                }
            }
            return true
        }
        return false
    }

    private fun isExcluded(game: Game): Boolean {
        // Downloading games are excluded as well, even when not installed.
        return hasCustomLabel(game) || DownloadManager2.findEntity(game.gameId) != null
    }
}
