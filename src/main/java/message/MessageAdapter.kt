/*
 * Binds each Message2 in the message list to a row inflated from item_message through
 * RecommendItemBinding. createItemViewHolder wraps the inflated binding in a MessageViewHolder.
 * onBindViewHolder fills the badge, time and original-comment text, then sets a click handler. The
 * handler either shows a hidden-comment toast or opens the comment detail with this tab's name
 * merged into the page track.
 */
package message

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendItemBinding
import app.model2.Message2
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter

class MessageAdapter(private val context: Context, private val mPageTrack: PageTrack) :
        BaseListAdapter<Message2>() {

    private val trackName = "消息中心-消息Tab"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Message2, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is MessageViewHolder) {
            holder.binding.apply {
                setRecommendViewModel(item)
                ivBadge.visibility = if (item.isOfficialUser) View.VISIBLE else View.GONE
                tvTag.text = DateUtils.formatTime(item.created_time)
                // A blank game name drops the game prefix, leaving only the original-comment label
                // and text.
                tvCount.text = if (item.gameName.isBlank()) "评论原文：${item.original}" else "《${item.gameName}》评论原文：${item.original}"
                root.setOnClickListener {
                    // A null commentStatus does not equal "hide", so such a message opens the
                    // detail like a visible one.
                    if (item.commentStatus?.commentState == "hide") {
                        ToastUtils.showShortToastAsync(context.getString(R.string.be_hide_hint))
                    } else {
                        IntentNavigator.openCommentDetail(context, item.c_id, mPageTrack.merge(trackName))
                    }
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is cast to Activity to reach its layout inflater, so a non-Activity context
        // throws a ClassCastException here.
        val binding = DataBindingUtil.inflate<RecommendItemBinding>((context as Activity?)!!.layoutInflater,
                R.layout.item_message, parent, false)
        return MessageViewHolder(binding)
    }

    class MessageViewHolder(val binding: RecommendItemBinding) : RecyclerView.ViewHolder(binding.root)
}
