/*
 * Tracks game APK downloads by tying the download queue inherited from AbsDownloadManager to
 * DownloadEntity rows in a DownloadDao, per-game listener stacks and a map of install states for
 * games that have no row. init must run first: it sets the DAO, then on the IO executor it marks
 * interrupted rows paused, reloads the list, re-queues paused tasks and scans installed packages,
 * and it subscribes to package and Wi-Fi bus events. User actions pass through downloadApk,
 * downloadGame or resumeTask into dispatchRequest, which adds, resumes or pauses a request
 * depending on its queue status. Queue callbacks write progress and status back to the DAO,
 * refresh the in-memory list and relay each change to listeners on the main thread. Badge counts
 * reach the UI as RxBus events.
 */
package com.gh.zqzs.common.download

import android.annotation.SuppressLint
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import com.gh.zqzs.App
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.GdtHelper
import com.gh.zqzs.common.util.LogHubUtils
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Apk
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.AppItem
import com.gh.zqzs.data.Game
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvifen.download.FileUtils
import com.fenvifen.rdownload.AbsDownloadManager
import com.fenvifen.rdownload.DownloadError
import com.fenvifen.rdownload.DownloadRequest
import com.fenvifen.rdownload.DownloadRequestBuilder
import app.download2.DownloadStatus
import com.fenvifen.rdownload.ExecutorProvider
import com.fenvifen.rdownload.httpclient.DefaultHttpClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ConcurrentModificationException
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

object DownloadManager : AbsDownloadManager() {
    /**
     * Holds up to five listeners per gameId; registering a sixth drops the oldest one. It is a
     * plain HashMap: registerListener writes to it on the caller's thread, and unregisterListener
     * writes to it on the main thread.
     */
    private val listenerMap = HashMap<String, FixedSizeStack<DownloadListener>>()
    /**
     * Install state for registered games, keyed by gameId, so that updateInstallList can move
     * games with no download row between UNKNOWN, INSTALLED and UPDATABLE when packages change. It
     * is read on the IO executor while registerListener writes to it.
     */
    private val appItemMap = ConcurrentHashMap<String, AppItem>()
    /**
     * In-memory copy of every DAO row. loadDownloadList replaces the whole list instead of editing
     * it, so any reference taken earlier keeps the older snapshot.
     */
    private lateinit var downloadList: ArrayList<DownloadEntity>
    private var installedAppList: ArrayList<String> = ArrayList()
    private lateinit var downloadDao: DownloadDao
    /**
     * File names are appended straight onto this path, which is why it ends with a slash.
     */
    private val downloadDir = Environment.getExternalStorageDirectory().absolutePath + "/zAssistance/"
    /**
     * Badge count of active downloads. updateDownloadSize changes it by one at a time, and
     * updateDownloadAndUpdateSize overwrites it with a recount.
     */
    private var downloadSize: Int = 0
    private var updateAvailable: Boolean = false

