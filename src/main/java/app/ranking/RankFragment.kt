/*
 * Shows a paged game ranking list and a floating icon for the page. createViewModel reads the
 * fragment arguments into a RankListViewModel and keeps it in mViewModel. createListAdapter passes
 * that same view model to RankAdapter, so it needs createViewModel to have run first; otherwise
 * the lateinit field is still unset.
 */
package app.ranking

import androidx.lifecycle.ViewModelProvider
import app.floaticon.FloatIconLoadParams
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.view.float_.FloatIconManager
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class RankFragment : BaseListFragment<Game, RankGameListItemData>() {

    private lateinit var mViewModel: RankListViewModel

    override fun createFloatIconManager(): FloatIconManager {
        return FloatIconManager.getInstance(this) {
            // The icon request uses the fixed key "rank" together with this page's track and host
            // title.
            FloatIconLoadParams("rank", pageTrack = pageTrack, pageName = hostTitle)
        }
    }

    override fun createListAdapter(): BaseListAdapter<RankGameListItemData> {
        return RankAdapter(mViewModel, pageTrack)
    }

    override fun createViewModel(): BasePagingViewModel<Game, RankGameListItemData> {
        return ViewModelProvider(this).get(RankListViewModel::class.java).also {
            mViewModel = it
            // Bundle.getString returns null for a missing key, so each of the three argument keys
            // must be present or the !! throws here.
            mViewModel.keyword = arguments?.getString(IntentNavigator.ID_KEY)!!
            mViewModel.headerTitle = arguments?.getString(IntentNavigator.DATA_KEY)!!
            mViewModel.topicTab = arguments?.getString("key_topic_tab")!!
        }
    }
    val defaultTitle: String
        get() = getString(R.string.activity_main_list)
}
