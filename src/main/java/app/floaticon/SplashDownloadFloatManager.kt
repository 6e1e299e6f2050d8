/*
 * Shows a floating download badge over a fragment for a splash download's game and removes it once
 * the game is installed. If the game's package can already be launched, any showing float is
 * cancelled and nothing is built. Otherwise, unless a float is already showing, a floating control
 * is built and shown, and its icon opens a download dialog. A download-event subscription bound to
 * the fragment's lifecycle drives the progress bar until an installed status cancels the float.
 */
package app.floaticon

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.dialog2.SplashDownloadDialog
import app.download2.DownloadStatus
import app.download3.DownloadEvent
import app.download3.DownloadManager
import app.floating.FloatingControl
import app.floating.FloatingScope
import app.model2.AppInfo
import app.model2.SplashDownload
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.bindLifecycle
import com.gh.zqzs.common.util.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object SplashDownloadFloatManager {

    /**
     * Only the last built control is tracked, and its isShow state is what stops a second one from
     * being built.
     */
    var dialog: FloatingControl<Fragment>? = null
        private set

    fun showDownloadFloat(fragment: Fragment, splashDownload: SplashDownload) {
        val apk = splashDownload.game.apk
        val installed = PackageUtils.isPackageLaunchable(apk?.packageName)
        if (installed) {
            if (dialog?.isShow() == true) {
                dialog?.cancel()
            }
            return
        }

        if (dialog?.isShow() == true) return
        // E.g. a fragment view 1600 px high, with 30 dp equal to 90 px, gives a first margin of
        // 710f; a null view counts as height 0.
        dialog = FloatingScope.builder()
                .setLayout(R.layout.float_splash_download)
                .setBorderMargin(((fragment.view?.height ?: 0) / 2).toFloat() - dpToPx(30f), 0f, 0f, 0f)
                .build()
                .toControl(fragment)

        dialog?.show()
        dialog?.view?.let {
            val progress = it.findViewById<ProgressBar>(R.id.progress)
            ImageLoader.loadImageOrHide(it.context, splashDownload.game.icon, it.findViewById<ImageView>(R.id.game_icon))
            it.findViewById<View>(R.id.game_icon).setOnClickListener { view ->
                onDownloadClick(fragment, splashDownload, view)
            }
            // Declared before subscribing so the handler can dispose its own subscription, which
            // is assigned here once subscribe returns.
            var disposable: io.reactivex.disposables.Disposable? = null
            DownloadManager.register(
                    AppInfo(gameId = splashDownload.game.id, version = splashDownload.game.version,
                            packageName = apk?.packageName ?: "")).subscribe { event ->
                when (event) {
                    is DownloadEvent.ProgressEvent -> {
                        // E.g. an event progress of 45.5 sets the bar to 455.
                        progress.progress = (10 * event.progress).toInt()
                    }
                    is DownloadEvent.StatusEvent -> {
                        if (event.status == DownloadStatus.INSTALLED) {
                            if (disposable?.isDisposed != true) {
                                disposable?.dispose()
                            }
                            dialog?.cancel()
                        } else if (event.status == DownloadStatus.UNKNOWN) {
                            progress.progress = 0
                        }
                    }
                }
            }.also { disposable = it }.bindLifecycle(fragment)
        }
    }

    @SensorsDataInstrumented
    private fun onDownloadClick(fragment: Fragment, splashDownload: SplashDownload, view: View) {
        // Opens the download dialog first, then reports the clicked view to the analytics helper.
        SplashDownloadDialog.show(fragment, splashDownload, false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
