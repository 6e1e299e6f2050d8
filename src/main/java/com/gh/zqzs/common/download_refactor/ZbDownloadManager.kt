/*
 * Manages game downloads as a singleton built on a download engine base class, keeping each queued
 * request in step with a saved download entity held by DownloadMessageHandler. The entry points
 * handleAction, startTask, resumeTask, restartTask and cancel read a task's queue status and then
 * add, resume, pause or hold the task until Wi-Fi is connected. Saving entities, holding tasks for
 * Wi-Fi, adding requests and cancelling all run on the shared single-thread executor, so these
 * steps happen in the order they are submitted. When the companion first loads, it caps
 * concurrency at two, moves unfinished tasks to waiting-for-Wi-Fi, rebuilds their requests, and
 * resumes them whenever Wi-Fi is connected.
 */
package com.gh.zqzs.common.download_refactor

import android.os.Environment
import android.text.TextUtils

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadApkRequest
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.GdtHelper
import com.gh.zqzs.common.util.LogHubUtils
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.logMessage
import com.gh.zqzs.common.util.logWhen
import com.fenvifen.download.FileUtils
import com.fenvifen.rdownload.AbsDownloadManager
import com.fenvifen.rdownload.DownloadError
import com.fenvifen.rdownload.DownloadRequest
import com.fenvifen.rdownload.DownloadRequestBuilder
import app.download2.DownloadStatus
import com.fenvifen.rdownload.ExecutorProvider
import com.fenvifen.rdownload.httpclient.DefaultHttpClient

/**
 * The constructor is private, so the companion's instance is the only object; most methods reach
 * the queue through it.
 */
class ZbDownloadManager private constructor() : AbsDownloadManager() {

    /**
     * Holds a request until Wi-Fi is connected, on the executor: marks it WAITINGWIFI, queues it
     * with the handler as listener, then sets the saved entity to WAITINGWIFI and reports the
     * change. If no entity exists, one is created only for a DownloadApkRequest; any other request
     * stays queued but unsaved, and a failure message is logged.
     */
    private fun subscribeDownload(request: DownloadRequest) {
        ExecutorProvider.getInstance().singleThreadExecutor.execute {
            val waitingWifi = DownloadStatus.WAITINGWIFI
            request.status = waitingWifi
            request.listener = DownloadMessageHandler.instance
            instance.requestQueue.add(request.uniqueId, request)

            var success = true

            var entity = DownloadMessageHandler.instance.findEntityById(request.uniqueId)
            if (entity == null) {
                if (request is DownloadApkRequest) {
                    entity = instance.toEntity(request)
                    DownloadMessageHandler.instance.insertEntity(entity)
                } else {
                    success = false
                }
            }

            if (success && entity != null) {
                entity.status = ApkStatus.WAITINGWIFI
                DownloadMessageHandler.instance.handleStatusChange(entity.id, ApkStatus.WAITINGWIFI)
            }

            logWhen("预约下载失败", !success)
        }
    }

    /**
     * Records the current network status in the request meta and copies that meta into the saved
     * entity, if one exists. Runs before every direct start or resume, so the entity keeps the
     * network type in use when the transfer began.
     */
    private fun saveRequestMeta(request: DownloadRequest) {
        val meta = request.meta
        meta["download_network_status_key"] = NetworkUtils
                .getNetworkStatus(App.instance)
        request.meta = meta

        val entity = DownloadMessageHandler.instance.findEntityById(request.uniqueId)
        if (entity != null) {
            entity.meta = meta
            DownloadMessageHandler.instance.saveEntity(entity)
        }
    }

    /**
     * Rebuilds queue entries from saved entities in PAUSED, WAITINGWIFI or QUEUED, keeping their
     * status. It copies downloaded and total bytes so a later resume continues from the stored
     * offset rather than from zero.
     */
    private fun restorePendingTasks() {
        for (entity in DownloadMessageHandler.instance.downloadList) {
            if (entity.status == ApkStatus.PAUSED
                    || entity.status == ApkStatus.WAITINGWIFI
                    || entity.status == ApkStatus.QUEUED) {

                val request = instance.toRequest(entity)
                request.downloadedLength = entity.downloadedBytes
                request.totalLength = entity.totalBytes

                request.status = when (entity.status) {
                    ApkStatus.PAUSED -> DownloadStatus.PAUSED
                    ApkStatus.WAITINGWIFI -> DownloadStatus.WAITINGWIFI
                    ApkStatus.QUEUED -> DownloadStatus.QUEUED
                    else -> {
                        logMessage()
                        DownloadStatus.UNKNOWN
                    }
                }

                request.listener = DownloadMessageHandler.instance
                instance.requestQueue.add(request.uniqueId, request)
            }
        }
    }

