/*
 * Starts a game update from the detail page inside the PermissionHelper.requestPermission
 * callback. After the download check, it sends an update analytics event, sets update on the bound
 * game and hands the check result and page track to handleDownload.
 */
package com.gh.zqzs.view.game.gameinfo

import android.view.View
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.util.DownloadUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PermissionHelper
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.FragmentGameInfoBinding

internal class UpdateDownloadClickListener(
        private val binding: FragmentGameInfoBinding,
        private val fragment: GameInfoFragment,
        status: ApkStatus,
        private val track: PageTrack
) : View.OnClickListener {

    override fun onClick(view: View) {
        PermissionHelper.requestPermission(fragment.requireContext(), {
            DownloadUtils.instance.checkDownload(binding.progressView.context, object : DownloadUtils.CheckDownloadCallBack {
                override fun onResult(checkPackage: Boolean) {
                    MtaHelper.sendEvent("点击更新游戏事件", "页面", "游戏详情")
                    // Set before handleDownload runs; the ?. call skips it when the binding holds
                    // no game.
                    binding.game?.update = true
                    fragment.viewModel.handleDownload(checkPackage, track)
                }
            })
        })
    }
}
