/*
 * Lists search result games for either a topic or the hot-search list. newInstance stores the
 * topic id, topic name and hot-search flag as arguments. createViewModel reads them back, keeps
 * the view model and passes the topic id as its keyword. SearchResultAdapter reads these values
 * back through the getters when a row is clicked.
 */
package app.search2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.model2.Game
import app.model2.Topic
import com.gh.zqzs.common.view.BaseLoadingFragment
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class SearchResultFragment : BaseListFragment<Game, Game>() {

    private var topicId = ""
    private var topicName = ""
    private lateinit var mViewModel: SearchResultViewModel
    private var hotSearch = false

    override fun createViewModel(): BasePagingViewModel<Game, Game> {
        // The arguments are read here, so the fields hold their defaults until the base class
        // calls createViewModel.
        topicId = arguments?.getString("topic_id", "") ?: ""
        topicName = arguments?.getString("topic_name", "") ?: ""
        // Falls back to the field's initial value, false, when the argument is missing.
        hotSearch = arguments?.getBoolean("is_hot_search", hotSearch) ?: hotSearch
        mViewModel = ViewModelProvider(this).get(SearchResultViewModel::class.java)
        // An empty topicId leaves the keyword blank, which makes the view model load the
        // hot-search list.
        mViewModel.setKeyword(topicId)
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadInitial is only called from here when a topic id is present.
        if (topicId.isNotEmpty()) mViewModel.loadInitial()
    }

    override fun createListAdapter(): BaseListAdapter<Game> {
        return SearchResultAdapter(this, pageTrack)
    }

    fun getTopicId(): String {
        return topicId
    }

    fun getTopicName(): String {
        return topicName
    }

    fun isHotSearch(): Boolean {
        return hotSearch
    }

    companion object {
        fun newInstance(topicId: String?, topicName: String?, isHotSearch: Boolean): BaseLoadingFragment {
            // Null ids or names are stored as null; getString with a default returns "" for them.
            return SearchResultFragment().apply { arguments = bundleOf(
                    "topic_id" to topicId,
                    "topic_name" to topicName,
                    "is_hot_search" to isHotSearch
            ) }
        }

        fun newInstanceFromTopic(topic: Topic?): BaseLoadingFragment {
            // A null topic becomes a hot search with an empty id and name.
            return newInstance(topic?.topicId, topic?.topicName, topic == null)
        }
    }
}
