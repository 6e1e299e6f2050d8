/*
 * Hosts the paged list of a user's comments, filtered by the id taken from the fragment arguments.
 */
package app.homepage

import androidx.lifecycle.ViewModelProvider
import app.model2.Comment
import com.gh.zqzs.common.util.IntentNavigator
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class CommentFragment : BaseListFragment<Comment, Comment>() {

    private lateinit var viewModel: CommentViewModel

    /**
     * Reads viewModel, which is assigned only in createViewModel, so createViewModel has to run
     * first or the lateinit access throws.
     */
    override fun createListAdapter(): BaseListAdapter<Comment> {
        return CommentAdapter(viewModel, this, pageTrack)
    }

    override fun createViewModel(): BasePagingViewModel<Comment, Comment> {
        viewModel = ViewModelProvider(this)[CommentViewModel::class.java]
        // A missing id argument becomes an empty filter key. requireArguments throws if the
        // fragment has no arguments at all.
        viewModel.filterKey = requireArguments().getString(IntentNavigator.idKey) ?: ""
        return viewModel
    }

}
