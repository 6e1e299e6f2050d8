/*
 * Feeds the game-detail comment list by mapping each CommentItem to a head holder or a comment
 * holder. For a comment row it sets the divider and top padding according to whether a head row
 * sits next to it. It also supplies the footer text, and a footer click scrolls back to the top.
 * One map of expanded states is shared with every comment holder, and a one-shot scroll action,
 * queued by head sort clicks, is run and cleared by the next setData.
 */
package app.comment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentHeadItemBinding
import app.binding.ItemGameDetailBinding4
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.comment.CommentListFragment
import ui.list.BaseListAdapter

class CommentListAdapter(private var mFragment: CommentListFragment,
                         private var mViewModel: CommentViewModel,
                         private val mPageTrack: PageTrack) : BaseListAdapter<CommentItem>(), BaseListAdapter.FooterListener, View.OnLongClickListener {

    companion object {
        private const val VIEW_TYPE_HEAD = 111
    }

    /**
     * This map is passed to every CommentViewHolder.bind and lives as long as the adapter, so
     * expansion state outlasts holder recycling and re-sorting.
     */
    private val expandedStates = mutableMapOf<String, Boolean>()
    private var pendingScrollAction: ((RecyclerView) -> Unit)? = null

    init {
        setFooterListener(this)
    }

    override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
        // Two head items are never reported as having the same content, so a head row is rebound
        // on each data change and picks up the current sort and the current own-comment count.
        return if (oldItem.commentHead != null &&
                newItem.commentHead != null) {
            false
        } else {
            super.areContentsTheSame(oldItem, newItem)
        }
    }

    override fun getItemType(item: CommentItem): Int {
        return if (item.commentHead != null) {
            VIEW_TYPE_HEAD
        } else {
            super.getItemType(item)
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, commentItem: CommentItem, position: Int) {
        if (holder is CommentViewHolder) {
            holder.bind(mFragment, mPageTrack, "游戏详情-评论Tab", commentItem.comment!!, expandedStates)

            // The next row is checked: if it is a head, this comment ends a section and the head
            // divider replaces the list divider. The last row has no next item, so it keeps the
            // list divider.
            val index = position + 1
            holder.binding.headDivide.isVisible = index < items.size && items[index].commentHead != null
            holder.binding.listDivide.isVisible = !holder.binding.headDivide.isVisible
            // Top padding is 2dp directly below a head row and 12dp otherwise; position 0 always
            // gets 12dp.
            holder.binding.container.setPadding(
                    holder.binding.container.paddingLeft,
                    (if (position > 0 && items[position - 1].commentHead != null) 2f else 12f).dpToPx(),
                    holder.binding.container.paddingRight,
                    holder.binding.container.paddingBottom
            )
        } else if (holder is CommentHeadViewHolder) {
            holder.bind(commentItem.commentHead?.isMyComment ?: false, mViewModel, this, mPageTrack)
        }
    }

    fun setScrollAction(action: (RecyclerView) -> Unit) {
        pendingScrollAction = action
    }

    override fun getFooterHint(): String {
        return when {
            items.isEmpty() -> {
                mFragment.requireContext().getString(R.string.guide_to_comment_hint)
            }
            // Seven or more rows, with heads counted, get the back-to-top hint, which matches what
            // onFooterClick does.
            items.size >= 7 -> {
                mFragment.requireContext().getString(R.string.reach_bottom_and_back_to_top_hint)
            }
            else -> {
                mFragment.requireContext().getString(R.string.footer_hint_reach_the_end)
            }
        }
    }

    override fun onFooterClick() {
        mFragment.getRecyclerView().scrollToPosition(0)
    }

    override fun onLongClick(v: View): Boolean {
        try {
            val text = v.findViewById<TextView>(R.id.tv_comment).text.toString()
            val name = v.findViewById<TextView>(R.id.tv_name).text.toString()
            ClipboardUtils.copyText(text)
            ToastUtils.showShortToastAsync("已复制 $name 的评论")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The long click is consumed even when the copy throws.
        return true
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEAD) {
            val binding: CommentHeadItemBinding =
                    DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.comment_head_item, parent, false)
            CommentHeadViewHolder(binding)
        } else {
            val binding: ItemGameDetailBinding4 =
                    DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_comment, parent, false)
            CommentViewHolder(binding)
        }
    }

    override fun setData(list: List<CommentItem>) {
        super.setData(list)
        // This runs after super.setData so the scroll targets the new rows, and it is cleared so
        // that a later setData does not scroll again.
        pendingScrollAction?.invoke(mFragment.getRecyclerView())
        pendingScrollAction = null
    }
}