    /**
     * Does nothing unless Wi-Fi is connected. It then resumes each WAITINGWIFI entity directly
     * (waitWifi false), so the task is not placed back into the waiting state.
     */
    private fun resumeWaitingWifiTasks() {
        if (NetworkUtils.isWifiConnected(App.instance)) {
            for (entity in DownloadMessageHandler.instance.downloadList) {
                if (entity.status == ApkStatus.WAITINGWIFI) {
                    instance.resumeTask(entity.id, false)
                }
            }
        }
    }

    /**
     * Maps a request to a new entity. The apk's package name goes into pageName, and the request's
     * pageName goes into originPageName. createdTime is the time of the call.
     */
    private fun toEntity(request: DownloadApkRequest) = DownloadEntity(
            id = request.uniqueId,
            url = request.url,
            fileName = request.fileName,
            createdTime = System.currentTimeMillis(),
            dirPath = request.pathToStore,
            pageName = request.apk.packageName,
            version = request.apk.version,
            alias = request.apk.name,
            icon = request.apk.icon,
            originPageName = request.pageName,
            demoDownload = request.demoDownload,
            update = request.update,
            meta = request.meta
    )

    /**
     * Builds a plain DownloadRequest, not a DownloadApkRequest, so addRequest ignores a request
     * built here. Byte offsets are not set; each caller copies them from the entity. The entity's
     * pageName, demoDownload and update fields go to the checksum, resumable and auto-retry
     * settings.
     */
    private fun toRequest(entity: DownloadEntity) = DownloadRequestBuilder()
            .setRequestId(entity.id)
            .setFileName(entity.fileName)
            .setUrl(entity.url)
            .setDirectory(entity.dirPath)
            .setChecksum(entity.pageName)
            .setResumable(entity.demoDownload)
            .setAutoRetry(entity.update)
            .setContext(App.instance)
            .createDownloadRequest()


    /**
     * Returns true if any saved entity, whatever its status, has the same URL. An empty or null
     * URL throws IllegalArgumentException, and a saved entity with a null URL throws
     * NullPointerException.
     */
    private fun isUrlDownloading(url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            for (e in DownloadMessageHandler.instance.downloadList) {
                if ((e.url ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")).contentEquals(url!!)) {
                    return true
                }
            }
            return false
        } else {
            throw IllegalArgumentException("Download url cannot be null!")
        }

    }

    /**
     * Run once at startup, before restorePendingTasks. Each entity left QUEUED or DOWNLOADING is
     * saved as WAITINGWIFI, so it restarts only through the Wi-Fi resume path.
     */
    private fun moveToWaitingWifi() {
        for (entity in DownloadMessageHandler.instance.downloadList) {
            if (entity.status == ApkStatus.QUEUED || entity.status == ApkStatus.DOWNLOADING) {
                entity.status = ApkStatus.WAITINGWIFI
                DownloadMessageHandler.instance.saveEntity(entity)
            }
        }
    }

    /**
     * If the request is already queued, it is either held for Wi-Fi or resumed through the base
     * class after saving the network meta. Otherwise it is rebuilt from its entity, which must
     * exist or an exception is thrown.
     */
    fun resumeTask(gameId: String, waitWifi: Boolean) {
        val request = requestQueue.getRequest(gameId)
        if (request != null) {
            if (waitWifi) {
                subscribeDownload(request)
            } else {
                saveRequestMeta(request)
                super@ZbDownloadManager.resume(gameId)
            }
        } else {
            val entity = DownloadMessageHandler.instance.findEntityById(gameId)
                    ?: throw Exception("Something's wrong! You can't resume a task that is not exist in database.")

            val restoreRequest = instance.toRequest(entity)
            restoreRequest.downloadedLength = entity.downloadedBytes
            restoreRequest.totalLength = entity.totalBytes

            if (waitWifi) {
                instance.subscribeDownload(restoreRequest)
            } else {
                restoreRequest.status = DownloadStatus.PAUSED
                restoreRequest.listener = DownloadMessageHandler.instance
                instance.requestQueue.add(restoreRequest.uniqueId, restoreRequest)
                // The request was just queued as PAUSED, so startTask calls resumeTask again. This
                // time the request is found in the queue, and it resumes from downloadedBytes
                // through saveRequestMeta and the base resume.
                instance.startTask(restoreRequest)
            }
        }
    }

