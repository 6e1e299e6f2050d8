/*
 * Builds download entities for a game or for an app upgrade rule, and turns an entity into a
 * request for the download library. The two create methods fill an entity with a fresh file name,
 * the shared download folder and a metadata map. buildConfig later reads that entity back, passing
 * its metadata on as headers and wiring in the shared thread pool, a progress listener and a new
 * retry policy.
 */
package app.download2

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.data.PageTrack
import com.meltatec.DownloadRequest
import com.meltatec.DownloadRequestBuilder
import com.meltatec.HttpConnectionFactory
import app.download3.DownloadManager2
import app.download3.createListener
import app.model2.Game
import app.model2.UpdateRule
import app.storage.AppDirectories
import com.fenvifen.rdownload.DownloadUtil.generateUniqueId
import java.io.File
import java.util.concurrent.Executors

object DownloadEntityFactory {

    /**
     * One cached pool, created on first use, runs all requests built here.
     */
    private val downloadExecutor by lazy {
        Executors.newCachedThreadPool()
    }

    /**
     * Read once when the object loads, and it always ends with a separator, so a file name can be
     * appended directly.
     */
    private var downloadDir = "${AppDirectories.assistanceDir.absolutePath}${File.separator}"

    /**
     * Formats a string resource with the package name and the launcher icon's resource id. The
     * update entity uses the result as its icon.
     */
    fun getGlideResourceUrlMatch(): String {
        return App.app.getString(
            R.string.glide_resource_url_match,
            App.app.packageName,
            R.mipmap.ic_launcher
        )
    }

    /**
     * Each request gets its own DownloadRetryPolicy, so retry counters and progress tracking are
     * not shared between downloads.
     */
    fun buildConfig(downloadEntity: DownloadEntity): DownloadRequest {
        return DownloadRequestBuilder()
            .setReferer(downloadEntity.id)
            .setFilePath(downloadEntity.fileName)
            .setUrl(downloadEntity.url)
            .setId(downloadEntity.dirPath)
            .setCallback(HttpConnectionFactory())
            .setRetryCount(2)
            .setProgressListener(DownloadManager2.createListener())
            .setExecutor(downloadExecutor)
            .setHeaders(downloadEntity.meta)
            .setExecutionHandler(DownloadRetryPolicy())
            .build()
    }

    fun createEntityFromGame(game: Game, track: PageTrack?): DownloadEntity {
        val url: String = game.apk?.url ?: ""
        // A blank apk version counts as missing. Both an apk version of "  " and a missing apk
        // fall back to game.version.
        val version = game.apk?.version?.run {
            if (isBlank()) {
                null
            } else {
                this
            }
        } ?: game.version

        // The timestamp makes the input differ between calls. substring(16) drops the first 16
        // characters and throws if the id is shorter.
        val fileName = generateUniqueId(game.name + version + System.currentTimeMillis())
            .substring(16)

        val meta = hashMapOf(
            "dividend_type_key" to (game.apk?.dividendType ?: ""),
            "download_game_show_name" to game.showName,
            "download_game_version_suffix" to (game.versionSuffix ?: ""),
            "download_game_id" to game.id,
            "download_random_unique_id" to EventTracker.randomId()
        )

        return DownloadEntity(
            id = game.id,
            url = url,
            dirPath = downloadDir,
            fileName = fileName,
            displayName = game.name,
            packageName = game.apk?.packageName ?: "",
            lastModifiedTime = System.currentTimeMillis(),
            version = version,
            icon = game.icon,
            cornerMark = game.cornerMark,
            originalIcon = game.originalIcon,
            pageName = track?.path ?: "",
            update = game.isUpdate,
            isAutoDownload = game.isAutoDownload,
            meta = meta
        )
    }

    fun createEntityFromUpdate(updateRule: UpdateRule): DownloadEntity {
        // Throws if the rule has no new app.
        val app = updateRule.newApp!!
        val icon = getGlideResourceUrlMatch()
        val gameName = App.app.resources.getString(R.string.app_name)
        // For example, app name "Box" and version "2.1" give "Box-2.1".
        val showName = "$gameName-${app.version}"
        val version = app.version

        val fileName = generateUniqueId(gameName + version + System.currentTimeMillis())
            .substring(16)

        val meta = hashMapOf(
            "download_game_show_name" to showName,
            "download_game_id" to app.id,
            "download_random_unique_id" to EventTracker.randomId()
        )

        return DownloadEntity(
            id = updateRule.getUpgradeKey(),
            url = app.url,
            dirPath = downloadDir,
            fileName = fileName,
            displayName = gameName,
            packageName = App.app.packageName,
            lastModifiedTime = System.currentTimeMillis(),
            version = version,
            icon = icon,
            pageName = "游戏盒更新弹窗",
            meta = meta
        )
    }
}
