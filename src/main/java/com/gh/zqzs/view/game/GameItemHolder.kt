/*
 * Connects one game row's download button area to the download machinery. It builds an AppInfo
 * from the game and passes it, with the fragment, into an AutoUnregisteredListener together with a
 * DownloadButtonHelper.
 */
package com.gh.zqzs.view.game

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemGameBinding

class GameItemHolder(val binding: ItemGameBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindGame(fragment: Fragment, game: Game, gameController: ApkController,
                 pageTrack: PageTrack) {

        // A game without apk data still produces an AppInfo, with empty version and package
        // strings.
        val appInfo = AppInfo(game.id, game.apk?.version ?: "", game.apk?.packageName ?: "",
                game.updateStatus)

        // The created listener is not stored here; only its constructor receives the fragment, app
        // info and helper.
        AutoUnregisteredListener(fragment, appInfo, DownloadButtonHelper(binding.containerDownload,
                gameController, game, pageTrack))
    }

}
