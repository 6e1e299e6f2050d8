/*
 * Connects one app's download events to a ProgressListener. On construction it registers the app
 * with DownloadManager. It then forwards progress, status, speed and size events to the matching
 * callbacks and ignores any other event kind.
 */
package app.install

import androidx.fragment.app.Fragment
import app.download2.DownloadStatus
import app.download2.ProgressListener
import app.download3.DownloadManager
import app.download3.DownloadEvent
import app.model2.AppInfo
import com.gh.zqzs.common.util.autoDispose
import io.reactivex.disposables.Disposable

class DownloadController(
        fragment: Fragment,
        private val appInfo: AppInfo,
        val listener: ProgressListener) {

    private var subscription: Disposable? = null

    init {
        // With no game id nothing is registered, the listener receives UNKNOWN once, and
        // subscription stays null.
        if (appInfo.gameId.isNotEmpty()) {
            val events=DownloadManager.register(appInfo)
            subscription = events.subscribe { downloadEvent ->
                if (downloadEvent is DownloadEvent.ProgressEvent) {
                    listener.onProgressChanged(downloadEvent.progress)
                } else if (downloadEvent is DownloadEvent.StatusEvent) {
                    listener.onStatusChanged(downloadEvent.status)
                } else if (downloadEvent is DownloadEvent.SpeedEvent) {
                    listener.onSpeedChanged(downloadEvent.speed)
                } else if (downloadEvent is DownloadEvent.SizeEvent) {
                    listener.onTotalBytesChanged(downloadEvent.fileSize)
                }
            }
            // The subscription is also handed to autoDispose with the fragment; unsubscribe can
            // end it earlier.
            subscription?.autoDispose(fragment)
        } else {
            listener.onStatusChanged(DownloadStatus.UNKNOWN)
        }
    }

    fun unsubscribe() {
        // Disposes only a live subscription; when subscription is null, nothing happens.
        if (subscription?.isDisposed() != true) {
            subscription?.dispose()
        }
    }

}
