/*
 * Decides whether a download may proceed given the network state, and formats a time difference as
 * countdown text in hours, minutes and seconds.
 */
package com.gh.zqzs.common.util

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.beieryouxi.zqyxh.R

object DownloadUtils {

    /** The object itself, under the name the download buttons reach it by. */
    val instance: DownloadUtils
        get() = this

    /**
     * No network shows a toast and never calls back; Wi-Fi reports false; mobile data with the
     * "network" preference on (the default) asks through a dialog; with it off, false is reported
     * directly.
     */
    fun checkDownload(context: Context, callBack: CheckDownloadCallBack) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showLocalizedToast("无网络可用")
        } else {
            if (!NetworkUtils.isWifi(context)) {
                if (SPUtils.getBooleanOrDefault("network", true)) {
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_no_wifi, null)
                    val builder = AlertDialog.Builder(context).setView(view).create()
                    val ensure = view.findViewById<TextView>(R.id.btn_ensure)
                    val cancel = view.findViewById<TextView>(R.id.btn_cancel)
                    // Each button reports once and then dismisses; closing the dialog any other
                    // way reports nothing.
                    ensure.setOnClickListener {
                        callBack.onResult(true)
                        builder.dismiss()
                    }
                    cancel.setOnClickListener {
                        callBack.onResult(false)
                        builder.dismiss()
                    }
                    builder.show()
                } else callBack.onResult(false)
            } else {
                callBack.onResult(false)
            }
        }
    }

    interface CheckDownloadCallBack {
        fun onResult(isContinue: Boolean)
    }

    /* 将 (future - presentTimeStamp) / time 得到的秒数格式化为时分秒 */
    fun formatCountdown(future: Long, presentTimeStamp: Long, time: Long): String {
        val milliseconds = future - presentTimeStamp
        // A zero divisor returns "0分0秒" early instead of dividing; e.g. a difference of 3725000
        // with time 1000 gives 3725 seconds, shown as "1时2分5秒".
        val seconds = if (time != 0L) milliseconds / time else return "0分0秒"

        if (seconds / 3600 != 0L) {
            val hour = (seconds / 3600).toInt()
            val minute = ((seconds - hour * 3600) / 60).toInt()
            val second = (seconds - hour * 3600 - minute * 60).toInt()
            return hour.toString() + "时" + minute + "分" + second + "秒"
        }

        // Under an hour: 125 seconds gives "2分5秒", 45 gives "45秒"; negative values truncate toward
        // zero, so -125 gives "-2分-5秒".
        return if (seconds / 60 != 0L) {
            val minute = (seconds / 60).toInt()
            val second = (seconds - minute * 60).toInt()
            minute.toString() + "分" + second + "秒"
        } else {
            seconds.toString() + "秒"
        }

    }


}
