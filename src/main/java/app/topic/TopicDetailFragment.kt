/*
 * Shows one topic and its games as a paged list. `createViewModel` reads `topic_id` and
 * `topic_name` from the arguments and hands them to `TopicDetailViewModel` before returning it.
 * `createListAdapter` supplies a `TopicIconAdapter` with the fragment's page track.
 */
package app.topic

import androidx.lifecycle.ViewModelProvider
import app.model2.Game
import app.model2.IconWallItemListData
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class TopicDetailFragment : BaseListFragment<Game, IconWallItemListData>() {

    private lateinit var mViewModel: TopicDetailViewModel
    private var topicId: String = ""
    private var topicName: String = ""

    override fun createListAdapter(): BaseListAdapter<IconWallItemListData> {
        return TopicIconAdapter(this, pageTrack)
    }

    override fun createViewModel(): BasePagingViewModel<Game, IconWallItemListData> {
        // `requireArguments` throws if the fragment has no arguments bundle. A missing key becomes
        // "".
        topicId = requireArguments().getString("topic_id")?:""
        topicName = requireArguments().getString("topic_name")?:""

        // The ViewModel is scoped to this fragment, so a repeated call gets the same instance, and
        // the id and name are written to it again.
        mViewModel = ViewModelProvider(this)[TopicDetailViewModel::class.java]
        mViewModel.topicName = this.topicName  // 标题
        mViewModel.topicId = this.topicId  // 接口入参
        return mViewModel  // 实现见viewmodel
    }
}
