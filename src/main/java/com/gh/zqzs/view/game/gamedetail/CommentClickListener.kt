/*
 * Opens the commenter's personal homepage. The user id comes from the bound comment, while the
 * track label uses data.comment's nickname; for example, title "X" and nickname "A" give
 * "X-玩家评论-玩家[A]".
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.GameDetailItemData
import com.gh.zqzs.databinding.ItemCommentForGameDetailBinding

internal class CommentClickListener(
        private val binding: ItemCommentForGameDetailBinding,
        private val adapter: GameDetailAdapter,
        private val data: GameDetailItemData) : View.OnClickListener {

    override fun onClick(v: View?) {
        IntentUtils.openPersonalHomepage(
                binding.root.context,
                binding.comment?.userId,
                adapter.getPageTrack().merge("${adapter.getPageTitle()}-玩家评论-玩家[${data.comment?.nickName}]"))
    }
}
