/*
 * Shows a paged list of games for one tag, with a sort switch (hot or latest) and a collapsible
 * panel of size ranges. Each filter change goes into TagGameListViewModel's request parameters.
 * The fragment then expands the app bar, clears the adapter and calls onRefresh so the list
 * reloads from the first page. isHotSort, selectedSizeId and mCurrentSizeBtn hold the current
 * selection and decide when a tap is a no-op. createAdapter reads mViewModel, so createViewModel
 * must run before it.
 */
package com.gh.zqzs.view.game.classify

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.Game
import com.google.android.material.appbar.AppBarLayout

@Route(path = "intent_tag")
class TagGameListFragment : ListFragment<Game, Game>(), Injectable {

    /**
     * Starts true to match the hot button that selectAllSize highlights on view creation.
     */
    private var isHotSort = true
    /**
     * Holds the id of the size button whose range was last sent; a repeated tap on it only closes
     * the panel.
     */
    private var selectedSizeId = R.id.btn_all_size

    @BindView(R.id.app_bar_tag)
    lateinit var mAppBar: AppBarLayout
    @BindView(R.id.btn_hot)
    lateinit var hotBtn: TextView
    @BindView(R.id.btn_last)
    lateinit var lastBtn: TextView
    @BindView(R.id.container_all_size)
    lateinit var allSizeContainer: LinearLayout
    @BindView(R.id.btn_size)
    lateinit var sizeBtn: TextView
    @BindView(R.id.btn_20m)
    lateinit var secondBtn: TextView
    @BindView(R.id.btn_50m)
    lateinit var thirdBtn: TextView
    @BindView(R.id.btn_100m)
    lateinit var forthBtn: TextView
    @BindView(R.id.btn_500m)
    lateinit var fifthBtn: TextView
    @BindView(R.id.btn_all_size)
    lateinit var allSizeBtn: TextView
    @BindView(R.id.btn_more)
    lateinit var moreBtn: TextView

    private lateinit var mCurrentSizeBtn: TextView
    /**
     * Must be set before createViewModel runs, or the lateinit access throws.
     */
    lateinit var factory: ViewModelProviderFactory<TagGameListViewModel>

    private lateinit var mViewModel: TagGameListViewModel

