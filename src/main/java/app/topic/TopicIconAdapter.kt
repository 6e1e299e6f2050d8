/*
 * Feeds the topic detail list. An item with a topic is shown as an icon-wall header, and any other
 * item is shown as a game row. `IconRowBinder.setupIconRow` is a static helper that fills one of
 * three horizontal rows from a third of an icon list. The middle row is then nudged sideways.
 * Tapping a game row opens that game's detail screen with a page-track label that names the game.
 */
package app.topic

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCommonGameBinding
import app.binding.ItemTrackBinding
import app.model2.GameIcon
import app.model2.IconWallItemListData
import app.ui.card.GameItemViewHolder
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.common.widget.ScrollSpeedLinearLayoutManger as AutoScrollLayoutManager
import ui.gameicon.GameIconAdapter
import ui.list.BaseListAdapter

class TopicIconAdapter(
    private var mFragment: TopicDetailFragment,
    private val mPageTrack: PageTrack
) : BaseListAdapter<IconWallItemListData>() {

    companion object {
        private const val ITEM_TYPE_GAME = 101
        private const val ITEM_TYPE_TOPIC = 100
    }

    object IconRowBinder {
        @JvmStatic
        fun setupIconRow(
            recyclerView: RecyclerView,
            iconWallList: List<GameIcon>?,
            rowIndex: Int,
            pageTrack: PageTrack
        ) {
            // A null or empty list leaves the RecyclerView's current layout manager and adapter as
            // they were.
            if (iconWallList.isNullOrEmpty()) return

            lateinit var subList: List<GameIcon>

            // The list is split into thirds by integer division, e.g. size 10 gives rows [0,3),
            // [3,6), [6,10). The last row ends at size, so it also takes any remainder. Any
            // rowIndex other than 0–2 leaves subList uninitialized, and reading it throws.
            when (rowIndex) {
                0 -> subList = iconWallList.subList(
                        0, iconWallList.size / 3)
                1 -> subList = iconWallList.subList(
                        iconWallList.size / 3 * 1, iconWallList.size / 3 * 2)
                2 -> subList = iconWallList.subList(
                        iconWallList.size / 3 * 2, iconWallList.size)
            }
            // Each call replaces both the layout manager and the adapter.
            recyclerView.layoutManager = AutoScrollLayoutManager(recyclerView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            recyclerView.adapter = GameIconAdapter(subList, pageTrack)
            // Only the middle row is scrolled by 31dp. The scroll is posted so it runs after the
            // RecyclerView has been laid out with its new adapter.
            if (rowIndex == 1) recyclerView.post { scrollNudge(recyclerView) }
        }

        private fun scrollNudge(recyclerView: RecyclerView) = recyclerView.scrollBy(ScreenUtils.dpToPx(31f), 0)
    }

    class IconWallViewHolder(val binding: ItemTrackBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A non-null topic decides the type, whatever `game` holds.
     */
    override fun getItemType(item: IconWallItemListData): Int {
        return when {
            item.topic != null -> ITEM_TYPE_TOPIC
            else -> ITEM_TYPE_GAME
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Casting `parent.context` to `Activity` throws `ClassCastException` when the context
            // is not an Activity.
            ITEM_TYPE_TOPIC -> IconWallViewHolder(DataBindingUtil.inflate(
                    (parent.context as Activity).layoutInflater,
                    R.layout.item_icon_wall_for_topic_detail,
                    parent, false
            ))
            ITEM_TYPE_GAME -> {
                val binding: ItemCommonGameBinding =
                        ItemCommonGameBinding.inflate(
                                (parent.context as Activity).layoutInflater,
                                parent, false
                        )
                GameItemViewHolder(binding)
            }
            else -> throw IllegalStateException("item type not found")
        }
    }

    private fun onIconClick(binding: ItemCommonGameBinding, item: IconWallItemListData, view: View) { // 单独处理图标墙点击
        // The label merged into the page track includes the game's name.
        IntentNavigator.openGameDetail(
                binding.root.context,
                item.game!!.gameId,
                mPageTrack.merge("图标墙详情-游戏[${item.game.gameName}]")
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: IconWallItemListData, position: Int) {
        when (holder) {
            is GameItemViewHolder -> {
                val binding = holder.binding
                // The listener is set on every bind, so a recycled holder opens the game of the
                // item it now shows.
                binding.root.setOnClickListener { onIconClick(binding, item, it) }
                binding.executePendingBindings()
                holder.bindGame(item.game!!)
            }
            is IconWallViewHolder -> {
                val binding = holder.binding
                // Adds 16dp padding to the sides and top, with none at the bottom, only when
                // hosted in `MainActivity`. In any other activity the layout's own padding stays.
                if (mFragment.requireActivity() is MainActivity) {
                    dpToPxInt(16).let { paddingDp ->
                        binding.container.setPadding(paddingDp, paddingDp, paddingDp, 0)
                    }
                }
                // The header's `status` variable receives the topic object.
                binding.status = item.topic
                binding.pageTrack = mPageTrack
            }
        }
    }
}
