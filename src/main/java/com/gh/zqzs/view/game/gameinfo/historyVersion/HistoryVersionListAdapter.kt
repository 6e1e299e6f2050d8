/*
 * Shows one row per past version of a game and gives each row its own download button. bindItem
 * sets the row's UpdateContent on the binding, turns it into an Apk with toApk, and passes that to
 * the view holder. The holder wraps the Apk in a Game and builds a DownloadButtonHelper on the
 * row's download container. The adapter reads the fragment's keyData as every row's icon and its
 * view model's apkController, so the fragment's createViewModel must run before any row binds.
 */
package com.gh.zqzs.view.game.gameinfo.historyVersion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.data.Apk
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.UpdateContent
import com.gh.zqzs.databinding.ItemGameHistoryVersionBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

internal class HistoryVersionListAdapter(private val layoutInflater: LayoutInflater,
										 private val fragment: HistoryVersionListFragment,
										 private val mPageTrack: PageTrack) : ListAdapter<UpdateContent>() {

	/**
	 * Holders of any other type are left untouched.
	 */
	override fun bindItem(holder: RecyclerView.ViewHolder, item: UpdateContent, position: Int) {
		if (holder is HistToryVersionViewHolder) {
			holder.binding.updateContent = item
			// The Apk built here uses gameId plus the row's version, so two rows of the same game get
			// different download ids.
			holder.bind(fragment, toApk(item, position),
				fragment.mViewModel.apkController)
		}
	}

	/**
	 * Every holder created here shares the adapter's one PageTrack.
	 */
	override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		HistToryVersionViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_game_history_version,
			parent, false, CompositeDataBindingComponent()),
			mPageTrack)

	// each history entry gets its own id so its download is tracked separately
	private fun toApk(content: UpdateContent, position: Int) =
		Apk(packageName = content.packageName, name = content.name, version = content.version, url = content.url,
			gameId = content.gameId + content.version.hashCode(), icon = fragment.keyData, size = content.size, createdTime = content.updateTime)

	class HistToryVersionViewHolder(val binding: ItemGameHistoryVersionBinding,
									private val mPageTrack: PageTrack) :
		RecyclerView.ViewHolder(binding.root) {

		// The listener is built but not stored, so the holder keeps no reference to it. Its track
		// is the adapter's PageTrack merged with the history-version label.
		fun bind(fragment: Fragment, apk: Apk, gameController: ApkController) {
			AutoUnregisteredListener(fragment, AppInfo(apk.gameId, apk.version,
				apk.packageName, ""),
				DownloadButtonHelper(binding.containerDownload, gameController, toGame(apk),
					mPageTrack.merge("历史版本")))
		}

		// The Game id is the derived apk.gameId rather than the plain game id, so it matches the
		// id in the AppInfo built in bind.
		private fun toGame(apk: Apk) =
			Game(id = apk.gameId, icon = apk.icon, apk = apk, name = apk.name)
	}
}
