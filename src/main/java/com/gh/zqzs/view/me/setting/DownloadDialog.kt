/*
 * Downloads and installs the app's own update package while showing its progress in a dialog.
 * Building the dialog starts the download at once and shows it as not cancelable, so the cancel
 * button is the only way to close it. A download listener tied to the fragment updates the speed
 * and progress views. When the status turns to downloaded, the saved file is found on a disk
 * thread and the install screen is opened. Under a forced update rule, from MainGameFragment, both
 * cancel and install exit the app instead of closing the dialog.
 */
package com.gh.zqzs.view.me.setting

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.common.download_refactor.DownloadHelper
import com.gh.zqzs.common.download_refactor.DownloadMessageHandler
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.widget.ProgressView
import com.gh.zqzs.data.Apk
import com.gh.zqzs.data.AppInfo
import app.model2.NewApp
import com.gh.zqzs.view.game.MainGameFragment
import com.fenvifen.download.FileUtils

class DownloadDialog(fragment: Fragment, context: Context, newApp: NewApp) : AlertDialog(context) {
    private var listener: AutoUnregisteredListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null)
        setView(view)
        val progressView = view.findViewById<ProgressView>(R.id.pv_progress)
        val speedTv = view.findViewById<TextView>(R.id.tv_speed)
        val progressTv = view.findViewById<TextView>(R.id.tv_progress)
        val cancelBtn = view.findViewById<TextView>(R.id.btn_cancel)
        // The download is cancelled before the forced-update check, so it stops even when the app
        // is about to exit.
        cancelBtn.setOnClickListener {
            DownloadHelper.cancelDownload(newApp.id)
            if (fragment is MainGameFragment) {
                //强制更新时不关闭对话框
                if ("force" == App.updateRule?.forceAttribute) {
                    App.app.exitApp()
                    return@setOnClickListener
                }
            }
            dismiss()

        }
        val packageName = App.app.packageName
        val url = newApp.url
        val id = newApp.id
        // The package name is the app name plus the new version, e.g. app name "X" and version
        // "2.1" give "X-2.1".
        val apkName = context.resources.getString(R.string.app_name) + "-" + newApp.version
        val iconUrl = context.resources.getString(R.string.app_icon_url)
        val apk = Apk(packageName = packageName, name = apkName, url = url, id = id, icon = iconUrl)
        DownloadHelper.downloadApk(apk)
        // Touches outside and the back key are both ignored, so the cancel button or a finished
        // install is the only way the dialog closes.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        show()
        if (listener == null) {
            val appId = newApp.id
            val appPackageName = App.app.packageName
            val info = AppInfo(appId, "", appPackageName, "off")
            val downloadListener = object : DownloadListener {
                override fun onSpeedChanged(speed: Float) {
                    speedTv.text = "$speed K/s"
                }

                override fun onTotalBytesChanged(totalBytes: Long) {
                }

                override fun onProgressChanged(progress: Float) {
                    // The float progress is scaled by ten for the view, and the label truncates
                    // it: 45.7 sets 457 on the view and shows "45%".
                    progressView.setProgress((progress * 10).toInt())
                    progressTv.text = "${progress.toInt()}%"
                }

                override fun onStatusChanged(status: ApkStatus) {
                    if (status == ApkStatus.DOWNLOADED) {
                        // The path lookup and file check run on the disk IO executor rather than
                        // on the callback's thread.
                        App.app.appExecutor.diskIO().execute {
                            //拿到存储apk的路径
                            var filePath = ""
                            // The first entry with this app's id gives the path as dirPath plus
                            // fileName; if nothing matches, the path stays empty and nothing more
                            // happens.
                            for (entity in DownloadMessageHandler.downloadList) {
                                if (entity.id == newApp.id) {
                                    filePath = "${entity.dirPath}${entity.fileName}"
                                    break
                                }
                            }
                            if (filePath.isEmpty()) {
                                return@execute
                            }

                            // The existence check is made on the path with ".apk" appended. A
                            // missing or empty file shows a toast and cancels the download record.
                            if (FileUtils.isFileMissingOrEmpty(filePath + ".apk")) {
                                ToastUtils.showLocalizedToast("解析包出错（可能被误删了），请重新下载")
                                DownloadHelper.cancelDownload(newApp.id)
                            } else {
                                context.startActivity(PackageUtils.createInstallIntent(context, filePath))
                                if (fragment is MainGameFragment) {
                                    //强制更新时不关闭对话框
                                    if ("force" == App.updateRule?.forceAttribute) {
                                        App.app.exitApp()
                                        return@execute
                                    }
                                }
                                dismiss()
                            }
                        }
                    }
                }
            }
            listener = AutoUnregisteredListener(fragment, info, downloadListener)
        }
    }
}
