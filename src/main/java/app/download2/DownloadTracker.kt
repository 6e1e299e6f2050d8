/*
 * Turns download events into analytics calls. subscribe attaches DownloadEventHandler to
 * DownloadEventBus. Each event is resolved to its entity through DownloadManager2.findEntity, and
 * an event whose entity isn't found is dropped. The handler picks a trigger code per event type
 * and passes it to reportTriggerEvent, which always records app_download and adds page-specific
 * events based on the PageTrack parsed from the entity's pageName. Entries whose icon matches the
 * factory URL also go through sendEvent with a zhiqu key.
 */
package app.download2

import android.annotation.SuppressLint
import app.dialog2.SplashDownloadDialog
import app.download3.DownloadManager2
import com.gh.zqzs.App
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.SentryReporter
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.data.PageTrack
import com.fenvifen.rdownload.DownloadStatus as DownloadTaskStatus
import io.reactivex.schedulers.Schedulers

object DownloadTracker {

    /**
     * Exact string equality with the URL from DownloadEntityFactory; a match selects the zhiqu
     * keys below.
     */
    private fun hasZhiquIcon(icon: String?): Boolean {
        return icon == DownloadEntityFactory.getGlideResourceUrlMatch()
    }

    private fun reportTriggerEvent(gameId: String, name: String, pageTrack: String, code: String) {
        EventTracker.getInstance().track("app_download", "trigger_type", code, "game_id", gameId, "game_name", name)

        // Extra events depend on the last page. The game-detail download button adds
        // game_detail_download, plus beginners_download when the second-last page contains 新手. The
        // guide download popup instead reports through SplashDownloadDialog with its popup id.
        val pageTracked = PageTrack.fromString(pageTrack)
        if (pageTracked.getLastPage() == "游戏详情-下载按钮") {
            EventTracker.getInstance().track("game_detail_download", "trigger_type", code, "game_id", gameId, "game_name", name)
            if (pageTracked.secondLastPage.contains("新手")) {
                EventTracker.getInstance().track("beginners_download", "trigger_type", code, "game_id", gameId, "game_name", name)
            }
        } else if (pageTracked.getLastPage() == "引导下载弹窗") {
            SplashDownloadDialog.trackEvent(
                "guide_to_download_status",
                "pop_ups_id",
                SplashDownloadDialog.getSplashDownloadId(gameId),
                "trigger_type",
                code,
                "game_id",
                gameId,
                "game_name",
                name
            )
        }
    }

    private fun sendEvent(eventName: String, key: String?, gameId: String?, path: String?, dividendType: String?) {
        EventTracker.getInstance().trackDownload(eventName, key, gameId, path, dividendType)
    }

    @SuppressLint("CheckResult")
    fun subscribe() {
        // Events are delivered through the io scheduler and handled by
        // DownloadEventHandler; each call adds another subscription, so calling this twice logs
        // every event twice.
        DownloadEventBus.getEvents().observeOn(Schedulers.io()).subscribe(DownloadEventHandler)
    }

    /**
     * Implements the function type, so the object itself is the onNext consumer passed to
     * subscribe; event types the when doesn't list are ignored.
     */
    private object DownloadEventHandler : (DownloadEvent) -> Unit {
        private fun onDownloadEvent(event: DownloadEvent) {
            when (event) {
                is DownloadEvent.StartDownloadEvent -> {
                    val entity = DownloadManager2.findEntity(event.gameId) ?: return
                    // A hasZhiquIcon match takes precedence over the update flag, and sendEvent
                    // runs only for that key. Every found entity then reports an automatic or
                    // manual start according to isAutoDownload.
                    val key: String = if (hasZhiquIcon(entity.icon)) {
                        "zhiqu_update"
                    } else if (entity.update) {
                        "update"
                    } else {
                        "download"
                    }
                    if ("zhiqu_update" == key) {
                        sendEvent(
                            key,
                            entity.fileName,
                            entity.gameId,
                            entity.pageName,
                            entity.meta["dividend_type_key"]
                        )
                    }
                    if (entity.isAutoDownload) {
                        reportTriggerEvent(entity.gameId, entity.displayName, entity.pageName, "自动开始下载")
                    } else {
                        reportTriggerEvent(entity.gameId, entity.displayName, entity.pageName, "手动开始下载")
                    }
                }
                is DownloadEvent.ResumeDownloadEvent -> {
                    val entity = DownloadManager2.findEntity(event.gameId) ?: return
                    reportTriggerEvent(entity.id, entity.displayName, entity.pageName, "恢复下载")
                }
                is DownloadEvent.DownloadCompleteEvent -> {
                    val entity: DownloadEntity = DownloadManager2.findEntity(event.gameId) ?: return

                    // Same precedence as for starts. An automatic download reports its completion,
                    // and a second report for automatic install start follows if the auto_install
                    // preference read by getBoolean2 is set.
                    val key = if (hasZhiquIcon(entity.icon)) {
                        "zhiqu_update_complete"
                    } else {
                        if (entity.update) "update_complete" else "download_complete"
                    }

                    if ("zhiqu_update_complete" == key) {
                        sendEvent(key, entity.fileName, entity.gameId, entity.pageName, entity.meta["dividend_type_key"])
                    }

                    if (entity.isAutoDownload) {
                        reportTriggerEvent(entity.gameId, entity.displayName, entity.pageName, "自动下载完成")
                        if (SharedPrefsUtils.getBoolean2("auto_install")) {
                            reportTriggerEvent(entity.gameId, entity.displayName, entity.pageName, "自动开始安装")
                        }
                    } else {
                        reportTriggerEvent(entity.gameId, entity.displayName, entity.pageName, "下载完成")
                    }
                }
                is DownloadEvent.PauseDownloadEvent -> {
                    val entity = DownloadManager2.findEntity(event.gameId) ?: return
                    reportTriggerEvent(entity.gameId, entity.displayName, entity.pageName, "暂停下载")
                }
                is DownloadEvent.InstallCompleteEvent -> {
                    val entity = DownloadManager2.findEntity(event.gameId) ?: return
                    // Install success is reported only for downloads that came from the guide
                    // download popup, and nothing goes to app_download here.
                    val lastPageTracked = PageTrack.fromString(entity.pageName)
                    if (lastPageTracked.getLastPage() == "引导下载弹窗") {
                        SplashDownloadDialog.trackEvent(
                            "guide_to_download_status",
                            "pop_ups_id",
                            SplashDownloadDialog.getSplashDownloadId(entity.id),
                            "trigger_type",
                            "安装成功",
                            "game_id",
                            entity.id,
                            "game_name",
                            entity.displayName
                        )
                    }
                }
                is DownloadEvent.WaitingWifiDownloadEvent -> {
                    // 只处理被自动暂停的任务
                    if (DownloadController.getStatus(event.gameId) != DownloadTaskStatus.AUTOPAUSED) return
                    // The live status comes from DownloadController and is checked before the
                    // entity lookup; a match sends a Sentry event with the network type alongside
                    // the trigger report.
                    val entity = DownloadManager2.findEntity(event.gameId) ?: return

                    SentryReporter.reportEvent("下载自动暂停", "game.name", entity.displayName, "network.type", NetworkUtils.getNetworkType(App.app))
                    reportTriggerEvent(entity.id, entity.displayName, entity.pageName, "自动暂停下载")
                }
            }
        }

        override fun invoke(event: DownloadEvent) {
            onDownloadEvent(event)
        }
    }
}
