/*
 * Turns paged Game items into rows and chooses one of two row layouts for the whole adapter from
 * isRank. onCreateListViewHolder inflates either the rank layout or the plain layout.
 * onBindListViewHolder fills the binding, opens game detail on tap, and wires the row's download
 * button to the view model's shared ApkController, with the fragment passed alongside. In rank
 * mode the first three positions show medal images and every other row shows its 1-based position.
 */
package com.gh.zqzs.view.game

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.gh.zqzs.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.databinding.ItemGameBinding
import com.gh.zqzs.databinding.ItemRankGameBinding

/**
 * 游戏列表适配器，可按排行榜样式显示
 */
class GameListAdapter(private var mFragment: GameListFragment, private var mViewModel: GameListViewModel, private var isRank: Boolean) : ListAdapter<Game>() {

    override fun onCreateListViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (isRank) {
            // The parent's context must be an Activity itself, or this cast throws
            // ClassCastException.
            val binding = DataBindingUtil.inflate<ItemRankGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_rank_game, parent, false)
            holder = RankGameViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false)
            holder = GameItemHolder(binding)
        }
        return holder
    }

    override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        if (holder is GameItemHolder) {
            val binding = holder.binding
            binding.item = item
            binding.root.setOnClickListener { IntentUtils.openGameDetail(binding.root.context, item.id) }
            // Applies the new item right away, so a recycled row does not show the previous game's
            // data for a frame.
            binding.executePendingBindings()
            holder.registerDownloadListener(mFragment, item, mViewModel.apkController)
        } else if (holder is RankGameViewHolder) {
            val binding = holder.binding
            binding.item = item
            // Position 0 gets gold, 1 silver and 2 copper, while position 3 shows "4". Every
            // branch sets both views' visibility because a recycled medal row may be reused lower
            // down.
            when (position) {
                0 -> {
                    binding.tvRank.visibility = View.GONE
                    binding.ivRank.visibility = View.VISIBLE
                    binding.ivRank.setBackgroundResource(R.drawable.ic_gold)
                }
                1 -> {
                    binding.tvRank.visibility = View.GONE
                    binding.ivRank.visibility = View.VISIBLE
                    binding.ivRank.setBackgroundResource(R.drawable.ic_silver)
                }
                2 -> {
                    binding.tvRank.visibility = View.GONE
                    binding.ivRank.visibility = View.VISIBLE
                    binding.ivRank.setBackgroundResource(R.drawable.ic_copper)
                }
                else -> {
                    binding.ivRank.visibility = View.GONE
                    binding.tvRank.visibility = View.VISIBLE
                    binding.tvRank.text = (position + 1).toString()
                }
            }
            binding.executePendingBindings()
            binding.root.setOnClickListener { IntentUtils.openGameDetail(binding.root.context, item.id) }
            // A missing apk or updateStatus becomes an empty string, so AppInfo always gets
            // non-null values.
            val appInfo = AppInfo(item.id, item.apk?.version ?: "", item.apk?.packageName
                    ?: "", item.updateStatus
                    ?: "")
            // The helper receives both the normal and the gray download buttons of the rank row.
            val downloadListener = DownloadButtonHelper(binding.btnDownload, binding.btnGrayDownload, mViewModel.apkController, item)
            AutoUnregisteredListener(mFragment, appInfo, downloadListener)
        }
    }

    /**
     * Only exposes the rank row binding so onBindListViewHolder can fill it.
     */
    class RankGameViewHolder(val binding: ItemRankGameBinding) : RecyclerView.ViewHolder(binding.root)

}
