/*
 * Receives download-engine callbacks for download ids (error, progress, speed, total size and
 * status) and turns them into saved DownloadEntity changes, notifications and calls to per-game
 * DownloadListener stacks. downloadList is a cache rebuilt from the DAO after writes, and
 * findEntityById searches it. installedAppList is a snapshot of third-party packages, used to work
 * out the installed and updatable states. handleStatusChange is the hub: status callbacks,
 * package-change refreshes and listener registration all pass through it to save the entity,
 * handle completion and notify listeners on the main executor. init must run before anything else
 * because mDownloadDao is lateinit.
 */
package com.gh.zqzs.common.download_refactor

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadDao
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.common.download.DownloadNotificationHelper
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.LogHubUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.SentryHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvifen.download.FileUtils
import com.fenvifen.rdownload.DownloadError
import com.fenvifen.rdownload.DownloadRequestQueue
import app.download2.DownloadStatus
import com.fenvifen.rdownload.ExecutorProvider
import com.fenvifen.rdownload.listener.InnerDownloadListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import java.io.File
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap

object DownloadMessageHandler : InnerDownloadListener {

    /**
     * Keyed by game id. Each entry keeps the AppInfo from the first registration plus a stack
     * capped at five listeners. That AppInfo's lastApkStatus is the state that
     * refreshInstalledApps and handleStatusChange share.
     */
    private val listenerMap = ConcurrentHashMap<String, Pair<AppInfo, FixedSizeStack<DownloadListener>>>() // 注册的监听器

    private lateinit var mDownloadDao: DownloadDao
    /**
     * reloadDownloadList replaces this list as a whole with a new copy of the DAO rows, so any
     * code still holding the old reference reads a stale snapshot. Entities taken from it are
     * changed in place and then written back with saveEntity.
     */
    lateinit var downloadList: ArrayList<DownloadEntity> // 内存中的下载列表缓存
    /**
     * Package names of third-party apps, replaced on each refresh. It stays empty until the first
     * refresh finishes, so earlier checks treat every game as not installed.
     */
    var installedAppList: ArrayList<String> = ArrayList() // 内存中的已安装列表缓存
    /**
     * Set only by updateDownloadAndUpdateSize. It is true when the server reply holds at least one
     * game with updateStatus "on", isNewerVersion true and an id not in the stored update list.
     */
    var isUpdateAvailable = false

    /**
     * Must be called before any other member, because it assigns the lateinit DAO and fills
     * downloadList on the calling thread. Every package add, remove or replace event afterwards
     * runs refreshInstalledApps again.
     */
    @SuppressLint("CheckResult")
    fun init(downloadDao: DownloadDao) {
        this.mDownloadDao = downloadDao
        reloadDownloadList()
        // removeInstalledEntities looks only at stored entity statuses, not at installedAppList,
        // so it does not depend on the refresh having finished.
        ExecutorProvider.getInstance().singleThreadExecutor.execute {
            refreshInstalledApps() // 刷新已安装应用列表
            removeInstalledEntities()
        }

        RxBus.observe(RxEvent.Type.ACTION_PACKAGE_ADDED, RxEvent::class.java).subscribe {
            refreshInstalledApps()
        }
        RxBus.observe(RxEvent.Type.ACTION_PACKAGE_REMOVED, RxEvent::class.java).subscribe {
            refreshInstalledApps()
        }
        RxBus.observe(RxEvent.Type.ACTION_PACKAGE_REPLACED, RxEvent::class.java).subscribe {
            refreshInstalledApps()
        }
    }

