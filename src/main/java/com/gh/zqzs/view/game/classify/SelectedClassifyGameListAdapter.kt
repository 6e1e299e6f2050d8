/*
 * Shows entries as a list of cover images whose height is computed once from the screen width and
 * applied to every holder. Each item is bound through data binding and opens its link on tap, with
 * a merged page track. The adapter acts as its own reach-the-end handler, so it supplies the
 * footer text and opens the fragment's side menu when the footer is clicked.
 */
package com.gh.zqzs.view.game.classify

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.PageUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.SelectedClassifyGame
import com.gh.zqzs.databinding.ItemSelectedClassifyImageBinding
import com.gh.zqzs.databinding.ItemSelectedClassifyImageBindingImpl

class SelectedClassifyGameListAdapter(val context: Context, private val fragment: SelectedClassifyGameListFragment, private val pageTrack: PageTrack) : ListAdapter<SelectedClassifyGame>(), ListAdapter.ReachTheEndHandler {
    /**
     * The height is set once, when the holder is created, so reused holders keep it.
     */
    class SelectedClassifyViewHolder(val binding: ItemSelectedClassifyImageBinding, imageHeight: Int) : RecyclerView.ViewHolder(binding.root) {
        init {
            val lp = binding.ivCover.layoutParams
            lp.height = imageHeight
            binding.ivCover.layoutParams = lp
        }
    }

    /**
     * The imageHeight initializer below runs after this block, but it is only read when holders
     * are created.
     */
    init {
        reachTheEndHandler = this
    }

    // Cover height: half of the screen width minus margins, at a 1.6 aspect ratio
    private val imageHeight = ((DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(44f)) / 2 / 1.6).toInt()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context must be an Activity, because its layout inflater is used; the cast throws
        // otherwise.
        val binding: ItemSelectedClassifyImageBinding = ItemSelectedClassifyImageBindingImpl(DataBindingUtil.getDefaultComponent(),
                (context as Activity).layoutInflater.inflate(
                R.layout.item_selected_classify_image,
                parent,
                false))
        // For example, on a 1080px screen where 44dp is 132px, (1080 - 132) / 2 / 1.6 gives 296px.
        return SelectedClassifyViewHolder(binding, imageHeight)
    }

    override fun areItemsEqual(oldItem: SelectedClassifyGame, newItem: SelectedClassifyGame): Boolean {
        // Only _id is compared, so items with the same _id count as the same item.
        return oldItem._id == newItem._id
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: SelectedClassifyGame, position: Int) {
        if (holder is SelectedClassifyViewHolder) {
            holder.binding.selectedGame = item
            // The listener is set again on each bind, so a recycled holder opens the item it
            // currently shows.
            holder.binding.root.setOnClickListener {
                PageUtils.navigate(context, item.type, item.link,
                        item.linkName, item.showType, item.link, item.linkName,
                        pageTrack.merge("精选分类-二级分类[${item.name}]"))
            }
        }
    }

    override fun getFooterText(): String {
        return "点击查看更多分类～"
    }

    override fun onFooterClick() {
        fragment.openSideMenu()
    }
}
