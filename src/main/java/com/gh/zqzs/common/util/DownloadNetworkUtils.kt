/*
 * Runs the checks made before a download starts and reports each outcome through a one-method
 * callback. The network check may prompt a dialog on mobile data, and the maintenance check shows
 * a dialog that lets the user go on or stop. It also turns the size left and the speed into a
 * Chinese hours-minutes-seconds text. Dialogs answer later from their buttons, so callers must
 * continue inside the callback, not after the call.
 */
package com.gh.zqzs.common.util

import android.content.Context
import app.dialog.CommonDialogBuilder
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import app.prefs.DownloadSettings

/**
 * Network and maintenance checks that run before a download starts.
 */
object DownloadNetworkUtils {

    fun checkNetworkForDownload(context: Context, callBack: NetworkCheckCallback) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShortToastAsync("无网络可用")
            // With no network the callback is never called, so the download does not start.
            return
        }

        if (!NetworkUtils.isWifiConnected(context)) {
            if (DownloadSettings.downloadTipsByNotWifi) {
                CommonDialogBuilder.newBuilder()
                    .setTitleRes(R.string.dialog_no_wifi_download_tips)
                    .setMessageRes(R.string.dialog_no_wifi_2)
                    .setNegativeButtonRes(R.string.dialog_no_wifi_continue_downloading) {
                        // Only the positive button passes true; this button, the no-tip path and
                        // the Wi-Fi path all pass false.
                        callBack.onNetworkChecked(false)
                    }
                    .setPositiveButtonRes(R.string.dialog_no_wifi_3) { callBack.onNetworkChecked(true) }
                    .show(context)
            } else {
                ToastUtils.showShortToastAsync(App.getContextString(R.string.dialog_no_wifi_toast_current_using_mobile_network))
                callBack.onNetworkChecked(false)
            }
            return
        }
        callBack.onNetworkChecked(false)
    }

    fun checkMaintenanceForDownload(context: Context, status: String?, callBack: MaintenanceCheckCallback) {
        // A null status, or any value other than this one, proceeds at once without a dialog.
        if (status != "maintenance") {
            callBack.onResult(true)
        } else {
            CommonDialogBuilder.newBuilder()
                .setTitleRes(R.string.dialog_download_maintenance_title)
                .setMessageRes(R.string.dialog_download_maintenance_content)
                .setNegativeButtonRes(R.string.dialog_download_maintenance_negative) { callBack.onResult(true) }
                .setPositiveButtonRes(R.string.dialog_download_maintenance_positive) { callBack.onResult(false) }
                .show(context)
        }
    }

    fun formatRemainingTime(totalSize: Long, currentProgress: Long, speed: Long): String {
        val remainingSize = totalSize - currentProgress
        if (speed != 0L) {
            // Integer division, with speed taken as size units per second: 1,000,000 left at 1000
            // per second gives 1000 seconds, that is 0 hours, 16 minutes and 40 seconds, shown as
            // 16分40秒.
            val remainingSeconds = remainingSize / speed
            val hours = (remainingSeconds / 3600).toInt()
            val remainingHourSeconds = remainingSeconds - hours * 3600
            val minutes = (remainingHourSeconds / 60).toInt()
            val seconds = (remainingHourSeconds - minutes * 60).toInt()
            return when {
                hours != 0 -> "${hours}时${minutes}分${seconds}秒"
                minutes != 0 -> "${minutes}分${seconds}秒"
                else -> "${seconds}秒"
            }
        }
        // A zero speed would divide by zero, so it yields this fixed text instead.
        return "0分0秒"
    }

    interface NetworkCheckCallback {
        fun onNetworkChecked(res: Boolean)
    }

    interface MaintenanceCheckCallback {
        fun onResult(proceed: Boolean)
    }
}
