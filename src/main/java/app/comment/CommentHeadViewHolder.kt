/*
 * Binds a section head row of the comment list, which is either the "my comment" head with a link
 * to the user's full comment list or the "all comments" head with hot and newest sort buttons. A
 * tap on a sort button logs an analytics event and recolours both buttons. It then has the view
 * model change the sort, which refreshes the list, and queues a scroll action on the adapter that
 * runs when the refreshed data arrives.
 */
package app.comment

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.CommentHeadItemBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack

class CommentHeadViewHolder(val binding: CommentHeadItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(isMyComment: Boolean, viewModel: CommentViewModel, commentListAdapter: CommentListAdapter, pageTrack: PageTrack) {
        binding.headItemMyCommentMore.isVisible = isMyComment
        binding.headItemSortContainer.isVisible = !isMyComment

        // This overrides the visibility set just above, so the link shows only when more than one
        // own comment is loaded: two comments show it, while one comment or a null list hides it.
        binding.headItemMyCommentMore.isVisible = isMyComment && viewModel.comments != null && viewModel.comments!!.size > 1

        binding.headItemMyCommentMore.setOnClickListener {
            IntentNavigator.openGameMyCommentList(binding.root.context, viewModel.gameId,
                    viewModel.game?.gameName, pageTrack.merge("游戏详情-评论Tab"))
        }

        binding.tvHeadExtra.setText(App.getContextString(if (isMyComment) {
            R.string.fragment_comment_list_my_comment
        } else {
            R.string.fragment_comment_list_all_comment
        }))

        // Colours are set from the view model's current sort on every rebind, so a recycled holder
        // never keeps stale highlighting.
        setSortHighlight(viewModel.isSortByNewest)
        binding.tvHeadTitle.setOnClickListener {
            onHotSortClick(viewModel, commentListAdapter)
        }
        binding.tvHeadSubtitle.setOnClickListener {
            onNewSortClick(viewModel, commentListAdapter)
        }
    }

    /**
     * True highlights the subtitle (newest) and dims the title (hot), and false does the reverse.
     */
    private fun setSortHighlight(isUnderlineBottom: Boolean) {
        if (isUnderlineBottom) {
            binding.tvHeadTitle.setTextColor(App.getContextColor(R.color.color_222426))
            binding.tvHeadSubtitle.setTextColor(App.getContextColor(R.color.color_219bfd))
        } else {
            binding.tvHeadTitle.setTextColor(App.getContextColor(R.color.color_219bfd))
            binding.tvHeadSubtitle.setTextColor(App.getContextColor(R.color.color_222426))
        }
    }

    private fun onHotSortClick(viewModel: CommentViewModel, commentListAdapter: CommentListAdapter) {
        SensorsAnalytics.trackEvent("gamepage_comment_sort_click", mapOf(
                "comment_sort_type" to "最热",
                "game_id" to viewModel.gameId,
                "game_name" to viewModel.game?.gameName
        ))
        setSortHighlight(false)
        viewModel.setSortByNewest(false)
        // The action is queued rather than run now, because the adapter invokes it on its next
        // setData, after the refresh has delivered the re-sorted rows.
        commentListAdapter.setScrollAction(createScrollAction(viewModel))
    }

    private fun onNewSortClick(viewModel: CommentViewModel, commentListAdapter: CommentListAdapter) {
        SensorsAnalytics.trackEvent("gamepage_comment_sort_click", mapOf(
                "comment_sort_type" to "最新",
                "game_id" to viewModel.gameId,
                "game_name" to viewModel.game?.gameName
        ))
        setSortHighlight(true)
        viewModel.setSortByNewest(true)
        commentListAdapter.setScrollAction(createScrollAction(viewModel))
    }

    private fun createScrollAction(viewModel: CommentViewModel): (RecyclerView) -> Unit {
        return { recyclerView ->
            // Skip the "my comment" head and item when they are shown
            val position = if (viewModel.comments.isNullOrEmpty()) 0 else 2
            recyclerView.postDelayed({
                recyclerView.scrollToPosition(position)
            }, 200L)
        }
    }
}
