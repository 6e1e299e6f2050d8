/*
 * Opens the bound comment's detail page for a result delivered to the adapter's fragment. It
 * passes a null id when no comment is bound and extends the page track with a comment-body suffix.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.GameDetailItemData
import com.gh.zqzs.databinding.ItemCommentForGameDetailBinding

internal class CommentReplyClickListener(
        private val binding: ItemCommentForGameDetailBinding,
        private val adapter: GameDetailAdapter,
        data: GameDetailItemData) : View.OnClickListener {

    override fun onClick(v: View?) {
        IntentUtils.openCommentDetailForResult(adapter.fragment, binding.comment?.id, adapter.getPageTrack().merge("${adapter.getPageTitle()}-玩家评论-评论正文"))
    }
}
