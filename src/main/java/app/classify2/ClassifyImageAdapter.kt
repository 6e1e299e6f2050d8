/*
 * Lists the games of a selected category as image tiles. Each tile's image height is computed once
 * from the screen width. Tapping a tile opens its link through LinkRouter, with a page-track label
 * that names the item. The footer shows a fixed hint, and tapping it asks the owning fragment to
 * reset to its back icon. Inflating views relies on the context being an Activity.
 */
package app.classify2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemShapeImageBinding
import app.model2.SelectedClassifyGame
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.classify.selected.SelectedClassifyGameListFragment
import ui.list.BaseListAdapter

class ClassifyImageAdapter(private val context: Context, private val fragment: SelectedClassifyGameListFragment, private val mPageTrack: PageTrack) : BaseListAdapter<SelectedClassifyGame>(), BaseListAdapter.FooterListener {
    /**
     * Computed once in init and given to every view holder.
     */
    private val itemHeight: Int
    override fun areItemsTheSame(oldItem: SelectedClassifyGame, newItem: SelectedClassifyGame): Boolean {
        // Items are matched by their id when the list is diffed.
        return oldItem._id == newItem._id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SelectedClassifyGame, position: Int) {
        if (holder is ImageViewHolder) {
            holder.binding.setItem(item)
            // The listener is replaced on each bind, so a recycled view always opens the link of
            // the item it now shows.
            holder.binding.getRoot().setOnClickListener(View.OnClickListener { v ->

                LinkRouter.routeLink(context, item.type, item.link, item.linkName, item.showType,
                item.link, item.linkName, mPageTrack.merge("精选分类-二级分类[" + item.name + "]"))

            })
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // The cast throws if the adapter was built with a context that is not an Activity.
        val binding: ItemShapeImageBinding = DataBindingUtil.inflate(((context as Activity).getLayoutInflater()),
                R.layout.item_selected_classify_image, parent, false)
        return ImageViewHolder(binding, itemHeight)
    }

    class ImageViewHolder(binding: ItemShapeImageBinding, height: Int) : RecyclerView.ViewHolder(binding.getRoot()) {
        var binding: ItemShapeImageBinding = binding
            private set

        init {
            // Only the avatar's height is overridden; its width comes from the layout.
            val layoutParams: ViewGroup.LayoutParams = binding.avatar.getLayoutParams()
            layoutParams.height = height
            this.binding.avatar.setLayoutParams(layoutParams)
        }
    }

    override fun onFooterClick() {
        fragment.resetToBackIcon()
    }

    override fun getFooterHint(): String? {
        return "点击查看更多分类～"
    }

    /**
     * Example: on a 1080 px wide screen at density 3, 44dp is 132 px, (1080 - 132) / 2 = 474, and
     * 474 / 1.6 = 296.25, which is truncated to 296 px.
     */
    init {
        footerCallback = this
        // Half of the width left after 44dp of margins, at a 1.6 aspect ratio.
        itemHeight = (((ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(44f)) / 2).toDouble() / 1.6).toInt()
    }
}