    @Synchronized
    override fun onProgress(gameId: String, progress: Float) {

    }

    /**
     * Silently ignores requests that are not DownloadApkRequest and URLs already present in the
     * saved list. On the executor, the entity is inserted and the event reported before the base
     * class receives the request, so the entity exists before the transfer starts.
     */
    override fun addRequest(request: DownloadRequest) {
        if (!isUrlDownloading(request.url) && request is DownloadApkRequest) {
            ExecutorProvider.getInstance().singleThreadExecutor.execute {
                DownloadMessageHandler.instance.insertEntity(instance.toEntity(request))
                GdtHelper.instance.reportEvent("DOWNLOAD_APP", "GAME_ID", request.uniqueId)
                super.addRequest(request)
            }
        }
    }

    /**
     * On the executor, the engine task is cancelled before any file is touched. Both the bare file
     * name and the name with ".apk" are deleted, because either may be on disk. The entity is then
     * marked CANCELLED and kept, not removed.
     */
    fun cancel(gameId: String, deleteFile: Boolean) {
        ExecutorProvider.getInstance().singleThreadExecutor.execute {
            super.cancel(gameId)

            val entity = DownloadMessageHandler.instance.findEntityById(gameId)
            if (entity != null) {

                if (deleteFile) {

                    FileUtils.deleteFile(entity.dirPath + entity.fileName)
                    FileUtils.deleteFile(entity.dirPath + entity.fileName + ".apk")
                }

                DownloadMessageHandler.instance.updateStatus(entity.id, DownloadStatus.CANCELLED)
            }
        }
    }

    /**
     * Reuses a queued request or builds a new DownloadApkRequest under downloadPath. It takes the
     * byte offsets from the entity with the same game id; for an UPDATABLE entity the offsets are
     * reset to zero so the new version downloads from the start.
     */
    fun handleAction(action: DownloadAction) {
        var request: DownloadRequest? = requestQueue.getRequest(action.appInfo.gameId)
        if (request == null) {
            request = DownloadApkRequest(
                    apk = action.appInfo,
                    pathToStore = downloadPath,
                    pageName = action.pageName,
                    update = action.isUpdate,
                    demoDownload = "demo_download" == action.source,
                    context = App.instance,
                    httpClient = DefaultHttpClient()
            )

            for (e in DownloadMessageHandler.instance.downloadList) {
                if (e.id == action.appInfo.gameId) {
                    // 状态为可更新时从头开始下载
                    if (e.status == ApkStatus.UPDATABLE) {
                        request.downloadedLength = 0L
                        request.totalLength = 0L
                    } else {
                        request.downloadedLength = e.downloadedBytes
                        request.totalLength = e.totalBytes
                    }
                }
            }
        }

        //获取下载状态，若状态为unknown则增加log
        val requestStatus = requestQueue.getStatus(action.appInfo.gameId)
        // UNKNOWN means the game is not in the queue, so this is a fresh start. The log category
        // is chosen in this order: the app's own icon URL gives zhiqu_update, then update, then
        // demo_download, then download. The first two log uniqueId, and the others log the game
        // id.
        if (requestStatus == DownloadStatus.UNKNOWN) {
            if (action.appInfo.icon == App.instance.resources.getString(R.string.app_icon_url)) {
                LogHubUtils.getInstance().sendLog("zhiqu_update", request!!.fileName, request.uniqueId, action.pageName)
            } else if (action.isUpdate) {
                LogHubUtils.getInstance().sendLog("update", request!!.fileName, request.uniqueId, action.pageName)
            } else if ("demo_download" == action.source) {
                LogHubUtils.getInstance().sendLog("demo_download", request!!.fileName, action.appInfo.gameId, action.pageName)
            } else {
                LogHubUtils.getInstance().sendLog("download", request!!.fileName, action.appInfo.gameId, action.pageName)
            }
        }

        // Only the waitWiFi action holds the task for Wi-Fi. Any other action goes to startTask,
        // which may pause a task that is already downloading.
        if (action.status == ActionStatus.waitWiFi) {
            subscribeDownload(request)
        } else {
            startTask(request)
        }
    }

