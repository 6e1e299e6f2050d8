/*
 * Tracks the download and install state of each game for UI subscribers. register stores the
 * AppInfo in a shared map with a per-gameId count, then returns a stream that first emits the
 * current progress and status worked out by DownloadStateMapper on an io thread. After that, the
 * stream emits every later event posted for that gameId, all delivered on the main thread.
 * updateStatus and postEvent feed one shared PublishSubject, and disposing a subscription lowers
 * the count. registerListener turns this stream into callbacks that last until unregisterListener.
 */
package app.download3

import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.Observable
import app.model2.AppInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.download2.DownloadStatus
import com.gh.zqzs.common.download.DownloadListener
import io.reactivex.disposables.Disposable

object DownloadManager {

    /**
     * Holds one AppInfo per gameId; a later register for the same gameId overwrites the earlier
     * instance, so updateStatus changes the newest one.
     */
    private val appInfoMap = ConcurrentHashMap<String, AppInfo>()

    /**
     * Live registrations per gameId; a missing entry means none.
     */
    private val registrationCounts = ConcurrentHashMap<String, Int>()

    /**
     * A PublishSubject replays nothing to late subscribers, so register puts the snapshot from
     * DownloadStateMapper ahead of it.
     */
    private val eventSubject = PublishSubject.create<DownloadEvent>()

    private fun createStatusObservable(appInfo: AppInfo): Observable<DownloadEvent> {
        return Observable.just(appInfo).observeOn(Schedulers.io()).flatMap(DownloadStateMapper)
    }

    /**
     * Does nothing for an unregistered gameId or an unchanged status; two calls with the same
     * status post only one StatusEvent.
     */
    fun updateStatus(gameId: String, status: DownloadStatus) {
        appInfoMap[gameId]?.let {
            if (it.lastApkStatus != status) {
                it.lastApkStatus = status
                postEvent(DownloadEvent.StatusEvent(it.lastApkStatus, gameId))
            }
        }
    }

    fun postEvent(event: DownloadEvent) {
        eventSubject.onNext(event)
    }

    private fun removeAppInfo(appInfo: AppInfo) {
        // compute runs atomically for the key, and returning null deletes the entry: a count of 2
        // becomes 1 and the AppInfo stays, while a count of 1 removes both entries.
        registrationCounts.compute(appInfo.gameId) { _, n: Int? ->
            if (n == null || n <= 1) {
                appInfoMap.remove(appInfo.gameId)
                null
            } else {
                n - 1
            }
        }
    }

    val appInfos: List<AppInfo>
        get() = appInfoMap.values.toList()

    fun register(appInfo: AppInfo): Observable<DownloadEvent> {
        // The map write sits inside compute so that the count and the stored AppInfo change
        // together for that key.
        registrationCounts.compute(appInfo.gameId) { _, n: Int? ->
            appInfoMap[appInfo.gameId] = appInfo
            (n ?: 0) + 1
        }
        val statusEventObservable = createStatusObservable(appInfo)
        // Disposing the last subscription for a gameId removes it from the map, so appInfos only lists apps that are
        // still registered.
        val changedEventObservable = eventSubject.share().doOnDispose {
            removeAppInfo(appInfo)
        }.filter(
                AppIdMatcher(appInfo)).subscribeOn(Schedulers.io())
        // concat subscribes to the live events only after the snapshot's two events have
        // completed.
        return Observable.concat(statusEventObservable, changedEventObservable)
                .observeOn(AndroidSchedulers.mainThread())
    }

    private val listenerSubscriptions = ConcurrentHashMap<DownloadListener, Disposable>()

    /**
     * For the older game cards: the listener hears the game's progress, speed, size and status
     * until unregisterListener.
     */
    fun registerListener(appInfo: com.gh.zqzs.data.AppInfo, listener: DownloadListener) {
        val info = AppInfo(appInfo.gameId, appInfo.version, appInfo.packageName, appInfo.updateStatus,
                appInfo.lastApkStatus, appInfo.isHistoryVersion)
        // The Disposable is kept per listener so that unregisterListener can end the subscription;
        // callbacks run on the main thread.
        listenerSubscriptions[listener] = register(info).subscribe { event ->
            when (event) {
                is DownloadEvent.ProgressEvent -> listener.onProgressChanged(event.progress)
                is DownloadEvent.SpeedEvent -> listener.onSpeedChanged(event.speed)
                is DownloadEvent.SizeEvent -> listener.onTotalBytesChanged(event.fileSize)
                is DownloadEvent.StatusEvent -> listener.onStatusChanged(event.status)
            }
        }
    }