    /**
     * Rebuilds installedAppList and then reconciles two views: the AppInfo states tracked by
     * listeners and the DOWNLOADED entities. Games with a DAO row are skipped in the first pass
     * because the download engine drives their status.
     */
    private fun refreshInstalledApps() {
        ExecutorProvider.getInstance().singleThreadExecutor.execute {
            installedAppList = PackageUtils.getThirdPartyPackages(App.app)
            // 刷新监听列表中的安装状态
            for ((_, pair) in listenerMap) {
                val appInfo = pair.first
                if (mDownloadDao.getById(appInfo.gameId) != null) {
                    // 正在下载的跳过
                } else if (appInfo.lastApkStatus == ApkStatus.INSTALLED || appInfo.lastApkStatus == ApkStatus.UPDATABLE) { // 之前已安装
                    // A game last seen as installed or updatable whose package is now gone goes
                    // back to UNKNOWN. handleStatusChange also writes that value into
                    // lastApkStatus.
                    if (!installedAppList.contains(appInfo.packageName)) { // （用户）卸载应用了
                        handleStatusChange(appInfo.gameId, ApkStatus.UNKNOWN)
                    }
                } else if (appInfo.lastApkStatus == ApkStatus.UNKNOWN && installedAppList.contains(appInfo.packageName)) {
                    // Only an UNKNOWN game that is now installed is moved up. UPDATABLE needs
                    // updateStatus "on" and isNewerVersion true; anything else gives INSTALLED.
                    // For example, an installed game with updateStatus "off" becomes INSTALLED
                    // even if isNewerVersion would be true.
                    if (appInfo.updateStatus == "on" && PackageUtils.isNewerVersion(appInfo.packageName, appInfo.version)) {
                        appInfo.lastApkStatus = ApkStatus.UPDATABLE
                        handleStatusChange(appInfo.gameId, ApkStatus.UPDATABLE)
                    } else {
                        appInfo.lastApkStatus = ApkStatus.INSTALLED
                        handleStatusChange(appInfo.gameId, ApkStatus.INSTALLED)
                    }
                }
            }

            // 刷新已完成文件状态
            for (entity in downloadList) {
                // 自动删除安装包
                if (entity.status == ApkStatus.DOWNLOADED && installedAppList.contains(entity.packageName) && !PackageUtils.isNewerVersion(entity.packageName, entity.version)) {
                    // A downloaded entity counts as installed once its package is present and
                    // isNewerVersion is false for its version. The task is then cancelled, passing
                    // the autoDelete preference, which defaults to true.
                    entity.status = ApkStatus.INSTALLED
                    MtaHelper.trackEvent("下载按钮点击", "安装成功", entity.displayName)
                    handleStatusChange(entity.id, ApkStatus.INSTALLED)
                    DownloadHelper.instance.cancelDownloadTask(entity.id, SPUtils.getBooleanOrDefault("autoDelete", true))
                }
            }
        }
    }

    /**
     * Deletes each stored entity whose status is INSTALLED or UPDATABLE. The loop walks the list
     * captured when it started; each updateEntity call assigns a new copy to downloadList rather
     * than changing that one.
     */
    private fun removeInstalledEntities() {
        for (entity in downloadList) {
            if (entity.status == ApkStatus.INSTALLED || entity.status == ApkStatus.UPDATABLE) {
                updateEntity(entity)
            }
        }
    }

    /**
     * Deletes the entity's row rather than updating it. It then reloads the cache and posts the
     * size and list-changed events so counters and lists redraw.
     */
    private fun updateEntity(entity: DownloadEntity) {
        mDownloadDao.delete(entity)
        reloadDownloadList()
        RxBus.post(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE)
        RxBus.post(RxEvent.Type.ACTION_DOWNLOAD_LIST_CHANGED)
    }

    /**
     * Writes the entity back without reloading downloadList. Callers that changed an object taken
     * from downloadList already see the change there.
     */
    fun saveEntity(downloadEntity: DownloadEntity) {
        mDownloadDao.update(downloadEntity)
    }

    /**
     * Copies the DAO rows into a new ArrayList, so the cache is a snapshot that later DAO writes
     * do not touch until the next reload.
     */
    private fun reloadDownloadList() {
        downloadList = ArrayList(mDownloadDao.all)
    }

    /**
     * Same follow-up as updateEntity, but for a new row: reload the cache, then notify the size
     * and list observers.
     */
    fun insertEntity(downloadEntity: DownloadEntity) {
        mDownloadDao.insert(downloadEntity)
        reloadDownloadList()
        RxBus.post(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE)
        RxBus.post(RxEvent.Type.ACTION_DOWNLOAD_LIST_CHANGED)
    }