    /**
     * Works as a toggle on the queue status. Paused, auto-paused, waiting-for-Wi-Fi and queued
     * tasks are resumed at once, with no Wi-Fi check. A downloading task is paused, and an unknown
     * task is added. Any other status does nothing.
     */
    fun startTask(request: DownloadRequest) {

        val requestId = request.uniqueId

        when (requestQueue.getStatus(requestId)) {
            //如果任务暂停
            DownloadStatus.PAUSED, DownloadStatus.AUTOPAUSED -> {
                //继续下载
                resumeTask(requestId, false)
            }
            //如果正在下载
            DownloadStatus.DOWNLOADING -> {
                //暂停正在下载的任务
                pause(requestId)
            }
            //如果等待WiFi
            DownloadStatus.WAITINGWIFI -> {
                //继续下载
                resumeTask(requestId, false)
            }
            DownloadStatus.QUEUED -> {
                resumeTask(requestId, false)
            }
            DownloadStatus.UNKNOWN -> {
                request.listener = DownloadMessageHandler.instance
                //保存网络环境
                saveRequestMeta(request)
                //加入队列，启动下载
                addRequest(request)
            }
            else -> {
            }
        }

    }


    /**
     * Resets the entity's progress and downloaded bytes and deletes both file names. It then
     * queues the request as PAUSED at offset zero, so startTask resumes it from zero. totalLength
     * is left as it was.
     */
    fun restartTask(gameId: String, waitWifi: Boolean) {

        val entity = DownloadMessageHandler.instance.findEntityById(gameId)
        if (entity == null) {
            logMessage("download task not found")
            return
        }

        entity.progress = 0f
        entity.downloadedBytes = 0L

        DownloadMessageHandler.instance.saveEntity(entity)

        val filePath = entity.dirPath + entity.fileName + ".apk"
        //删除已下载的文件
        FileUtils.deleteFile(filePath)

        FileUtils.deleteFile(entity.dirPath + entity.fileName)

        var request = requestQueue.getRequest(gameId)
        if (request == null) {
            request = instance.toRequest(entity)
        }

        request.status = DownloadStatus.PAUSED
        request.listener = DownloadMessageHandler.instance
        request.downloadedLength = 0L

        requestQueue.add(request.uniqueId, request)

        DownloadMessageHandler.instance.updateProgress(entity.id, 0f)

        if (waitWifi) {
            subscribeDownload(request)
        } else {
            startTask(request)
        }

        // Runs after the files are deleted and the task is restarted. A package still readable at
        // the ".apk" path is only logged, not handled.
        val info = PackageUtils.getApkPackageInfo(filePath)
        if (info != null) {
            logMessage("安装包可用,请重新检查下载流程")
        }

    }

    override fun onError(id: String, error: DownloadError?) {

    }

    override fun onSpeedChanged(gameId: String, speed: Float) {

    }

    override fun onSizeChanged(gameId: String, size: Long) {

    }

    override fun onStatusChanged(gameId: String, status: DownloadStatus) {

    }

    companion object {

        val instance = ZbDownloadManager()

        /**
         * Ends with "/", so joining it directly with a file name, as dirPath + fileName, gives a
         * valid path.
         */
        private val downloadPath = Environment.getExternalStorageDirectory().absolutePath + "/zAssistance/"

        /**
         * Runs once, when the companion is first used. The startup steps keep their order on the
         * executor: requests are restored before the Wi-Fi resume, so resumeTask finds them queued
         * and takes the base-resume path instead of rebuilding them.
         */
        init {
            instance.requestQueue.setMaxConcurrent(2)

            ExecutorProvider.getInstance().singleThreadExecutor.execute {
                instance.moveToWaitingWifi()
                instance.restorePendingTasks()
                instance.resumeWaitingWifiTasks()
            }

            // Every Wi-Fi status event triggers a resume attempt. resumeWaitingWifiTasks checks
            // the connection itself, so an event when Wi-Fi is not connected resumes nothing.
            RxBus.getInstance().toObservable(RxEvent.Type.ACTION_WIFI_STATUS, RxEvent::class.java)
                    .subscribe {
                        instance.resumeWaitingWifiTasks()
                    }
        }

    }

}
