/*
 * Shows one topic's games as a paged icon-wall list. provideListViewModel reads the topic id and
 * name from the arguments and passes them to an IconWallViewModel. provideListAdapter then builds
 * an IconWallDataSource from this fragment, that view model and the page track. The adapter
 * depends on the view model, so the view model must be provided first.
 */
package com.gh.zqzs.view.game.topic.iconwall

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import ui.list.BaseListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.IconWallItemListData

class TopicIconWallFragment : ListFragment<Game, IconWallItemListData>() {

    @BindView
    lateinit var toolBarContainer: LinearLayout

    @BindView
    lateinit var backIv: ImageView

    @BindView
    lateinit var title: TextView

    @BindView
    lateinit var ivDownload: ImageView

    @BindView
    lateinit var downloadRedDotTv: TextView

    @BindView
    lateinit var downloadSmallRedDotTv: TextView

    @BindView
    lateinit var searchBtn: ImageView

    @BindView
    lateinit var downloadBtn: View

    @BindView
    lateinit var divider: View

    /**
     * These start empty, and a missing argument key also leaves them as an empty string rather
     * than null.
     */
    private var topicId = ""
    private var topicName = ""

    private lateinit var mViewModel: IconWallViewModel

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_game_icon_wall)
    }

    override fun provideListViewModel(): ListViewModel<Game, IconWallItemListData> {
        // requireArguments throws if the fragment has no arguments bundle at all.
        topicId = requireArguments().getString("topic_id") ?: ""
        topicName = requireArguments().getString("topic_name") ?: ""
        // ViewModelProvider(this) scopes the view model to this fragment. The two setters still
        // run on every call, so a reused instance gets the current topic again.
        mViewModel = ViewModelProvider(this).get(IconWallViewModel::class.java)
        mViewModel.setTopicName(topicName)
        mViewModel.setTopicId(topicId)
        return mViewModel
    }

    /**
     * mViewModel is lateinit and is only set in provideListViewModel, so calling this first throws
     * UninitializedPropertyAccessException.
     */
    override fun provideListAdapter(): BaseListAdapter<IconWallItemListData> {
        val track = getPageTrack()
        return IconWallDataSource(this, mViewModel, track)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
