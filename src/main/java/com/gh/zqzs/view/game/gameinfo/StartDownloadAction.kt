/*
 * A no-argument function object that starts a download from the detail page. Invoking it runs the
 * download check, sends two analytics events naming the game, and passes the check result and page
 * track to handleDownload.
 */
package com.gh.zqzs.view.game.gameinfo

import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.util.DownloadUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.FragmentGameInfoBinding

internal class StartDownloadAction(
        private val binding: FragmentGameInfoBinding,
        private val fragment: GameInfoFragment,
        status: ApkStatus,
        private val track: PageTrack
) : () -> Unit {

    /**
     * Delegating here lets callers either invoke the object as () -> Unit or call startDownload
     * directly.
     */
    override fun invoke() {
        startDownload()
    }

    fun startDownload() {
        DownloadUtils.instance.checkDownload(binding.progressView.context, object : DownloadUtils.CheckDownloadCallBack {
            override fun onResult(checkPackage: Boolean) {
                MtaHelper.sendEvent("下载统计按位置", "游戏详情", fragment.game.name)
                MtaHelper.sendEvent("下载统计按游戏", fragment.game.name, "游戏详情")
                fragment.viewModel.handleDownload(checkPackage, track)
            }
        })
    }
}
