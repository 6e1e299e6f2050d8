/*
 * Shows a game's paged comment list. createViewModel reads the fragment arguments, gets a
 * CommentListViewModel from the injected factory and gives it the id as gameId. createAdapter
 * reads mViewModel, so createViewModel must have run first. Changing the order and some activity
 * results trigger a full reload.
 */
package com.gh.zqzs.view.game.gameinfo.comment

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.data.Comment
import javax.inject.Inject

class CommentListFragment : ListFragment<Comment, CommentListItemData>(), Injectable {
    @Inject
    lateinit var factory: ViewModelProviderFactory<CommentListViewModel>

    private lateinit var mViewModel: CommentListViewModel

    private var commentId: String = ""
    /**
     * Taken from key_data_second. It decides whether onActivityResult reloads the list.
     */
    private var resultStatus: String = ""

    override fun createAdapter(): ListAdapter<CommentListItemData> {
        return CommentListAdapter(this, mViewModel, pageTrack)
    }

    override fun createViewModel(): ListViewModel<Comment, CommentListItemData> {
        // Each argument is read with !!, so if any of these four keys is missing, an exception is
        // thrown.
        commentId = arguments?.getString("key_id")!!
        val commentPackage = arguments?.getString("key_data")!!
        val commentIcon = arguments?.getString("key_icon")!!
        resultStatus = arguments?.getString("key_data_second")!!
        mViewModel = ViewModelProvider(this, factory).get(CommentListViewModel::class.java)
        // The id from key_id is used as the game id for the list requests.
        mViewModel.gameId = commentId
        return mViewModel
    }

    fun getRecyclerView(): RecyclerView {
        return recycler
    }

    fun setReverseOrder(reverseOrder: Boolean) {
        mViewModel.reverseOrder = reverseOrder
        // Reloads so the new order applies from the first page.
        onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only if the status was "show" and both the request code and the result code
        // match.
        if ("show" == resultStatus && requestCode == 291 && resultCode == 296) {
            onRefresh()
        }
    }
}