    /**
     * Sets the DAO, caps the queue at two concurrent downloads and starts background recovery. The
     * bus subscriptions are not stored anywhere, so they stay active for the life of this object.
     */
    @SuppressLint("CheckResult")
    fun init(downloadDao: DownloadDao) {
        this.downloadDao = downloadDao
        mQueue.setMaxConcurrentCount(2)
        // Order matters here: pauseAll turns DOWNLOADING rows into PAUSED before loadDownloadList
        // reads them, so resumePausedDownloads re-queues downloads cut off by the last shutdown
        // along with ones the user paused.
        ExecutorProvider.getInstance().ioExecutor().execute {
            pauseAll()
            loadDownloadList()
            resumePausedDownloads()
            updateInstallList()
        }
        // Every install, removal or replacement of a package triggers a full rescan of installed
        // package names.
        RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_ADDED, RxEvent::class.java).subscribe {
            updateInstallList()
        }
        RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REMOVED, RxEvent::class.java).subscribe {
            updateInstallList()
        }
        RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REPLACED, RxEvent::class.java).subscribe {
            updateInstallList()
        }
        RxBus.toObservable(RxEvent.Type.ACTION_WIFI_STATUS, RxEvent::class.java).subscribe { checkAutoWiFi() }
    }

    /**
     * Reuses the queued request for this gameId and only refreshes its Wi-Fi flag. Otherwise it
     * builds a new request with an empty page name and both the update and demo flags false.
     */
    fun downloadApk(apk: Apk) {
        var request = mQueue.getRequest(apk.gameId)
        if (request == null) {
            request = DownloadApkRequest(apk, downloadDir, "", apk.waitWiFi, false, false,
                    App.app, DefaultHttpClient())
            // Restores the byte counts from the stored row so the download continues where it
            // stopped. An UPDATABLE row holds counts for the old version, so both counts are reset
            // to zero and the new file starts from the beginning.
            downloadList.forEach {
                if (it.id == apk.gameId) {
                    if (it.status == ApkStatus.UPDATABLE) {
                        request.setDownloadedBytes(0)
                        request.setTotalBytes(0)
                    } else {
                        request.setDownloadedBytes(it.downloadedBytes)
                        request.setTotalBytes(it.totalBytes)
                    }
                }
            }
        } else {
            request.setWaitWiFi(apk.waitWiFi)
        }
        dispatchRequest(request)
    }

    fun downloadGame(game: Game) {
        // Throws if the game has no apk. Unlike downloadApk, the request carries the page name,
        // the update flag and the demo flag, which is true when downloadStatus is "demo_download".
        val apk = game.apk!!
        var request = mQueue.getRequest(apk.gameId)
        if (request == null) {
            request = DownloadApkRequest(apk, downloadDir, game.pageName, apk.waitWiFi,
                    game.isUpdate, "demo_download" == game.downloadStatus, App.app,
                    DefaultHttpClient())
            downloadList.forEach {
                if (it.id == apk.gameId) {
                    if (it.status == ApkStatus.UPDATABLE) {
                        request.setDownloadedBytes(0)
                        request.setTotalBytes(0)
                    } else {
                        request.setDownloadedBytes(it.downloadedBytes)
                        request.setTotalBytes(it.totalBytes)
                    }
                }
            }
        } else {
            request.setWaitWiFi(apk.waitWiFi)
        }
        // A start event is logged only when the queue does not know the game yet, so pause and
        // resume taps that pass through here are not logged again. The update flag takes
        // precedence over demo; the update event reports request.uniqueId, while the other two
        // report game.id.
        if (mQueue.getStatus(game.id) == DownloadStatus.UNKNOWN) {
            if (game.isUpdate) {
                LogHubUtils.getInstance().logDownloadEvent("update", request.fileName, request.uniqueId, game.pageName)
            } else if ("demo_download" == game.downloadStatus) {
                LogHubUtils.getInstance().logDownloadEvent("demo_download", request.fileName, game.id, game.pageName)
            } else {
                LogHubUtils.getInstance().logDownloadEvent("download", request.fileName, game.id, game.pageName)
            }
        }
        dispatchRequest(request)
    }

    /**
     * Acts as the single toggle for a task. An unknown task registers this object as its listener
     * and is added; a queued, paused or Wi-Fi-waiting task resumes; a downloading task pauses; any
     * other status is ignored. For example, two taps on a running download pause it and then
     * resume it.
     */
    fun dispatchRequest(request: DownloadRequest) {
        val gameId = request.uniqueId
        when (mQueue.getStatus(gameId)) {
            DownloadStatus.UNKNOWN -> {
                request.setListener(this)
                addRequest(request)
            }
            DownloadStatus.QUEUED, DownloadStatus.PAUSED, DownloadStatus.WAITINGWIFI -> resume(gameId)

            DownloadStatus.DOWNLOADING -> pause(gameId)

            else -> {
            }
        }
    }

    fun findEntity(gameId: String): DownloadEntity? {
        // Returns null until init's background task has loaded the list. After that the lookup is
        // a linear scan of the current snapshot.
        if (!::downloadList.isInitialized) {
            return null
        }
        for (entity in downloadList) {
            if (entity.id == gameId) {
                return entity
            }
        }
        return null
    }

    fun getDownloadList(): ArrayList<DownloadEntity> {
        // Returns the current snapshot. A later reload replaces it, so callers holding this list
        // do not see new rows.
        return downloadList
    }

    fun isUpdateAvailable(): Boolean {
        return updateAvailable
    }

    fun setUpdateAvailable(available: Boolean) {
        updateAvailable = available
    }

    fun getInstalledAppList(): ArrayList<String> {
        return installedAppList
    }

    fun setInstalledAppList(installedApps: ArrayList<String>) {
        installedAppList = installedApps
    }

    fun getDownloadSize(): Int {
        return downloadSize
    }

    fun setDownloadSize(size: Int) {
        downloadSize = size
    }

    /**
     * 检查网络状态，如果是WiFi则将下载状态为WAITINGWIFI的任务开始下载
     */
    private fun checkAutoWiFi() {
        // Does nothing when the "network" preference is off (it defaults to on). On Wi-Fi, at most
        // two waiting tasks resume, two seconds apart, matching the queue's limit of two; the rest
        // are enqueued. With four waiting tasks, the first two resume and the last two are
        // enqueued.
        if (!SPUtils.getBoolean("network", true)) {
            return
        }
        if (NetworkUtils.isWifiConnected(App.app)) {
            ExecutorProvider.getInstance().ioExecutor().execute {
                var i = 0
                for (entity in downloadList) {
                    if (entity.status == ApkStatus.WAITINGWIFI) {
                        if (i < 2) {
                            i++
                            resumeTask(entity.id, false)
                            Thread.sleep(2000)
                        } else {
                            enqueue(entity.id)
                        }
                    }
                }
            }
        } else {
            // Away from Wi-Fi, this branch runs on the caller's thread and marks every running
            // download as paused for Wi-Fi.
            for (entity in downloadList) {
                if (entity.status == ApkStatus.DOWNLOADING) {
                    pauseForWifi(entity.id)
                }
            }
        }
    }

    /**
     * 检查下载列表中是否已存在该下载地址
     */
    private fun containsUrl(url: String): Boolean {
        // An empty URL throws instead of returning false. Because addRequest calls this method, a
        // request with an empty URL fails there. Matching is an exact string comparison, so an
        // entry whose URL was cleared by cancelTask no longer matches.
        if (TextUtils.isEmpty(url)) {
            throw IllegalArgumentException("Download url cannot be null!")
        }
        if (::downloadList.isInitialized) {
            for (entity in downloadList) {
                if (entity.url.contentEquals(url)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Pushes the listener first and then reports the current state. Statuses set through
     * updateStatus reach every listener for the game, including the new one.
     */
    fun registerListener(appInfo: AppInfo, listener: DownloadListener) {
        if (listenerMap[appInfo.gameId] == null) {
            val listeners = FixedSizeStack<DownloadListener>(5)
            listeners.push(listener)
            listenerMap[appInfo.gameId] = listeners
        } else {
            listenerMap[appInfo.gameId]?.push(listener)
        }

        val entity = findEntity(appInfo.gameId)
        if (entity == null) {
            // With no download row, state comes from the installed list. An installed package with
            // updates "on" and a newer version becomes UPDATABLE; any other installed package
            // becomes INSTALLED and is cached; a package that is not installed becomes UNKNOWN and
            // is cached.
            if (installedAppList.contains(appInfo.packageName)) {
                if (appInfo.updateStatus == "on" && PackageUtils.isUpdatable(appInfo.packageName, appInfo.version)) {
                    updateStatus(appInfo.gameId, ApkStatus.UPDATABLE)
                } else {
                    updateStatus(appInfo.gameId, ApkStatus.INSTALLED)
                    appItemMap[appInfo.gameId] = AppItem(appInfo.version, appInfo.packageName, appInfo.updateStatus, ApkStatus.INSTALLED)
                }
            } else {
                updateStatus(appInfo.gameId, ApkStatus.UNKNOWN)
                appItemMap[appInfo.gameId] = AppItem(appInfo.version, appInfo.packageName, appInfo.updateStatus, ApkStatus.UNKNOWN)
            }
        } else {
            // With a row, a stored INSTALLED state becomes UPDATABLE once a newer version with
            // updates "on" exists. Otherwise only the new listener receives the stored progress
            // and status; other listeners are not told again.
            val progress = entity.progress
            val status = entity.status
            if (status == ApkStatus.INSTALLED && appInfo.updateStatus == "on" && PackageUtils.isUpdatable(appInfo.packageName, appInfo.version)) {
                updateStatus(appInfo.gameId, ApkStatus.UPDATABLE)
            } else {
                listener.onProgress(progress)
                listener.onStatusChanged(status)
            }
        }
    }

    /**
     * 继续下载；队列中没有该任务时根据数据库记录重新创建请求
     */
    fun resumeTask(gameId: String, waitWiFi: Boolean) {
        // A live request gets the new Wi-Fi flag and resumes. Without one, the request is rebuilt
        // from the database row, and a missing row throws; on that path the waitWiFi argument is
        // not used, because the flag comes from the row's status.
        if (mQueue.getRequest(gameId) != null) {
            val request = mQueue.getRequest(gameId)
            request.setWaitWiFi(waitWiFi)
            resume(gameId)
        } else {
            val entity = findEntity(gameId)
                    ?: throw Exception("Something's wrong! You can't resume a task that is not exist in database.")
            val builder = DownloadRequestBuilder()
            builder.setUniqueId(entity.id)
            builder.setFileName(entity.fileName)
            builder.setUrl(entity.url)
            builder.setPathToStore(entity.dirPath)
            builder.setPageName(entity.pageName)
            builder.setWaitWiFi(entity.status == ApkStatus.WAITINGWIFI)
            builder.setDemoDownload(entity.demoDownload)
            builder.setUpdate(entity.update)
            builder.setContext(App.app)
            val request = builder.build()
            request.setDownloadedBytes(entity.downloadedBytes)
            request.setTotalBytes(entity.totalBytes)
            // A rebuilt request is new to the queue, so dispatchRequest adds it. Its URL is
            // already in the list, so addRequest passes it to the queue without inserting a second
            // row.
            dispatchRequest(request)
        }
    }

    fun unregisterListener(gameId: String, listener: DownloadListener) {
        // The removal runs on the main thread, the same thread that iterates the stacks when
        // notifying listeners.
        ExecutorProvider.getInstance().mainThreadExecutor().execute { listenerMap[gameId]?.remove(listener) }
    }

    override fun addRequest(request: DownloadRequest) {
        // For a new URL, the row is inserted before super.addRequest on the IO executor, so the
        // row exists by the time queue callbacks look it up. The new row starts with zero bytes
        // and progress and UNKNOWN status, and the badge goes up by one. A request with a new URL
        // that is not a DownloadApkRequest is not queued.
        if (!containsUrl(request.url)) {
            if (request is DownloadApkRequest) {
                ExecutorProvider.getInstance().ioExecutor().execute {
                    val downloadEntity = DownloadEntity(request.uniqueId, request.url, null,
                            request.pathToStore, request.fileName,
                            request.apk.name, request.apk.packageName, 0L, 0L, 0F,
                            ApkStatus.UNKNOWN, System.currentTimeMillis(), 0F, request.apk.version,
                            request.apk.icon, request.pageName, request.isDemoDownload, request.isUpdate)
                    downloadDao.insert(downloadEntity)
                    GdtHelper.logAction("DOWNLOAD_APP", "GAME_ID", request.uniqueId)
                    loadDownloadList()
                    RxBus.post(RxEvent.Type.ACTION_DOWNLOAD_LIST_CHANGED)
                    updateDownloadSize(true)
                    super.addRequest(request)
                }
            }
        } else {
            super.addRequest(request)
        }
    }

    override fun onStatusChanged(gameId: String, status: DownloadStatus) {
        // Maps queue states onto stored states. AUTOPAUSED is stored as PAUSED after an event
        // records the game, network type and device model. COMPLETED calls postComplete before
        // becoming DOWNLOADED, and any unmapped state becomes UNKNOWN.
        updateStatus(gameId, when (status) {
            DownloadStatus.PAUSED -> ApkStatus.PAUSED

            DownloadStatus.AUTOPAUSED -> {
                MtaHelper.onEvent("下载自动暂停事件", "游戏", findEntity(gameId)?.displayName, "G_id", SPUtils.getString("deviceKey"), "网络状态", NetworkUtils.getNetworkType(App.app), "机型", Build.MODEL)
                ApkStatus.PAUSED
            }

            DownloadStatus.COMPLETED -> {
                postComplete(); ApkStatus.DOWNLOADED
            }

            DownloadStatus.WAITINGWIFI -> ApkStatus.WAITINGWIFI

            DownloadStatus.QUEUED -> ApkStatus.QUEUED

            DownloadStatus.DOWNLOADING -> ApkStatus.DOWNLOADING

            else -> ApkStatus.UNKNOWN
        })
    }

    override fun onError(gameId: String, e: DownloadError?) {
        LogUtils.log("download_error = $e")
        // Each listed error cancels the task and shows a toast. Cancelling deletes the files, and
        // it also deletes the row unless the package is installed. Any other error, including
        // null, is only logged.
        when (e) {
            DownloadError.EMPTY_URL -> {
                cancel(gameId); ToastUtils.showToast("下载链接为空，请向客服反馈")
            }
            DownloadError.HTTP_NOT_FOUND -> {
                cancel(gameId); ToastUtils.showToast("安装包失效，请向客服反馈")
            }
            DownloadError.CONNECTION_ERROR -> {
                cancel(gameId); ToastUtils.showToast("网络连接失败，请检查后再试")
            }
            DownloadError.FILE_CORRUPTED -> {
                cancel(gameId); ToastUtils.showToast("文件已损坏，请重新下载")
            }
            DownloadError.CONTENT_LENGTH_IS_ZERO -> {
                cancel(gameId); ToastUtils.showToast("文件长度为空，请向客服反馈")
            }
            DownloadError.DOWNLOAD_RECEIVING_ERROR -> {
                cancel(gameId); ToastUtils.showToast("下载过程中出现问题，请重新下载")
            }
            else -> {
            }
        }
    }

    override fun onProgress(gameId: String, progress: Float) {
        // Progress arrives as a fraction and is stored and sent as a percentage, so 0.42 becomes
        // 42.0. The lock stops progress from two downloads from interleaving their DAO writes and
        // list reloads. The downloaded byte count is read from the queued request.
        synchronized(this) {
            val entity = findEntity(gameId)
            if (entity != null) {
                entity.progress = (progress * 100)
                val request = mQueue.getRequest(gameId)
                entity.downloadedBytes = request.downloadedBytes
                downloadDao.update(entity)
                listenerMap[gameId]?.let { listeners ->
                    ExecutorProvider.getInstance().mainThreadExecutor().execute {
                        listeners.forEach {
                            it?.onProgress(progress * 100)
                        }
                    }
                    // The list is reloaded only when the game has listeners, so with no screen
                    // attached the snapshot keeps the entity objects changed in place.
                    loadDownloadList()
                }
            }
        }
    }

    override fun onSpeedChanged(gameId: String, speed: Float) {
        // Speed is only passed on to listeners and is never saved.
        listenerMap[gameId]?.let { listeners ->
            ExecutorProvider.getInstance().mainThreadExecutor().execute {
                listeners.forEach {
                    it?.onSpeedChanged(speed)
                }
            }
        }
    }

    override fun onSizeReceived(gameId: String, size: Long) {
        // The total size is saved before listeners hear of it, so a reload that follows shows the
        // new total.
        val entity = findEntity(gameId)
        if (entity != null) {
            entity.totalBytes = size
            downloadDao.update(entity)
        }
        listenerMap[gameId]?.let { listeners ->
            ExecutorProvider.getInstance().mainThreadExecutor().execute {
                listeners.forEach {
                    it?.onSizeReceived(size)
                }
            }
            loadDownloadList()
        }
    }

    override fun cancel(gameId: String) {
        // Cancelling through the queue's callbacks always deletes the downloaded files.
        cancelTask(gameId, true)
    }

    fun cancelTask(gameId: String, deleteFile: Boolean) {
        // Runs on the IO executor. Progress, speed, bytes and URL are cleared, and clearing the
        // URL lets a later request for the same address count as new in containsUrl. If the
        // package is installed, the row stays as UPDATABLE or INSTALLED; otherwise the row is
        // deleted and the state becomes UNKNOWN. The badge goes down by one.
        ExecutorProvider.getInstance().ioExecutor().execute {
            super.cancel(gameId)
            val entity = findEntity(gameId)
            if (entity != null) {
                if (deleteFile) {
                    FileUtils.deleteFile(entity.dirPath + entity.fileName)
                    FileUtils.deleteFile(entity.dirPath + entity.fileName + ".apk")
                }
                entity.url = ""
                entity.speed = 0f
                entity.progress = 0f
                entity.downloadedBytes = 0L
                downloadDao.update(entity)

                val status: ApkStatus
                if (installedAppList.contains(entity.packageName)) {
                    if (PackageUtils.isUpdatable(entity.packageName, entity.version)) {
                        status = ApkStatus.UPDATABLE
                    } else {
                        status = ApkStatus.INSTALLED
                    }
                } else {
                    downloadDao.delete(entity)
                    status = ApkStatus.UNKNOWN
                }
                loadDownloadList()

                updateStatus(gameId, status)
                RxBus.postData(RxEvent.Type.ACTION_DOWNLOAD_LIST_CHANGED, downloadList)
                updateDownloadSize(false)
            }
        }
    }

    /**
     * The count never drops below zero. Each call posts the badge event, even when a decrement
     * leaves the count unchanged.
     */
    private fun updateDownloadSize(increase: Boolean) {
        if (increase) {
            downloadSize++
        } else {
            if (downloadSize > 0) {
                downloadSize--
            }
        }
        RxBus.post(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE)
    }

    /**
     * Rescans on the IO executor. The first pass covers cached install states and the second
     * covers download rows. A package that was uninstalled cancels its task and returns to
     * UNKNOWN; a cached UNKNOWN package that is now installed becomes UPDATABLE or INSTALLED.
     */
    private fun updateInstallList() {
        //更新已安装列表
        ExecutorProvider.getInstance().ioExecutor().execute {
            val installList = PackageUtils.getAllPackageNamesOfInstalledApps(App.app)
            setInstalledAppList(installList)

            //应用下载管理界面下载完成状态
            for ((key, value) in appItemMap) {
                if (value.apkStatus == ApkStatus.INSTALLED || value.apkStatus == ApkStatus.UPDATABLE) {
                    if (!installedAppList.contains(value.packageName)) {
                        cancel(key)
                        value.apkStatus = ApkStatus.UNKNOWN
                    }
                } else if (value.apkStatus == ApkStatus.UNKNOWN && installedAppList.contains(value.packageName)) {
                    if (value.updateStatus == "on" && PackageUtils.isUpdatable(value.packageName, value.version)) {
                        value.apkStatus = ApkStatus.UPDATABLE
                        updateStatus(key, ApkStatus.UPDATABLE)
                    } else {
                        value.apkStatus = ApkStatus.INSTALLED
                        updateStatus(key, ApkStatus.INSTALLED)
                    }
                }
            }
            //同步下载管理界面下载完成状态
            for (entity in downloadList) {
                if (entity.status == ApkStatus.INSTALLED || entity.status == ApkStatus.UPDATABLE) {
                    if (!installedAppList.contains(entity.packageName)) {
                        cancel(entity.id)
                        entity.status = ApkStatus.UNKNOWN
                        updateStatus(entity.id, ApkStatus.UNKNOWN)
                    }
                } else if (entity.status == ApkStatus.DOWNLOADED && installedAppList.contains(entity.packageName)) {
                    if (!PackageUtils.isUpdatable(entity.packageName, entity.version)) {
                        entity.status = ApkStatus.INSTALLED
                        MtaHelper.onEvent("下载按钮点击", "安装成功", entity.displayName)
                        updateStatus(entity.id, ApkStatus.INSTALLED)
                        cancelTask(entity.id, SPUtils.getBoolean("autoDelete", true))
                    }
                }
            }
        }
    }

    /**
     * Central place where a status is stored. When the new status is DOWNLOADED, it logs the
     * completion type, renames the file, reports any timed mission and optionally installs the
     * package. Listeners are notified on the main thread even when the game has no row.
     */
    private fun updateStatus(gameId: String, status: ApkStatus) {
        val entity = findEntity(gameId)
        if (entity != null) {
            if (status == ApkStatus.DOWNLOADED) {
                if (entity.update) {
                    LogHubUtils.getInstance().logDownloadEvent("update_complete", entity.fileName, entity.id, entity.pageName)
                } else {
                    if (entity.demoDownload) {
                        LogHubUtils.getInstance().logDownloadEvent("demo_download_complete", entity.fileName, entity.id, entity.pageName)
                    } else {
                        LogHubUtils.getInstance().logDownloadEvent("download_complete", entity.fileName, entity.id, entity.pageName)
                    }
                }
                // The rename must come before the broken-file check and the install, because both
                // look for the ".apk" path.
                FileUtils.rename(entity.dirPath + entity.fileName, entity.dirPath + entity.fileName + ".apk")
                //检测SP中是否存在gameId对应的限时任务id，如果存在则POST通知服务器下载限时任务完成
                val missionId = SPUtils.getString(gameId)
                if (missionId.isNotBlank()) {
                    val retrofit = AppModule()
                    val noRussianService = retrofit.provideApiService(retrofit.provideRetrofit(DebuggableModule().provideOkHttpClient()))
                    val map = HashMap<String, String>()
                    map["game_id"] = gameId
                    map["mission_id"] = SPUtils.getString(gameId)
                    // The body is a JSON object with "game_id" and "mission_id" fields.
                    val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())
                    noRussianService.postDownloadCompletedRecord(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                Log.e("DownloadManager", "上传下载限时任务完成事件成功"); SPUtils.remove(gameId)
                            }, Consumer {
                                it.printStackTrace(); Log.e("DownloadManager", "上传下载限时任务完成事件失败")
                            })
                }
                MtaHelper.onEvent("下载完成事件", "[下载]的下载完成", entity.displayName)

                // Auto-install is on by default. A broken file is cancelled, which deletes it,
                // instead of being installed.
                if (SPUtils.getBoolean("autoInstall", true)) {
                    MtaHelper.onEvent("下载按钮点击", "自动安装", entity.displayName)
                    if (FileUtils.isFileBroken(entity.dirPath + entity.fileName + ".apk")) {
                        ToastUtils.showToast("解析包出错（可能被误删了），请重新下载")
                        cancel(entity.id)
                    } else {
                        PackageUtils.installApk(entity.dirPath + entity.fileName + ".apk")
                    }
                }
            }
            // This check runs before the status is assigned because it compares the old status.
            // When an update starts downloading, it is counted as a new download.
            if (entity.status == ApkStatus.UPDATABLE && status == ApkStatus.DOWNLOADING) {
                RxBus.post(RxEvent.Type.ACTION_DOWNLOAD_LIST_CHANGED)
                updateDownloadSize(true)
            }
            entity.status = status
            // The DAO write happens asynchronously, so listeners may hear of the change before the
            // row and the list are updated.
            ExecutorProvider.getInstance().ioExecutor().execute {
                downloadDao.update(entity)
                loadDownloadList()
            }
            if (appItemMap.containsKey(gameId)) {
                val version = appItemMap[gameId]!!.version
                val packageName = appItemMap[gameId]!!.packageName
                val updateStatus = appItemMap[gameId]!!.updateStatus
                // The cached entry is replaced with a copy that keeps the version, package name
                // and update flag and takes the new status.
                appItemMap[gameId] = AppItem(version, packageName, updateStatus, status)
            }
        }

        listenerMap[gameId]?.let { listeners ->
            ExecutorProvider.getInstance().mainThreadExecutor().execute {
                // If the stack changes while the loop runs, the exception is caught and the
                // remaining listeners miss this status.
                try {
                    listeners.forEach {
                        it?.onStatusChanged(status)
                    }
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun pauseAll() {
        //首先把数据库中下载中的任务状态都改为暂停
        val queryAll = downloadDao.queryDownloading()
        for (entity in queryAll) {
            entity.status = ApkStatus.PAUSED
            downloadDao.update(entity)
        }
    }

    private fun loadDownloadList() {
        // Replaces the list reference on every call, so callers iterating an earlier snapshot are
        // not affected.
        val downloadings = downloadDao.queryAll()
        downloadList = ArrayList(downloadings)
    }

    private fun resumePausedDownloads() {
        // Paused rows go straight into the queue with a PAUSED status, bypassing addRequest, so no
        // row is inserted and nothing starts until the user resumes. Only PAUSED rows get here, so
        // every re-queued request has its Wi-Fi flag false.
        downloadList.forEach {
            if (it.status == ApkStatus.PAUSED) {
                val builder = DownloadRequestBuilder()
                builder.setUniqueId(it.id)
                builder.setFileName(it.fileName)
                builder.setUrl(it.url)
                builder.setPathToStore(it.dirPath)
                builder.setPageName(it.pageName)
                builder.setWaitWiFi(it.status == ApkStatus.WAITINGWIFI)
                builder.setDemoDownload(it.demoDownload)
                builder.setUpdate(it.update)
                builder.setContext(App.app)
                val request = builder.build()
                request.setDownloadedBytes(it.downloadedBytes)
                request.setTotalBytes(it.totalBytes)
                request.setStatus(DownloadStatus.PAUSED)
                request.setListener(DownloadManager)
                mQueue.add(request.uniqueId, request)
            }
        }
    }

    /**
     * 检测更新与下载条目更新徽章个数
     */
    fun updateDownloadAndUpdateSize() {
        // Counts a row when its package is not installed, or when it is installed but still
        // downloading, waiting for Wi-Fi, paused or downloaded; the row matching "new_app_id" is
        // skipped. For example, an INSTALLED row is not counted, while a row for an uninstalled
        // package is counted whatever its status.
        ExecutorProvider.getInstance().ioExecutor().execute {
            var hasNew = false
            val downloadingList = downloadList
            val installedList = PackageUtils.getAllPackageNamesOfInstalledApps(App.app)
            val downloadingCount = ArrayList<DownloadEntity>()
            for (downloadingItem in downloadingList) {
                if (!installedList.contains(downloadingItem.packageName) ||
                        (installedList.contains(downloadingItem.packageName) &&
                                (downloadingItem.status == ApkStatus.DOWNLOADING ||
                                        downloadingItem.status == ApkStatus.WAITINGWIFI ||
                                        downloadingItem.status == ApkStatus.PAUSED ||
                                        downloadingItem.status == ApkStatus.DOWNLOADED))) {
                    if (downloadingItem.id != SPUtils.getString("new_app_id")) {
                        downloadingCount.add(downloadingItem)
                    }
                }
            }
            val retrofit = AppModule()
            val noRussianService = retrofit.provideApiService(retrofit.provideRetrofit(DebuggableModule().provideOkHttpClient()))
            val json = object : TypeToken<List<String>>() {}.type
            val updateListJson = SPUtils.getString("sp_key_update_list")
            // updateList may be null. In that case every updatable game from the server counts as
            // a new update.
            val updateList: List<String>? = Gson().fromJson(updateListJson, json)
            val gameIdList = StringBuilder()
            // Builds a comma-separated list of installed package names with a trailing comma, for
            // example "a.b,c.d,", leaving out this app's own package.
            for (installed in installedList) {
                if (installed != App.app.packageName) {
                    gameIdList.append("$installed,")
                }
            }
            noRussianService.getInstallGames(gameIdList.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(Consumer { response ->
                        val list = response
                        // Stops at the first game that has updates "on", a newer version, and an
                        // id missing from the stored update list.
                        for (item in list) {
                            if (item.updateStatus == "on" && PackageUtils.isUpdatable(item.apk?.packageName, item.apk?.version)) {
                                if (updateList == null || !updateList.contains(item.id)) {
                                    hasNew = true
                                    break
                                }
                            }
                        }
                        setDownloadSize(downloadingCount.size)
                        setUpdateAvailable(hasNew)
                        RxBus.post(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE)
                    }, Consumer {
                        it.printStackTrace()
                        setDownloadSize(downloadingCount.size)
                        setUpdateAvailable(false)
                        RxBus.post(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE)
                    })
        }
    }

    /**
     * Only push enforces the limit; items added through Stack's other insert methods are not
     * trimmed. With maxSize 5, pushing a sixth item first removes the item at index 0, the oldest.
     */
    class FixedSizeStack<T>(private val maxSize: Int) : Stack<T>() {

        // 超出容量时先移除最早压入的元素
        override fun push(item: T): T {
            while (this.size >= maxSize) {
                removeAt(0)
            }
            return super.push(item)
        }
    }
}
