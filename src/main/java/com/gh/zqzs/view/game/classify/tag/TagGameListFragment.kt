/*
 * Shows a paged list of games for the tag passed in the fragment arguments, with "hot" and "new"
 * sort tabs and a collapsible filter panel. The tag id goes into TagGameListViewModel in
 * createViewModel, which must run before createListAdapter hands that view model to the adapter. A
 * tab change or a filter selection updates the view model, empties the adapter and calls
 * startLoading, so the list is rebuilt from the first page. Clicks are routed through small
 * handlers that also report the click to the Sensors analytics helper.
 */
package com.gh.zqzs.view.game.classify.tag

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.common.widget.FilterItem
import com.gh.zqzs.common.widget.FilterSelectListener
import com.gh.zqzs.common.widget.GameFilterView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.TagGameBinding
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel
import app.model2.Game
import app.tag.TagGameAdapter
import app.tag.TagGameListViewModel

@Route(container = "toolbar_container", path = "intent_tag")
class TagGameListFragment : BaseListFragment<Game, Game>() {

    /**
     * Assigned only in createViewModel; reading it earlier throws the lateinit exception.
     */
    private lateinit var mViewModel: TagGameListViewModel
    private lateinit var mBinding: TagGameBinding
    /**
     * Last selection from the filter panel, passed back into setContents so reopening the panel
     * restores it; null until the first selection.
     */
    private var filterData: List<FilterItem>? = null
    /**
     * Starts true to match the hot tab that initTabs highlights, so a first tap on the hot tab
     * does nothing.
     */
    private var sortHot = true
    private var sortPrefix = ""

    @SensorsDataInstrumented
    private fun onHotTabClick(v: View) {
        switchSort(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onNewTabClick(v: View) {
        switchSort(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onFilterClick(v: View) {
        val gameFilter = mBinding.gameFilter
        val checkedFilter = mBinding.checkedFilter
        // Toggles the filter button's checked state with each tap, in step with the panel's
        // visibility.
        checkedFilter.isChecked = !checkedFilter.isChecked
        // Rebuilt on every tap, before the visibility change, so the panel always shows the
        // current filterData as selected.
        gameFilter.setContents(GameFilterView.createFilters(), filterData)
        // show or hide the filter panel
        gameFilter.visibility = if (gameFilter.visibility != View.GONE) View.GONE else View.VISIBLE
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun initTabs() {
        updateTabStyle(true)
    }

    private fun switchSort(hot: Boolean) {
        // Tapping the tab that is already active returns early, which avoids clearing and
        // reloading the same list.
        if (sortHot == hot) return
        sortPrefix = if (hot) "最热·" else "最新·"
        updateTabStyle(hot)
        sortHot = hot
        mViewModel.setSortByDownload(hot)
        // The old items are cleared and the adapter notified before loading, so results from the
        // other sort order never show while the new first page loads.
        listAdapter.items.clear()
        listAdapter.notifyDataSetChanged()
        startLoading()
    }

    private fun updateTabStyle(hot: Boolean) {
        if (hot) {
            mBinding.tvSelectGame.setTextColor(Color.WHITE)
            mBinding.tvSelectGame.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
            mBinding.tvType.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
            mBinding.tvType.setBackgroundColor(Color.WHITE)
        } else {
            mBinding.tvSelectGame.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
            mBinding.tvSelectGame.setBackgroundColor(Color.WHITE)
            mBinding.tvType.setTextColor(Color.WHITE)
            mBinding.tvType.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
        }
    }

    override fun onCreateContentView(parent: ViewGroup): View {
        val view = this@TagGameListFragment.inflate(R.layout.fragment_tag_game)
        mBinding = TagGameBinding.bind(view)
        return view
    }

    override fun createListAdapter(): BaseListAdapter<Game> {
        val track = this.getPageTrack()
        // Relies on mViewModel, so createViewModel must have run first.
        return TagGameAdapter(this, mViewModel, track)
    }

    override fun createViewModel(): BasePagingViewModel<Game, Game> {
        mViewModel = ViewModelProvider(this).get(TagGameListViewModel::class.java)
        // A missing "tag_id" argument throws here because of the non-null assertion.
        val tagId = arguments?.getString("tag_id")!!
        mViewModel.keyword = tagId
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tagName = arguments?.getString("tag_name")
        setHostSubtitle(tagName)
        setClickListeners()
        recyclerView.setBackgroundResource(R.color.color_ffffff)
        // Adds 0.5 dp of top spacing to each item except the first.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                notDecorateTheFirstItem = true,
                top = ScreenUtils.dpToPxWithContext(context, 0.5f)
            )
        )
        mBinding.gameFilter.setOnSelectListener(object : FilterSelectListener {
            override fun onSelect(selectData: MutableList<FilterItem>, queryMap: HashMap<String, Any>) {
                val checkedFilter = mBinding.checkedFilter
                checkedFilter.isChecked = !checkedFilter.isChecked
                // Stores the selection so the next onFilterClick can restore it in the panel.
                filterData = selectData
                val count = GameFilterView.countSelected(selectData)
                // Two selected filters give the label "筛选( 2)"; with none the count is dropped.
                mBinding.checkedFilter.text = if (count > 0) "筛选( $count)" else "筛选"
                val gameFilter = mBinding.gameFilter
                // A selection also flips the panel's visibility, so choosing filters closes the
                // open panel.
                gameFilter.visibility = if (mBinding.gameFilter.visibility == View.GONE) View.VISIBLE else View.GONE
                // The query map replaces the view model's filters, then the list reloads from the
                // start in the same way as a sort change.
                mViewModel.setFilterMap(queryMap)
                listAdapter.items.clear()
                listAdapter.notifyDataSetChanged()
                startLoading()
            }
        })
        // Sets the initial tab colours; this needs mBinding, which onCreateContentView has already
        // bound.
        initTabs()
        setPageName(tagName)
    }

    /**
     * Each listener forwards to a handler that changes state and then records the click.
     */
    fun setClickListeners() {
        mBinding.tvSelectGame.setOnClickListener { view -> onHotTabClick(view) }

        mBinding.tvType.setOnClickListener { view -> onNewTabClick(view) }

        mBinding.checkedFilter.setOnClickListener { view -> onFilterClick(view) }
    }
}