    override fun createAdapter(): ListAdapter<Game> {
        return TagGameListAdapter(this, mViewModel, getPageTrack())
    }

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_tag_game)
    }

    override fun createViewModel(): ListViewModel<Game, Game> {
        mViewModel = ViewModelProvider(this, factory).get<TagGameListViewModel>(TagGameListViewModel::class.java)
        // The tag id comes from the "key_id" argument; without it the !! throws.
        mViewModel.tagId = arguments?.getString("key_id")!!
        return mViewModel
    }

    @OnClick(R.id.btn_hot, R.id.btn_last, R.id.btn_size, R.id.btn_all_size, R.id.btn_20m, R.id.btn_50m, R.id.btn_100m, R.id.btn_500m, R.id.btn_more, R.id.view_blank)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_hot -> switchSortOrder(true)
            R.id.btn_last -> switchSortOrder(false)
            R.id.btn_size, R.id.view_blank -> toggleSizeContainer()

            R.id.btn_all_size, R.id.btn_20m, R.id.btn_50m, R.id.btn_100m, R.id.btn_500m, R.id.btn_more -> selectSizeButton(view.id)
            else -> {
            }
        }
    }

    fun toggleSizeContainer() {
        // Opening the panel highlights the current size button and turns the size label into the
        // close text. Closing restores the label to the current button's text.
        if (allSizeContainer!!.visibility == View.VISIBLE) {
            allSizeContainer!!.visibility = View.GONE
            sizeBtn!!.text = mCurrentSizeBtn!!.text
        } else {
            allSizeContainer!!.visibility = View.VISIBLE
            mCurrentSizeBtn!!.setTextColor(Color.WHITE)
            mCurrentSizeBtn!!.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
            sizeBtn!!.text = "关闭"
        }
    }

    fun switchSortOrder(isHot: Boolean) {
        // Tapping the order already in use does nothing, so no reload happens.
        if (isHotSort == isHot) {
            return
        }

        expandAppBar()
        highlightSortButton(isHot)

        isHotSort = isHot
        mViewModel.setSortOrder(isHotSort)
        // Old rows are cleared before the refresh so games in the previous order don't stay on
        // screen while the new first page loads.
        mListAdapter.items.clear()
        mListAdapter.notifyDataSetChanged()
        onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context is GhostActivity) {
            (context as GhostActivity).setPageTitle(arguments?.getString("key_data")!!)
        }
        // Adds 0.5dp of spacing below each row.
        mRecyclerView.addItemDecoration(SpacingItemDecoration(bottom = DisplayUtils.dip2px(context, 0.5f)))

        // Pull-to-refresh only works while the app bar is fully expanded
        mAppBar.addOnOffsetChangedListener { _, offset ->
            if (offset >= 0) {
                mSwipeRefreshLayout.isEnabled = true
            } else {
                mSwipeRefreshLayout.isEnabled = false
            }
        }
        // Sets up the default look: all sizes marked and hot sort highlighted. The view model's
        // filter map starts empty, so neither parameter is sent until the user picks one.
        selectAllSize()
    }

    fun selectSizeButton(resId: Int) {
        // Re-tapping the selected size closes the panel without a reload. The label gets a "·"
        // suffix unless the selection is all sizes.
        if (selectedSizeId == resId) {
            allSizeContainer!!.visibility = View.GONE
            sizeBtn!!.text = if (resId != R.id.btn_all_size) mCurrentSizeBtn!!.text.toString() + "·" else mCurrentSizeBtn!!.text
            return
        }
        // The old button is reset to the unselected style before mCurrentSizeBtn is reassigned.
        // The new button is not painted here; toggleSizeContainer paints it when the panel next
        // opens.
        mCurrentSizeBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
        mCurrentSizeBtn.setBackgroundColor(Color.WHITE)

        // Each button maps to a start and end size. An empty end means no upper bound. For
        // example, btn_more sends size:start=500M and drops size:end, while btn_all_size sends 0M
        // with no end.
        when (resId) {
            R.id.btn_20m -> {
                mCurrentSizeBtn = secondBtn!!
                mViewModel.setSizeRange("0M", "20M")
            }
            R.id.btn_50m -> {
                mCurrentSizeBtn = thirdBtn!!
                mViewModel.setSizeRange("20M", "50M")
            }
            R.id.btn_100m -> {
                mCurrentSizeBtn = forthBtn!!
                mViewModel.setSizeRange("50M", "100M")
            }
            R.id.btn_500m -> {
                mCurrentSizeBtn = fifthBtn!!
                mViewModel.setSizeRange("100M", "500M")
            }
            R.id.btn_more -> {
                mCurrentSizeBtn = moreBtn!!
                mViewModel.setSizeRange("500M", "")
            }
            R.id.btn_all_size -> {
                mCurrentSizeBtn = allSizeBtn!!
                mViewModel.setSizeRange("0M", "")
            }
        }
        selectedSizeId = resId
        allSizeContainer!!.visibility = View.GONE
        sizeBtn!!.text = mCurrentSizeBtn!!.text
        // The "·" marks that a size filter other than all sizes is active.
        if (resId != R.id.btn_all_size) {
            sizeBtn!!.text = mCurrentSizeBtn!!.text.toString() + "·"
        }
        // The app bar is expanded so pull-to-refresh is enabled again, since it only works at
        // offset 0.
        expandAppBar()
        mListAdapter.items.clear()
        mListAdapter.notifyDataSetChanged()
        onRefresh()
    }

    fun selectAllSize() {
        mCurrentSizeBtn = allSizeBtn
        mCurrentSizeBtn.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
        highlightSortButton(true)
    }

    fun expandAppBar() {
        mAppBar.setExpanded(true)
    }

    fun highlightSortButton(isHot: Boolean) {
        if (isHot) {
            hotBtn!!.setTextColor(Color.WHITE)
            hotBtn!!.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
            lastBtn!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
            lastBtn!!.setBackgroundColor(Color.WHITE)
        } else {
            hotBtn!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
            hotBtn!!.setBackgroundColor(Color.WHITE)
            lastBtn!!.setTextColor(Color.WHITE)
            lastBtn!!.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
