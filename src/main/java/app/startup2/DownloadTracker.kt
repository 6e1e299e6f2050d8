/*
 * Subscribes once to the download event bus and turns download and install events into analytics
 * records on the io scheduler. Waiting-for-wifi events are ignored. Other events are tracked only
 * when a stored download entity exists for the game and belongs to a package other than this app.
 * A game_download_and_install record is built from the event, that entity, the home channel info
 * and the current page properties. Separately, an install-complete event whose game id equals
 * installingGameId is reported to both trackers as a floating-window install success.
 */
package app.startup2

import android.annotation.SuppressLint
import app.analytics.SensorsAnalytics
import app.download2.DownloadEvent
import app.download2.DownloadEventBus
import app.download2.DownloadTracker as DownloadEventDispatcher
import app.download3.DownloadManager2
import com.gh.zqzs.App
import com.gh.zqzs.common.util.EventTracker
import io.reactivex.schedulers.Schedulers

object DownloadTracker {
    /**
     * Game id whose install completion counts as a floating-window install success. It is public
     * and writable, but this object only reads it.
     */
    var installingGameId: String = ""

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is dropped, so the
     * subscription is never disposed.
     */
    @SuppressLint("CheckResult")
    fun init(app: App) {

        // Calls subscribe on app.download2.DownloadTracker, which is imported under another name
        // so it does not clash with this object's name.
        DownloadEventDispatcher.subscribe()
        // Events are handled on the io scheduler, one subscription for the life of the process.
        DownloadEventBus.getEvents()
            .observeOn(Schedulers.io())
            .subscribe { event ->
                if (event is DownloadEvent.WaitingWifiDownloadEvent) {
                    // Returning here skips both tracking blocks below for waiting-for-wifi events.
                    return@subscribe
                }

                // Tracking 下载埋点
                DownloadManager2.findEntity(event.gameId)?.let { entity ->
                    if (entity.packageName != App.instance.packageName) {

                        // Event types not listed here still get tracked, but with an empty
                        // download_type.
                        val type = when (event) {
                            is DownloadEvent.StartDownloadEvent -> "开始下载"
                            is DownloadEvent.PauseDownloadEvent -> "暂停下载"
                            is DownloadEvent.ResumeDownloadEvent -> "继续下载"
                            is DownloadEvent.DownloadCompleteEvent -> "下载完成"
                            is DownloadEvent.StartInstallEvent -> "安装游戏"
                            is DownloadEvent.InstallCompleteEvent -> "安装完成"
                            else -> ""
                        }
                        // When homeChannelInfo is null, the three configuration fields are sent as
                        // null values.
                        val channelConfig = App.homeChannelInfo

                        // Map plus lets the current page properties replace any entry with the
                        // same key. start_download_type is "更新" when the entity is an update and
                        // "下载" otherwise.
                        SensorsAnalytics.trackEvent(
                            "game_download_and_install",
                            mapOf(
                                "download_type" to type,
                                "game_name" to event.gameName,
                                "game_id" to event.gameId,
                                "original_source" to entity.pageName,
                                "configuration_name" to channelConfig?.channelTypeName,
                                "configuration_original_name" to channelConfig?.channelOriginalTypeName,
                                "configuration_id" to channelConfig?.channelId,
                                "game_dividend_type" to entity.dividendType,
                                "download_id" to entity.randomUniqueId,
                                "start_download_type" to if (entity.update) "更新" else "下载"
                            ) + SensorsAnalytics.getCurrentPageProperties()
                        )
                    }
                }

                // Tracking 游戏安装浮窗点击-安装成功 埋点
                if (event is DownloadEvent.InstallCompleteEvent) {
                    // This check is outside the findEntity block, so it also runs when no entity
                    // is found or the package is this app's own.
                    if (event.gameId == installingGameId) {
                        // The same success is reported twice, once through EventTracker with a
                        // fresh click id and once through SensorsAnalytics.
                        EventTracker.instance.track(
                            "Install_prompt_floating_window_install_click", mapOf(
                                "click_id" to EventTracker.clickId(),
                                "status" to "安装成功",
                                "game_id" to event.gameId,
                                "game_name" to event.gameName
                            )
                        )

                        SensorsAnalytics.trackEvent(
                            "installation_prompt_floating_window",
                            mapOf(
                                "button_click_behavior" to "安装成功",
                                "game_id" to event.gameId,
                                "game_name" to event.gameName
                            ) + SensorsAnalytics.getCurrentPageProperties()
                        )
                    }
                }
            }
    }
}