    /**
     * The reporting and the notification refresh sit in a try block so a failure there cannot stop
     * the error handling below. Five error kinds cancel the download and show a message. Any other
     * error, including null, is only reported.
     */
    override fun onError(id: String, error: DownloadError?) {
        try {
            val downloadEntity = mDownloadDao.getById(id)
            SentryHelper.reportEventWithTags(
                "下载错误",
                "error.type", error?.name,
                "game.name", downloadEntity?.displayName
            )
            if (downloadEntity != null)
                DownloadNotificationHelper.addOrUpdateDownloadNotification(downloadEntity) // 刷新通知部分
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        when (error) {
            DownloadError.HTTP_NOT_FOUND -> {
                DownloadHelper.instance.cancelDownload(id)
                ToastUtils.showLocalizedToast("安装包失效，请向客服反馈")
            }
            DownloadError.EMPTY_URL -> {
                DownloadHelper.instance.cancelDownload(id)
                ToastUtils.showLocalizedToast("下载链接为空，请向客服反馈")
            }
            DownloadError.FILE_CORRUPTED -> {
                DownloadHelper.instance.cancelDownload(id)
                ToastUtils.showLocalizedToast("文件已损坏，请重新下载")
            }
            DownloadError.CONNECTION_ERROR -> {
                DownloadHelper.instance.cancelDownload(id)
                ToastUtils.showLocalizedToast("网络连接失败，请检查后再试")
            }
            DownloadError.CONTENT_LENGTH_IS_ZERO -> {
                DownloadHelper.instance.cancelDownload(id)
                ToastUtils.showLocalizedToast("文件长度为空，请向客服反馈")
            }
            else -> {
                // 其他情况
            }
        }
    }

    /**
     * Progress arrives as a fraction and is stored and forwarded scaled by 100; for example, 0.375
     * becomes 37.5. The row is saved on every callback, but the cache is reloaded only when a
     * listener is registered for the id.
     */
    override fun onProgress(id: String, progress: Float) {
        findEntityById(id)?.run {
            this.progress = progress * 100
            // downloadedBytes comes from the queue's request for this id rather than from the
            // callback arguments.
            val innerDownloadRequest = DownloadRequestQueue.getInstance().getRequest(id)
            downloadedBytes = innerDownloadRequest.downloadedLength
            saveEntity(this)
            listenerMap[id]?.let {
                ExecutorProvider.getInstance().mainExecutor.execute {
                    // Listeners are walked over a copy, so a push or remove on the stack during
                    // dispatch cannot disturb the loop. Entries are null-checked.
                    ArrayList(it.second).forEach { listener ->
                        listener?.onProgressChanged(progress * 100)
                    }
                }
                reloadDownloadList()  // 刷新缓存
            }
        }
    }

    /**
     * Speed is kept only on the cached entity and shown in the notification; it is not saved to
     * the DAO. Nothing happens at all when no listener is registered for the id.
     */
    override fun onSpeedChanged(id: String, speed: Float) {
        listenerMap[id]?.let {
            ExecutorProvider.getInstance().mainExecutor.execute {
                ArrayList(it.second).forEach { listener ->
                    listener?.onSpeedChanged(speed)
                }
            }
            findEntityById(id)?.run {
                this.speed = speed
                DownloadNotificationHelper.addOrUpdateDownloadNotification(this) // 刷新通知部分
            }
        }
    }

    /**
     * The total size is saved even when no listener exists. Listener dispatch and the cache reload
     * need an entry in listenerMap.
     */
    override fun onTotalBytesChanged(id: String, totalBytes: Long) {
        findEntityById(id)?.run {
            this.totalBytes = totalBytes
            saveEntity(this)
        }
        listenerMap[id]?.let {
            ExecutorProvider.getInstance().mainExecutor.execute {
                ArrayList(it.second).forEach { listener ->
                    listener?.onTotalBytesChanged(totalBytes)
                }
            }
            reloadDownloadList()
        }
    }

    /**
     * Maps engine states to ApkStatus, then does the cancel cleanup and resume step before handing
     * the result to handleStatusChange.
     */
    override fun onStatusChanged(id: String, status: DownloadStatus) {
        val entity = mDownloadDao.getById(id)
        val apkStatus = when (status) {
            DownloadStatus.CANCELLED -> {
                // A cancelled download falls back to whatever the package state implies. No row or
                // no installed package gives UNKNOWN; installed with isNewerVersion true gives
                // UPDATABLE; otherwise INSTALLED.
                if (entity == null || !installedAppList.contains(entity.packageName)) {
                    ApkStatus.UNKNOWN
                } else {
                    if (PackageUtils.isNewerVersion(entity.packageName, entity.version))
                        ApkStatus.UPDATABLE
                    else
                        ApkStatus.INSTALLED
                }
            }
            DownloadStatus.COMPLETED -> ApkStatus.DOWNLOADED
            DownloadStatus.DOWNLOADING -> ApkStatus.DOWNLOADING
            DownloadStatus.PAUSED -> ApkStatus.PAUSED
            DownloadStatus.WAITINGWIFI -> ApkStatus.WAITINGWIFI
            DownloadStatus.QUEUED -> ApkStatus.QUEUED
            // AUTOPAUSED is tracked, reported and shown as a toast, and listeners then see it as
            // WAITINGWIFI. The game name is read from the cache, not from the DAO entity above.
            DownloadStatus.AUTOPAUSED -> {
                val trackGameName = findEntityById(id)?.displayName
                MtaHelper.trackEvent(
                    "下载自动暂停事件",
                    "游戏",
                    trackGameName,
                    "G_id",
                    SPUtils.getString("deviceKey"),
                    "网络状态",
                    NetworkUtils.getNetworkType(App.app),
                    "机型",
                    Build.MODEL
                )
                SentryHelper.reportEventWithTags(
                    "下载自动暂停", "game.name", trackGameName,
                    "network.type", NetworkUtils.getNetworkType(App.app)
                )
                ToastUtils.showShortToast(App.app.getString(R.string.download_auto_pause_hint))
                ApkStatus.WAITINGWIFI
            }
            else -> ApkStatus.UNKNOWN
        }
        // Uses the entity read from the DAO before deletion. The row is removed and the cache
        // reloaded, and the object is then marked UNKNOWN so the notification shows the cancelled
        // state.
        if (status == DownloadStatus.CANCELLED && entity != null) {
            updateEntity(entity) // 删除记录刷新缓存
            reloadDownloadList()
            entity.status = ApkStatus.UNKNOWN
            DownloadNotificationHelper.addOrUpdateDownloadNotification(entity) // 更新通知部分
        }
        // On completion, cancellation, pause or auto-pause, downloads that are waiting are asked
        // to resume.
        if (status == DownloadStatus.COMPLETED || status == DownloadStatus.CANCELLED
            || status == DownloadStatus.PAUSED
            || status == DownloadStatus.AUTOPAUSED
        ) {
            DownloadHelper.instance.resumeWaitingDownloads()
        }

        // Runs last, after the cache reflects any deletion above. A cancelled entity that is no
        // longer cached therefore only reaches the AppInfo and its listeners.
        handleStatusChange(id, apkStatus)
    }

    /**
     * Applies a status to the cached entity, when one exists, and to the registered AppInfo and
     * its listeners. The DOWNLOADED branch does the completion work: logging, renaming the file to
     * .apk, posting any pending mission, optional install and package checks. Saving runs on the
     * single-thread executor, while the notification refresh happens on the calling thread.
     */
    @SuppressLint("CheckResult")
    fun handleStatusChange(gameId: String, status: ApkStatus) {
        findEntityById(gameId)?.let {
            if (status == ApkStatus.DOWNLOADED) {
                // Picks one log tag in order. An icon equal to the app_icon_url resource gives
                // zhiqu_update_complete, then the update flag, then demoDownload; otherwise
                // download_complete.
                if (it.icon == App.app.resources.getString(R.string.app_icon_url)) {
                    LogHubUtils.getInstance().sendLog("zhiqu_update_complete", it.fileName, it.id, it.pageName)
                } else if (it.update) {
                    LogHubUtils.getInstance().sendLog("update_complete", it.fileName, it.id, it.pageName)
                } else if (it.demoDownload) {
                    LogHubUtils.getInstance().sendLog("demo_download_complete", it.fileName, it.id, it.pageName)
                } else {
                    LogHubUtils.getInstance().sendLog("download_complete", it.fileName, it.id, it.pageName)
                }
                // 下载完成后在文件名后面添加.apk
                FileUtils.renameFile(it.dirPath + it.fileName, it.dirPath + it.fileName + ".apk")
                // A non-blank preference stored under the game id is a mission id, and it is
                // posted as JSON together with the game id. Only the first consumer removes the
                // preference, so a failed post leaves it in place for a later completion.
                val sp = SPUtils.getString(gameId)
                if (sp.isNotBlank()) {
                    with(AppModule()) {
                        val apiService = provideApiService(
                            provideRetrofit(DebuggableModule().createQuickTimeoutClient())
                        )
                        val map = HashMap<String, String>()
                        map["game_id"] = gameId
                        val missionId = SPUtils.getString(gameId)
                        map["mission_id"] = missionId
                        val by = RequestBody.create(MediaType.c("application/json"), JSONObject(map).toString())
                        apiService.postDownloadCompletedRecord(by)
                            .n(Schedulers.b())
                            .j(AndroidSchedulers.mainThread())
                            .l(Consumer {
                                Log.e("DownloadManager", "上传下载限时任务完成事件成功")
                                SPUtils.remove(gameId)
                            }, Consumer { err ->
                                err.printStackTrace()
                                Log.e("DownloadManager", "上传下载限时任务完成事件失败")
                            })
                    }
                }
                MtaHelper.trackEvent("下载完成事件", "[下载]的下载完成", it.displayName)
                // Auto-install defaults to on. A missing or empty .apk shows a message and cancels
                // the download instead of installing it.
                val autoInstall = SPUtils.getBooleanOrDefault("autoInstall", true)
                if (autoInstall) {
                    MtaHelper.trackEvent("下载按钮点击", "自动安装", it.displayName)
                    // 安装APK的时候检测是否存在文件是否存在和文件是否是空的，防止有人会误删文件，导致安装包解析失败的问题
                    if (FileUtils.isFileMissingOrEmpty(it.dirPath + it.fileName + ".apk")) {
                        ToastUtils.showLocalizedToast("解析包出错（可能被误删了），请重新下载")
                        DownloadHelper.instance.cancelDownload(it.id)
                    } else {
                        PackageUtils.installApk(it.dirPath + it.fileName + ".apk")
                    }
                }
                // Whatever the auto-install setting, the file is checked again. A package that
                // cannot be parsed is reported with its size on disk and the expected size; a
                // missing file is reported as APK_FILE_NOT_FOUND; anything thrown here is only
                // printed.
                try {
                    val filePath = it.dirPath + it.fileName + ".apk"
                    if (!FileUtils.isFileMissingOrEmpty(filePath)) {
                        val info = PackageUtils.getApkPackageInfo(it.dirPath + it.fileName + ".apk")
                        if (info == null) {
                            SentryHelper.reportEventWithTags(
                                "解析包错误",
                                "file.size", File(filePath).length().toString(),
                                "real.size", it.totalBytes.toString(),
                                "game.name", it.displayName
                            )
                        }
                    } else {
                        SentryHelper.reportEventWithTags(
                            "下载错误",
                            "error.type", "APK_FILE_NOT_FOUND",
                            "game.name", it.displayName
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // The status is set on the cached object first, so the notification below and the
            // queued save see the same value.
            it.status = status
            ExecutorProvider.getInstance().singleThreadExecutor.execute {
                saveEntity(it)
                reloadDownloadList()
                // Foreground mode ends once the DAO reports no active downloads, checked after
                // this save.
                if (DownloadHelper.instance.isForeground() && mDownloadDao.getActiveDownloads().isEmpty()) {
                    DownloadHelper.instance.stopForeground()
                }
            }
            DownloadNotificationHelper.addOrUpdateDownloadNotification(it) // 更新通知部分
        }

        // Keeps lastApkStatus in step even when no entity exists, which refreshInstalledApps
        // relies on. This dispatch walks the stack itself rather than a copy. A concurrent change
        // is caught and printed, and the remaining listeners miss this status.
        listenerMap[gameId]?.let { pair ->
            pair.first.lastApkStatus = status

            ExecutorProvider.getInstance().mainExecutor.execute {
                try {
                    pair.second.forEach { listener ->
                        listener?.onStatusChanged(status)
                    }
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Linear search of the cached list by id. It returns null when the game has no download
     * record.
     */
    fun findEntityById(gameId: String): DownloadEntity? {
        return downloadList.find { it.id == gameId }
    }

    /**
     * Adds the listener to the game's stack, creating one with capacity 5 if needed, and gives it
     * a starting state right away. Without a record, the state comes from installedAppList as in
     * refreshInstalledApps, and it is delivered through handleStatusChange on the main executor.
     * With a record, progress and status reach the listener directly on the calling thread.
     */
    fun registerListener(appInfo: AppInfo, listener: DownloadListener) {
        listenerMap[appInfo.gameId]?.let {
            it.second.push(listener)
        } ?: run {
            val pair = appInfo to FixedSizeStack<DownloadListener>(5)
            pair.second.push(listener)
            listenerMap[appInfo.gameId] = pair
        }
        // 赋初值
        val downloadEntity = findEntityById(appInfo.gameId)
        if (downloadEntity == null) {

            val pair = listenerMap[appInfo.gameId]
            if (installedAppList.contains(appInfo.packageName)) {
                if (appInfo.updateStatus == "on" && PackageUtils.isNewerVersion(appInfo.packageName, appInfo.version)) {
                    handleStatusChange(appInfo.gameId, ApkStatus.UPDATABLE)
                    pair?.first?.lastApkStatus = ApkStatus.UPDATABLE
                } else {
                    handleStatusChange(appInfo.gameId, ApkStatus.INSTALLED)
                    pair?.first?.lastApkStatus = ApkStatus.INSTALLED
                }
            } else {
                handleStatusChange(appInfo.gameId, ApkStatus.UNKNOWN)
                pair?.first?.lastApkStatus = ApkStatus.UNKNOWN
            }

        } else {
            listener.onProgressChanged(downloadEntity.progress)
            listener.onStatusChanged(downloadEntity.status)
        }
    }

    /**
     * Removal is queued on the single-thread executor, so it happens only after tasks already
     * queued there.
     */
    fun unregisterListener(gameId: String, listener: DownloadListener) {
        ExecutorProvider.getInstance().singleThreadExecutor.execute {
            listenerMap[gameId]?.second?.remove(listener)
        }
    }

    /**
     * Sends the installed third-party packages, excluding this app, to getInstallGames as a
     * comma-joined string with a trailing comma; for example, packages a and b give "a,b,". The
     * reply sets isUpdateAvailable before ACTION_UPDATE_DOWNLOAD_SIZE is posted, and a failed
     * request resets it to false.
     */
    fun updateDownloadAndUpdateSize() {
        ExecutorProvider.getInstance().singleThreadExecutor.execute {
            val installedApps = PackageUtils.getThirdPartyPackages(App.app)

            val installedAppBuilder = StringBuilder()
            var hasUpdatable = false
            with(AppModule()) {
                val apiService =
                    provideApiService(provideRetrofit(DebuggableModule().createQuickTimeoutClient()))
                val sonType = object : TypeToken<List<String>>() {}.type
                // Ids stored under sp_key_update_list are left out of the update check. A missing
                // list leaves nothing out.
                val updateList: List<String>? = Gson().fromJson(SPUtils.getString("sp_key_update_list"), sonType)
                for (app in installedApps) {
                    if (app != App.app.packageName) {
                        installedAppBuilder.append(app + ",")
                    }
                }
                val pkg = installedAppBuilder.toString()
                apiService.getInstallGames(pkg)
                    .n(Schedulers.b()).j(Schedulers.b())
                    .l(Consumer { list ->
                        outerLoop@ for (data in list) {
                            if (data.updateStatus == "on" &&
                                PackageUtils.isNewerVersion(data.apk?.packageName, data.apk?.version)
                            ) {
                                if (updateList == null || !updateList.contains(data.id)) {
                                    hasUpdatable = true
                                    break@outerLoop
                                }
                            }
                        }
                        isUpdateAvailable = hasUpdatable
                        RxBus.post(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE)
                    }, Consumer { error ->
                        error.printStackTrace()
                        isUpdateAvailable = false
                        RxBus.post(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE)
                    })
            }
        }
    }

    /**
     * Counts cached entities in every status, including downloaded ones that are not yet
     * installed.
     */
    fun getDownloadCount(): Int {
        return downloadList.size
    }

    /**
     * A stack that holds at most MAX_SIZE items by dropping from the bottom, so the newest
     * listeners are kept. With MAX_SIZE 5, pushing a sixth item first removes index 0, the oldest.
     */
    class FixedSizeStack<T>(private val MAX_SIZE: Int) : Stack<T>() {

        override fun push(element: T): T {
            while (size >= MAX_SIZE) {
                removeAt(0)
            }
            return super.push(element)
        }

        /**
         * The removeAt override routes through this helper to Stack's own removeAt.
         */
        private fun baseRemoveAt(index: Int) = super.removeAt(index)

        override val size: Int
            get() = super.size

        override fun removeAt(index: Int): T = baseRemoveAt(index)
    }
}
