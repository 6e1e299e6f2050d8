/*
 * Starts APK installs for games and downloaded entities. Each entry point posts a start-install
 * event on the bus, hands the file path to the channel installer, then records the package name
 * with PendingInstallTracker. installGameAsync runs the entity lookup and file check on the
 * session executor instead of the caller's thread.
 */
package app.download3

import com.fenvifen.download.FileUtils
import com.gh.zqzs.App
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.ToastUtils
import app.model2.Game
import app.download2.DownloadEvent as BusEvent
import app.download2.DownloadEventBus
import app.startup2.PendingInstallTracker

object DownloadHelper {
    
    private fun installGame(game: Game) {
        var path = ""
        // The path is the directory plus the file name, with no separator added between them. If
        // no entity matches, the path stays empty and the method returns early.
        DownloadManager2.getEntities().firstOrNull { it.id == game.id }?.let {
            path = it.dirPath + it.fileName
        }
        if (path.isEmpty()) return
        
        val gamePackage = "$path.apk"
        // A missing or empty package file cancels the download instead of installing it.
        if (FileUtils.isFileMissingOrEmpty(gamePackage)) {
            ToastUtils.showShortToastAsync("解析包出错（可能被误删了），请重新下载")
            DownloadManager2.cancel(game.id)
        } else {
            DownloadEventBus.post(BusEvent.StartInstallEvent(game.id, game.name))
            ChannelUtils.installApk(App.instance, path)
            // Tracking is skipped when the game has no apk info or no package name.
            game.apk?.packageName?.let { trackPackage(it) }
        }
    }
    
    private fun trackPackage(packageName: String) {
        PendingInstallTracker.addPendingPackage(packageName)
    }
    
    fun installDownloaded(downloadEntity: DownloadEntity) {
        DownloadEventBus.post(BusEvent.StartInstallEvent(downloadEntity.id, downloadEntity.displayName))
        ChannelUtils.installApk(App.instance, downloadEntity.dirPath + downloadEntity.fileName)
        trackPackage(downloadEntity.packageName)
    }
    
    fun installFromPath(gameId: String, gameName: String, apkFilePath: String, packageName: String) {
        DownloadEventBus.post(BusEvent.StartInstallEvent(gameId, gameName))
        ChannelUtils.installApk(App.instance, apkFilePath)
        trackPackage(packageName)
    }
    
    fun installGameAsync(game: Game) {
        App.instance.sessionStore.executor.execute {
            installGame(game)
        }
    }
}
