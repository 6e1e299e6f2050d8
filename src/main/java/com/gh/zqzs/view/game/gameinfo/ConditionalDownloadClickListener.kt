/*
 * Runs the shared download check on tap and, only when it reports false, asks the view model to
 * handle a download with false and the page track.
 */
package com.gh.zqzs.view.game.gameinfo

import android.view.View
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.util.DownloadUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.FragmentGameInfoBinding

internal class ConditionalDownloadClickListener(
        private val binding: FragmentGameInfoBinding,
        private val fragment: GameInfoFragment,
        status: ApkStatus,
        private val track: PageTrack
) : View.OnClickListener {

    override fun onClick(view: View) {
        DownloadUtils.instance.checkDownload(binding.progressView.context, object : DownloadUtils.CheckDownloadCallBack {
            override fun onResult(checkPackage: Boolean) {
                // A true result ends here, so this listener never passes true to handleDownload.
                if (!checkPackage) fragment.viewModel.handleDownload(false, track)
            }
        })
    }
}
