/*
 * Builds the engine callback for DownloadManager2. Each callback looks up the stored entity by
 * engine id, updates and saves its fields, and posts events and notifications. Engine states map
 * to app states, and a cancellation resolves against what is installed. Each error is reported,
 * and five listed kinds also cancel the download with a toast.
 */
package app.download3

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.SentryReporter
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.ToastUtils
import com.meltatec.DownloadRequest
import com.meltatec.DownloadCallback as DownloadListener
import com.fenvifen.rdownload.DownloadError
import com.fenvifen.rdownload.DownloadStatus as DownloadTaskStatus
import app.download2.DownloadEvent as BusEvent
import app.download2.DownloadEventBus
import app.download2.DownloadNotifier
import app.download2.DownloadStatus
import java.net.URLConnection

// Bridges download engine callbacks to the stored entities and the app's events.
fun DownloadManager2.createListener(): DownloadListener = object : DownloadListener {
    // The entity is read before any change. So the start-download event fires only while its
    // stored status is still UNKNOWN, on an active callback.
    override fun onStatusChanged(id: String, status: DownloadTaskStatus) {
        val entity = getDao().getById(id)
        if (status == DownloadTaskStatus.DOWNLOADING || status == DownloadTaskStatus.QUEUED || status == DownloadTaskStatus.UNKNOWN || status == DownloadTaskStatus.WAITINGWIFI) {
            if (entity != null && entity.status == DownloadStatus.UNKNOWN) {
                DownloadEventBus.post(
                    BusEvent.StartDownloadEvent(
                        entity.id,
                        entity.displayName
                    )
                )
            }
        }
        val downloadStatus = when (status) {
            DownloadTaskStatus.DOWNLOADING -> DownloadStatus.DOWNLOADING
            DownloadTaskStatus.QUEUED -> DownloadStatus.QUEUED
            DownloadTaskStatus.COMPLETED -> DownloadStatus.DOWNLOADED
            DownloadTaskStatus.PAUSED -> DownloadStatus.PAUSED
            // When a download is cancelled, the status comes from the installed app. It is
            // UPDATABLE if isNewerVersion is true for the entity's package and version, and
            // INSTALLED otherwise. It is UNKNOWN when the app is not installed or there is no
            // entity.
            DownloadTaskStatus.CANCELLED -> entity?.let {
                if (isPackageInstalled(
                        it.packageName
                    )
                ) {
                    if (ChannelUtils.isNewerVersion(it.packageName, it.version)) {
                        DownloadStatus.UPDATABLE
                    } else {
                        DownloadStatus.INSTALLED
                    }
                } else {
                    DownloadStatus.UNKNOWN
                }
            } ?: DownloadStatus.UNKNOWN
            DownloadTaskStatus.WAITINGWIFI -> DownloadStatus.WAITINGWIFI
            // An auto-pause shows a toast and is stored the same way as waiting for Wi-Fi.
            DownloadTaskStatus.AUTOPAUSED -> {
                ToastUtils.showToast(App.instance.getString(R.string.download_auto_pause_hint))
                DownloadStatus.WAITINGWIFI
            }

            else -> DownloadStatus.UNKNOWN
        }
        // The entity is deleted and the list refreshed. Then the in-memory copy is set to UNKNOWN,
        // so the notification shows the reset state.
        if (status == DownloadTaskStatus.CANCELLED) {
            entity?.let {
                deleteEntity(it)
                refreshList()
                it.status = DownloadStatus.UNKNOWN
                DownloadNotifier.showNotification(it)
            }
        }
        // Completion also calls resumeWifiQueued before resumeAll, while cancel and the two pauses
        // call only resumeAll.
        if (status == DownloadTaskStatus.COMPLETED || status == DownloadTaskStatus.CANCELLED || status == DownloadTaskStatus.PAUSED || status == DownloadTaskStatus.AUTOPAUSED) {
            if (status == DownloadTaskStatus.COMPLETED) {
                resumeWifiQueued()
            }
            DownloadManager2.resumeAll()
        }
        // Without a stored entity, setStatus still runs with the engine id.
        val realId = entity?.id ?: id
        setStatus(realId, downloadStatus)
    }

    override fun onUrlRedirecting(id: String, connection: URLConnection, request: DownloadRequest) {

    }

    override fun onProgressChanged(id: String, progress: Float) {
        findEntity(id)?.let {
            // The engine reports a fraction. For example, 0.25 on a 400000-byte total stores
            // progress 25 and downloadedBytes 100000.
            val percent = 100 * progress
            it.progress = percent
            it.downloadedBytes = (it.totalBytes * progress).toLong()
            saveEntity(it)
            DownloadManager.postEvent(DownloadEvent.ProgressEvent(percent, it.id))
            refreshList()
        }
    }

    // Speed is set only on the in-memory entity and is never saved, unlike progress.
    override fun onSpeedChanged(id: String, speed: Float) {
        findEntity(id)?.let {
            DownloadManager.postEvent(DownloadEvent.SpeedEvent(speed, it.id))
            it.speed = speed
            DownloadNotifier.showNotification(it)
        }
    }

    override fun onFileSizeReceived(id: String, size: Long) {
        val entity = findEntity(id)
        entity?.let {
            it.totalBytes = size
            saveEntity(it)
        }

        // The size event and the list refresh happen even when no entity matches, and then they
        // use the engine id.
        val realId = entity?.id ?: id
        DownloadManager.postEvent(DownloadEvent.SizeEvent(size, realId))
        refreshList()
    }

    override fun onProgressSaved(id: String, progress: Float) {
    }

    override fun onError(
        id: String,
        error: DownloadError?,
        exception: Exception?
    ) {
        // The try block keeps a failure in the lookup or the report from skipping the cancellation
        // below.
        try {
            val entity = getDao().getById(id)
            SentryReporter.reportEvent(
                "下载错误",
                "error.type",
                error?.name ?: "",
                "game.name",
                entity?.displayName ?: ""
            )
            entity?.let { DownloadNotifier.showNotification(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The listed errors cancel by engine id and show a toast. Other errors, including null,
        // leave the task untouched.
        when (error) {
            DownloadError.HTTP_NOT_FOUND -> {
                DownloadManager2.cancel(id)
                ToastUtils.showShortToastAsync("安装包失效，请向客服反馈")
            }
            DownloadError.EMPTY_URL -> {
                DownloadManager2.cancel(id)
                ToastUtils.showShortToastAsync("下载链接为空，请向客服反馈")
            }
            DownloadError.FILE_CORRUPTED -> {
                DownloadManager2.cancel(id)
                ToastUtils.showShortToastAsync("文件已损坏，请重新下载")
            }
            DownloadError.CONNECTION_ERROR -> {
                DownloadManager2.cancel(id)
                ToastUtils.showShortToastAsync("网络连接失败，请检查后再试")
            }
            DownloadError.CONTENT_LENGTH_IS_ZERO -> {
                DownloadManager2.cancel(id)
                ToastUtils.showShortToastAsync("文件长度为空，请向客服反馈")
            }
            else -> {
            }
        }
    }

    override fun onThreadCount(id: String, threadCount: Int) {

    }

    override fun onElapsedTime(id: String, elapsedTime: Long) {

    }

    // Saves the redirect target on the entity, and does nothing when no entity matches.
    override fun onUrlRedirected(id: String, connection: URLConnection, redirectedLocation: String) {
        val entity = findEntity(id) ?: return
        entity.setRedirectedUrl(redirectedLocation)
        saveEntity(entity)
    }
}
