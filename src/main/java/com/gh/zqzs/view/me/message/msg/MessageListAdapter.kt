/*
 * Binds comment-message items into a paged list: each row is inflated through data binding and
 * given the message, a line quoting the original comment, and a click handler. A tap opens the
 * comment detail with the page track extended by this list's page name. If the comment's status
 * marks it hidden, the tap only shows a toast.
 */
package com.gh.zqzs.view.me.message.msg

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Message
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemMessageBinding

class MessageListAdapter(
        val context: Context,
        mViewModel: MessageListViewModel,
        private val mPageTrack: PageTrack
) : ListAdapter<Message>() {

    /**
     * Merged into the caller's page track on each navigation, so the opened screen receives this
     * list's name in its track.
     */
    private val pageName = "消息中心-消息"

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException here.
        val binding = DataBindingUtil.inflate<ItemMessageBinding>(
                (context as Activity).layoutInflater, R.layout.item_message, parent, false)
        return MessageViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Message, position: Int) {
        if (holder !is MessageViewHolder) return
        holder.binding.setMessage(item)
        with(holder.binding.tvOriginal) {
            // A blank game name (empty or whitespace only) drops the bracketed title, leaving only
            // the prefix and the original text.
            text = if (item.gameName.isBlank()) {
                "评论原文：" + item.original
            } else {
                "《" + item.gameName + "》评论原文：" + item.original
            }
        }
        holder.binding.root.setOnClickListener {
            val commentStatus = item.commentStatus
            // A null commentStatus counts as not hidden and falls through to opening the detail;
            // only the exact state string hide blocks it.
            if (commentStatus?.commentState == "hide") {
                ToastUtils.showLocalizedToast(context.getString(R.string.be_hide_hint))
                return@setOnClickListener
            }
            IntentUtils.openCommentDetail(context, item.c_id, mPageTrack.merge(pageName))
        }
    }

    class MessageViewHolder(val binding: ItemMessageBinding)
        : RecyclerView.ViewHolder(binding.root)
}
