/*
 * Starts or stops a game download from the detail page, with all work inside the callback given to
 * PermissionHelper.requestPermission. When the captured status is DOWNLOADING, it calls
 * handleDownload with false. Otherwise it first checks storage against the APK size, then runs the
 * download check, sends two analytics events, sets the progress text and passes the check result
 * to the view model.
 */
package com.gh.zqzs.view.game.gameinfo

import android.view.View
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.util.DownloadUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PermissionHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.FragmentGameInfoBinding
import com.fenvifen.download.FileUtils

internal class DownloadToggleClickListener(
        private val binding: FragmentGameInfoBinding,
        private val fragment: GameInfoFragment,
        private val status: ApkStatus,
        private val track: PageTrack
) : View.OnClickListener {

    override fun onClick(view: View) {
        PermissionHelper.requestPermission(fragment.requireContext(), {
            // The status is captured when the listener is built, so this branch reflects the state
            // at construction, not at tap time.
            if (status == ApkStatus.DOWNLOADING) {
                fragment.viewModel.handleDownload(false, track)
            } else {
                // A non-empty result is a message telling why the download can't start
                val error = FileUtils.checkStorageForDownload(binding.progressView.context, fragment.game.apk?.size)
                if (error.isNullOrEmpty()) {
                    DownloadUtils.instance.checkDownload(binding.progressView.context, object : DownloadUtils.CheckDownloadCallBack {
                        override fun onResult(checkPackage: Boolean) {
                            MtaHelper.sendEvent("下载统计按位置", "游戏详情", fragment.game.name)
                            MtaHelper.sendEvent("下载统计按游戏", fragment.game.name, "游戏详情")
                            // The text is set before handleDownload runs, so the button changes at
                            // once; true picks the first label and false the second.
                            binding.progressView.setText(if (checkPackage) "继续下载" else "正在下载（0.0 K/S）")
                            fragment.viewModel.handleDownload(checkPackage, track)
                        }
                    })
                } else {
                    ToastUtils.showLocalizedToast(error)
                }
            }
        })
    }
}
