/*
 * Downloads an upgrade APK in the background into one files subdirectory, naming each file by
 * package, version and URL hash. startUpgrade proceeds only when a URL exists, the file is not
 * already valid, the network is up and the same app is not mid-download. It then prunes old files,
 * cancels any earlier subscription and starts a new download on the io scheduler. getApkFile and
 * isApkDownloaded share the naming rule, so a finished file is found on later calls.
 */
package app.upgrade

import app.io.closeQuietly
import app.io.copyToFile
import app.model2.NewApp
import app.storage.AppDirectories
import com.gh.zqzs.App
import com.gh.zqzs.common.util.FileUtils
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.formatFileSize
import com.gh.zqzs.common.util.md5
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.DataInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object ApkUpgrader {

    /**
     * Set while a download runs and cleared when its result arrives, so a repeat call for the same
     * app returns early.
     */
    private var pendingApp: NewApp? = null

    private val apkDirectory: File by lazy { AppDirectories.getFilesSubDir("UpgradeApk") }

    private var downloadTask: Disposable? = null

    /**
     * Returns true only after a 200 response has been copied to the file. Any other status, or any
     * throwable, which is logged, yields false. Connect and read each time out after 5 seconds.
     */
    private fun downloadFile(url: String, file: File): Boolean {
        var dataIn: DataInputStream? = null
        var conn: HttpURLConnection? = null
        try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5 * 1000
            conn.readTimeout = 5 * 1000
            conn.connect()
            if (conn.responseCode == 200) {
                dataIn = DataInputStream(conn.inputStream)
                // The old file is removed first, so the copy never appends to earlier contents.
                FileUtils.deleteFile(file.absolutePath)
                FileUtils.createFile(file)
                dataIn.copyToFile(file)
                return true
            }
        } catch (t: Throwable) {
            LogUtils.logError(t)
        } finally {
            dataIn?.let { closeQuietly(it) }
            conn?.disconnect()
        }


        return false
    }

    fun startUpgrade(oldApp: NewApp?) {
        val app = oldApp ?: return
        if (app.url.isEmpty()) {
            return
        }

        if (isApkDownloaded(app)) {
            return
        }

        if (!NetworkUtils.isNetworkAvailable(App.app)) {
            // 没有网络
            return
        }

        if (pendingApp == app) {
            // 该apk正在下载
            return
        }

        // 如果下载目录存在且是目录
        if (apkDirectory.exists() && apkDirectory.isDirectory) {
            // oldest files first, the three newest are kept
            val files = apkDirectory.listFiles()?.sortedWith(ApkFileComparator<File>())
                    ?: emptyList()
            // Example: with five entries, subList(0, 2) covers the two oldest, and only those
            // ending in ".apk" are deleted. Other entries count toward the five but are never
            // removed.
            if (files.size > 3) {

                files.subList(0, files.size - 3).asSequence().filter(ApkFileFilter).forEach {
                    it.delete()
                }
            }
        }

        // Disposing the earlier subscription stops its result from reaching the old subscriber.
        downloadTask
                ?.takeUnless {
                    it.isDisposed
                }?.dispose()
        val apkFile = getApkFile(app)
        // Without observeOn, both map and the subscriber run on the io thread. An error never
        // reaches the subscriber because downloadFile catches every throwable.
        downloadTask = Observable.just(app)
                .subscribeOn(Schedulers.io())
                .map {
                    pendingApp = app
                    downloadFile(app.url, apkFile)
                }
                .subscribe {
                    pendingApp = null
                    LogUtils.info(
                            "download ${if (it) "success" else "failed"}.  app.url: ${app.url},  apkFile: ${apkFile.absolutePath},  size: ${apkFile.length().formatFileSize()}")
                }

    }

    fun isApkDownloaded(app: NewApp?): Boolean {
        if (app == null) {
            return false
        }
        val apkFile = getApkFile(app)
        return apkFile.exists() &&
                apkFile.isFile &&
                apkFile.length() > 0 &&
                ChannelUtils.getArchivePackageInfo(apkFile.absolutePath) != null
    }

    fun getApkFile(app: NewApp): File {
        // Example: version 12 gives "<package>-12-<md5 of url>.apk", so a changed URL for the same
        // version gets a new file.
        return File(apkDirectory, "${App.app.packageName}-${app.version}-${app.url.md5()}.apk")
    }

    fun clearDownloads() {
        FileUtils.deleteRecursively(apkDirectory)
    }
}
