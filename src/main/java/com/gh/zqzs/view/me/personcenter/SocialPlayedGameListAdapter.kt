/*
 * Lists the games a user has played, one bound row per game, each with a tap target to the game's
 * info page and a download button. All rows share the fragment's ApkController and page track.
 * Each holder keeps one lifecycle-bound listener, which it swaps out whenever the row is bound
 * again.
 */
package com.gh.zqzs.view.me.personcenter

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemGameForSocialBinding

/**
 * This takes the concrete fragment type rather than any Fragment because rows read its
 * mViewModel's apkController.
 */
class SocialPlayedGameListAdapter(val fragment: SocialPlayedGameListFragment, private val mPageTrack: PageTrack) : ListAdapter<Game>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemGameForSocialBinding>(
                fragment.layoutInflater, R.layout.item_game_for_social, parent, false)
        return GameViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        if (holder is GameViewHolder) {
            holder.binding.setGame(item)
            // A game with status "off" keeps its row but gets no click target, and a toast is
            // shown each time such a row is bound.
            if (item.status == "off") {
                ToastUtils.showLocalizedToast("该游戏已经下架")
                holder.binding.root.setOnClickListener(null)
            } else {
                // Recycled holders keep a listener from an earlier row, so the "off" branch clears
                // it and this branch replaces it.
                holder.binding.root.setOnClickListener {
                    // The track label names the game, so each tap is recorded against this tab and
                    // title.
                    IntentUtils.openGameInfoPage(fragment.requireContext(), item.id, mPageTrack.merge("个人主页-游戏Tab-游戏[${item.name}]"))
                }
            }
            holder.bindGame(fragment, item, fragment.mViewModel.apkController, mPageTrack)
        }
    }

    class GameViewHolder(val binding: ItemGameForSocialBinding) : RecyclerView.ViewHolder(binding.root) {

        private var unregisteredListener: AutoUnregisteredListener? = null

        fun bindGame(fragment: Fragment, game: Game, gameController: ApkController, pageTrack: PageTrack) {
            // A game without apk data yields an empty version and an empty package name.
            val appInfo = AppInfo(gameId = game.id,
                    version = game.apk?.version ?: "",
                    packageName = game.apk?.packageName ?: "",
                    updateStatus = game.updateStatus)

            // The helper drives this row's download container for the game, with its own track
            // label ending in the download button.
            val gameDownloadButtonHelper = DownloadButtonHelper(binding.containerDownload, gameController, game, pageTrack.merge("个人主页-游戏Tab-游戏[${game.name}]-下载按钮"))

            // Drops the previous game's listener when the row is bound again, and ties the new one
            // to the fragment lifecycle so it is removed when the fragment is destroyed.
            unregisteredListener?.unregister()
            unregisteredListener = AutoUnregisteredListener(fragment, appInfo, gameDownloadButtonHelper)
        }
    }
}