    fun unregisterListener(gameId: String, listener: DownloadListener) {
        // Disposing runs the doOnDispose in register, which lowers the registration count for the
        // game.
        listenerSubscriptions.remove(listener)?.dispose()
    }

    /**
     * Filter predicate that keeps only the events whose gameId equals the registered one.
     */
    private class AppIdMatcher(private val appInfo: AppInfo) : (DownloadEvent) -> Boolean {
        override fun invoke(it: DownloadEvent): Boolean = (it.gameId == appInfo.gameId)
    }

    /**
     * Works out the starting progress and status from any existing download task, or else from the
     * installed package.
     */
    private object DownloadStateMapper : (AppInfo) -> Observable<out DownloadEvent> {
        override fun invoke(appInfo: AppInfo): Observable<out DownloadEvent> {
            val entity = (DownloadManager2.findEntity(appInfo.gameId))

            if (entity != null) {
                // When the task needs an update, it is cancelled, and the "autoDelete" preference
                // (default true) is passed to cancel.
                if (DownloadManager2.needsUpdate(entity)) {
                    DownloadManager2.cancel(entity.id, SharedPrefsUtils.getBooleanWithDefault("autoDelete", true))
                    // The task is cancelled and the app is reported as installed
                    return Observable.just(DownloadEvent.ProgressEvent(0f, appInfo.gameId),
                            DownloadEvent.StatusEvent(DownloadStatus.INSTALLED, appInfo.gameId))
                } else {
                    return Observable.just(DownloadEvent.ProgressEvent(entity.progress, appInfo.gameId),
                            DownloadEvent.StatusEvent(entity.status, appInfo.gameId))
                }
            } else {
                if (DownloadManager2.isPackageInstalled(appInfo.packageName)) {
                    // Example: a history version counts as INSTALLED only when the installed
                    // versionName equals appInfo.version; any other installed version gives
                    // UNKNOWN.
                    if (appInfo.isHistoryVersion) {
                        if (ChannelUtils.getInstalledVersionName(appInfo.packageName) == appInfo.version) {
                            DownloadManager2.setStatus(appInfo.gameId, DownloadStatus.INSTALLED)
                            appInfo.lastApkStatus = DownloadStatus.INSTALLED
                        } else {
                            DownloadManager2.setStatus(appInfo.gameId, DownloadStatus.UNKNOWN)
                            appInfo.lastApkStatus = DownloadStatus.UNKNOWN
                        }
                    } else if (appInfo.updateStatus == "on" && PackageUtils.isNewerVersion(appInfo.packageName, appInfo.version)) {
                        // Only when updateStatus is exactly "on" and PackageUtils.isNewerVersion
                        // holds; otherwise an installed package is INSTALLED.
                        DownloadManager2.setStatus(appInfo.gameId, DownloadStatus.UPDATABLE)
                        appInfo.lastApkStatus = DownloadStatus.UPDATABLE
                    } else {
                        DownloadManager2.setStatus(appInfo.gameId, DownloadStatus.INSTALLED)
                        appInfo.lastApkStatus = DownloadStatus.INSTALLED
                    }
                } else {
                    DownloadManager2.setStatus(appInfo.gameId, DownloadStatus.UNKNOWN)
                    appInfo.lastApkStatus = DownloadStatus.UNKNOWN
                }

                // Without a task, progress is always 0, and the status is the one just stored on
                // appInfo.
                return Observable.just(DownloadEvent.ProgressEvent(0f, appInfo.gameId),
                        DownloadEvent.StatusEvent(appInfo.lastApkStatus, appInfo.gameId))
            }

        }
    }
}
