/*
 * Renders a rank list whose items are either an optional image header or a ranked game. The top
 * three games get gold, silver and copper badge images, and the rest show their rank as text. When
 * the list starts with the header, every game sits one position lower, so ranks are shifted back
 * by one. Each game row opens its detail page on tap. It also gets a download button through
 * DownloadButtonHelper, wrapped in an AutoUnregisteredListener that receives the fragment.
 */
package com.gh.zqzs.view.game.rank

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemRankGameBinding
import com.gh.zqzs.databinding.ItemRankGameBindingImpl

class RankGameListAdapter(private var mFragment: RankGameListFragment,
                          private var mViewModel: RankGameListViewModel,
                          private val mPageTrack: PageTrack)
    : ListAdapter<RankGameListItemData>() {

    // True when the list starts with an image header; it shifts the rank shown for the following games
    private val hasImageItem
        get() = items.isNotEmpty() && getViewType(items[0]) == 1

    // View type 1 is the image header, 2 a ranked game
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val layoutInflater = (parent.context as Activity).layoutInflater
            val view = layoutInflater.inflate(R.layout.item_rank_image, parent, false)
            ImageViewHolder(view)
        } else {
            val activity = parent.context as Activity
            val viewDataBinding: ItemRankGameBinding = ItemRankGameBindingImpl(DataBindingUtil.getDefaultComponent(), activity.layoutInflater.inflate(R.layout.item_rank_game_row, parent, false))
            RankGameViewHolder(viewDataBinding)
        }
    }

    override fun getViewType(item: RankGameListItemData): Int {
        // Only an item with an image and no game is a header. An item that has both is shown as a
        // game.
        return if (item.game == null && item.image != null) 1 else 2
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: RankGameListItemData, position: Int) {
        if (holder is ImageViewHolder) {
            // Type 1 is chosen only when the image is not null, so the non-null assertion holds
            // here.
            holder.loadImage(item.image!!)
        } else if (holder is RankGameViewHolder) {
            val itemBinding = holder.binding
            itemBinding.game = item.game
            // Without a header, positions 0, 1 and 2 get gold, silver and copper, and position 3
            // shows "4". With a header, positions 1, 2 and 3 get gold, silver and copper, and
            // position 4 shows "4".
            when (position) {
                0 -> {
                    // With a header, position 0 holds the image, so a game row never reaches this
                    // branch.
                    if (!hasImageItem) {
                        itemBinding.tvRank.visibility = View.GONE
                        itemBinding.ivRank.visibility = View.VISIBLE
                        itemBinding.ivRank.setBackgroundResource(R.drawable.ic_gold)
                    }
                }
                1 -> {
                    itemBinding.tvRank.visibility = View.GONE
                    itemBinding.ivRank.visibility = View.VISIBLE
                    itemBinding.ivRank.setBackgroundResource(if (hasImageItem) R.drawable.ic_gold else R.drawable.ic_silver)
                }
                2 -> {
                    itemBinding.tvRank.visibility = View.GONE
                    itemBinding.ivRank.visibility = View.VISIBLE
                    itemBinding.ivRank.setBackgroundResource(if (hasImageItem) R.drawable.ic_silver else R.drawable.ic_copper)
                }
                3 -> {
                    if (hasImageItem) {
                        itemBinding.tvRank.visibility = View.GONE
                        itemBinding.ivRank.visibility = View.VISIBLE
                        itemBinding.ivRank.setBackgroundResource(R.drawable.ic_copper)
                    } else {
                        itemBinding.ivRank.visibility = View.GONE
                        itemBinding.tvRank.visibility = View.VISIBLE
                        // Position 3 without a header is the fourth game, so it shows "4".
                        itemBinding.tvRank.text = (position + 1).toString()
                    }
                }
                else -> {
                    itemBinding.ivRank.visibility = View.GONE
                    itemBinding.tvRank.visibility = View.VISIBLE
                    // For example, position 6 shows "6" with a header and "7" without one.
                    itemBinding.tvRank.text = if (hasImageItem) position.toString() else (position + 1).toString()
                }
            }
            itemBinding.executePendingBindings()
            itemBinding.root.setOnClickListener {
                // The game id and name are read when the row is tapped. The rank type from the
                // view model names the tab in the track.
                IntentUtils.openGameInfoPage(itemBinding.root.context, itemBinding.game?.id, mPageTrack.merge("榜单-${mViewModel.rankType}Tab-游戏[${item.game?.name}]"))
            }
            // Games without an apk get an empty version and an empty package name, and a missing
            // update status becomes empty.
            val appInfo = AppInfo(
                    itemBinding.game!!.id,
                    if (itemBinding.game?.apk == null) "" else itemBinding.game!!.apk!!.version,
                    if (itemBinding.game?.apk == null) "" else itemBinding.game!!.apk!!.packageName,
                    itemBinding.game?.updateStatus ?: ""
            )
            // A new listener is created on every bind and the adapter keeps no reference to it.
            // Its track is the tap track plus a download suffix.
            AutoUnregisteredListener(mFragment, appInfo, DownloadButtonHelper(
                    itemBinding.containerDownload,
                    mViewModel.apkController,
                    itemBinding.game!!,
                    mPageTrack.merge("榜单-${mViewModel.rankType}Tab-游戏[${item.game?.name}]-下载按钮")))
        }

    }

    class RankGameViewHolder(val binding: ItemRankGameBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The header's image view is looked up once, when the holder is created.
     */
    class ImageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView

        init {
            imageView = view.findViewById(R.id.iv_rank_image)
        }

        fun loadImage(url: String) {
            // Loads the URL into the header image, also passing 6dp converted to pixels.
            ImageHelper.load(view.context, url, imageView, DisplayUtils.dpToPx(6f))
        }
    }

}
