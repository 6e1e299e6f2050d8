/*
 * Shows a topic's game list. createViewModel reads the topic id, name, filter and tab from the
 * arguments and copies them into a TopicDetailListViewModel; createListAdapter then hands that
 * same view model, the page track and the tab to a TopicAdapter. createViewModel must run before
 * createListAdapter, because mViewModel is lateinit. The toolbar's search and download items open
 * their pages with a track path that names the topic.
 */
package app.topicdetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.model2.Game
import app.model2.IconWallItemListData
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.ToolbarActivity
import homechannel.ChannelTitles
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class TopicDetailFragment : BaseListFragment<Game, IconWallItemListData>() {

    /**
     * Missing arguments leave these fields empty. filter stays null, which is the case where the
     * view model fetches the topic header.
     */
    private var topicId: String = ""
    private var topicName: String = ""
    private var topicTab: String = ""
    private var filter: String? = null

    private lateinit var mViewModel: TopicDetailListViewModel

    override fun createViewModel(): BasePagingViewModel<Game, IconWallItemListData> {
        topicId = arguments?.getString("topic_id") ?: ""
        topicName = arguments?.getString("topic_name") ?: ""
        filter = arguments?.getString(IntentNavigator.dataKey)
        topicTab = arguments?.getString("key_topic_tab") ?: ""
        // The provider is scoped to this fragment, and the fields below are overwritten from the
        // arguments each time this runs.
        mViewModel = ViewModelProvider(this).get(TopicDetailListViewModel::class.java)
        mViewModel.topicName = topicName
        mViewModel.topicId = topicId
        mViewModel.filter = filter
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<IconWallItemListData> {
        return TopicAdapter(this, mViewModel, pageTrack, topicTab)
    }

    /**
     * Clicks on any other view id are ignored.
     */
    override fun onClickView(v: View) {
        if (v.id == R.id.menu_download) {
            IntentNavigator.openDownloadDefaultPage(requireContext(), pageTrack.merge("专题详情[${mViewModel.topicName}]-工具栏"))
        } else if (v.id == R.id.menu_search) {
            IntentNavigator.openSearch(requireContext(), false, ChannelTitles.randomTitle(), pageTrack.merge("专题详情[${mViewModel.topicName}]-工具栏"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle and menu are set only when the host is a ToolbarActivity and the topic name
        // is not blank.
        if (context is ToolbarActivity && !topicName.isBlank()) {
            setHostSubtitle(topicName)
            setHostStatus(R.layout.layout_menu_search_and_download)
        }
    }
}
