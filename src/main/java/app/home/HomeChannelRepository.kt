/*
 * Supplies the home channel info. It returns the copy cached on App when there is one; otherwise
 * it fetches the info on the io scheduler and caches the result on success.
 */
package app.home

import app.api.ApiManager
import com.gh.zqzs.App
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.prefs.DownloadSettings

object HomeChannelRepository {
    fun loadChannelInfo(): Single<HomeChannelInfo> {
        val homeChannelInfo = App.homeChannelInfo
        return if (homeChannelInfo != null) {
            Single.just(homeChannelInfo)
        } else {
            // Sends the stored first start time in seconds, or the current time if none is stored
            // (zero or less). For example, 12345 ms becomes 12.
            val lastRequestTs = DownloadSettings.firstStartTime
            val timestamp = if (lastRequestTs <= 0) {
                System.currentTimeMillis() / 1000
            } else {
                lastRequestTs / 1000
            }
            ApiManager.appService
                    .getHomepageChannelInfo(timestamp)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess {
                        App.homeChannelInfo = it
                    }
        }

    }
}
