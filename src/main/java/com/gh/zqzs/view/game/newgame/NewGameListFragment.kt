/*
 * Shows a paged list of new games that is split by date, with the split points held by the view
 * model as yesterday, today, tomorrow and after-tomorrow positions. A horizontal strip of five
 * date tabs scrolls the list to those positions, and a scroll listener moves the tab highlight
 * back as the list scrolls. Four type buttons set the view model's filterType, empty the adapter
 * and reload. createViewModel has to run before createListAdapter and the float icon lambda, since
 * both read the lateinit viewModel.
 */
package com.gh.zqzs.view.game.newgame

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.FragmentNewGameBinding
import app.download3.DownloadManager2
import app.floaticon.FloatIconLoadParams
import app.home.HomeTabContainerFragment
import app.model2.NewGameItem
import app.newgame.list.NewGameListAdapter
import app.newgame.list.NewGameListItemData
import app.newgame.list.NewGameListViewModel
import app.statusbar.StatusBarController
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.float_.FloatIconManager
import com.google.android.material.appbar.AppBarLayout
import homechannel.ChannelTitles
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

@Route(path = "intent_servers_test", container = "toolbar_container")
class NewGameListFragment : BaseListFragment<NewGameItem, NewGameListItemData>() {

    private lateinit var binding: FragmentNewGameBinding
    private lateinit var viewModel: NewGameListViewModel
    private var screenWidth = 0
    /**
     * Starts on the first type button, matching currentTypeButton as set in onViewCreated, so the
     * first click on that button is ignored.
     */
    private var currentType = R.id.btn_type_one
    /**
     * Index 2 is the today tab, the same tab onViewCreated highlights.
     */
    private var currentTabIndex = 2
    /**
     * Holds the button whose text carries the active colour; setTypeFilter moves that colour from
     * this button to the newly chosen one.
     */
    private lateinit var currentTypeButton: TextView

    /**
     * Parameters are built in a lambda, so they read the view model's values when the manager asks
     * for them; a missing keyword falls back to "new_game".
     */
    override fun getFloatIconManager(): FloatIconManager =
        FloatIconManager.getInstance(this) { FloatIconLoadParams(
            link = viewModel.keyword ?: "new_game",
            isHomeFirstPage = viewModel.needsRefresh,
            pageTrack = this.pageTrack,
            pageName = this.hostTitle
        )
        }

    /**
     * The five date tabs each highlight themselves and scroll the list: index 0 goes to the top,
     * and 1 to 3 go to the yesterday, today and tomorrow positions with zero offset.
     */
    fun bindClickListeners() {
        binding.tvNewGameSubtitle.setOnClickListener{
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            selectTab(0)
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        binding.tvFilterNew.setOnClickListener{
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            selectTab(1)
            layoutManager.scrollToPositionWithOffset(viewModel.yesterdayPosition, 0)
        }
        binding.tvSortByTime.setOnClickListener {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            selectTab(2)
            layoutManager.scrollToPositionWithOffset(viewModel.todayPosition, 0)
        }
        binding.tvSortByHot.setOnClickListener {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            selectTab(3)
            layoutManager.scrollToPositionWithOffset(viewModel.tomorrowPosition, 0)
        }
        binding.tvNewGameTitle.setOnClickListener {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            selectTab(4)
            // A non-positive after-tomorrow position sends the list to its last item instead.
            if (viewModel.afterTomorrowPosition > 0) {
                layoutManager.scrollToPositionWithOffset(viewModel.afterTomorrowPosition, 0)
            } else {
                layoutManager.scrollToPositionWithOffset(recyclerView.adapter!!.itemCount - 1, 0)
            }
        }
        // All four type buttons pass their own view id, and setTypeFilter maps that id to a filter
        // value.
        binding.btnTypeOne.setOnClickListener {
            setTypeFilter(it.id)
        }
        binding.btnTypeTwo.setOnClickListener {
            setTypeFilter(it.id)
        }
        binding.btnTypeThree.setOnClickListener {
            setTypeFilter(it.id)
        }
        binding.btnTypeFour.setOnClickListener {
            setTypeFilter(it.id)
        }
        binding.rootLayout.setOnClickListener {
            // Passes 1 only when nothing is downloading and an update exists, the same case in
            // which updateBadge shows tvMore; otherwise it passes 0.
            IntentNavigator.openDownloadPage(context, if (DownloadManager2.count() == 0 && UpdateChecker.hasUpdate) 1 else 0, pageTrack.merge("找新游-工具栏"))
        }
        binding.ivCover.setOnClickListener {
            IntentNavigator.openSearch(context, false, ChannelTitles.randomTitle(), pageTrack.merge("找新游-工具栏"))
        }
    }

    private fun setTypeFilter(id: Int) {
        // A click on the type already chosen returns at once, so it does not reload the list.
        if (currentType == id) {
            return
        }
        // The old button's active colours are read before it is greyed out, then given to the new
        // button, so the highlight colour is never hardcoded here.
        val activeTextColors = currentTypeButton.textColors
        currentTypeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextSubtitleDesc))

        when (id) {
            R.id.btn_type_one -> {
                currentTypeButton = binding.btnTypeOne
                viewModel.filterType = "all"
            }
            R.id.btn_type_two -> {
                currentTypeButton = binding.btnTypeTwo
                viewModel.filterType = "public_beta"
            }
            R.id.btn_type_three -> {
                currentTypeButton = binding.btnTypeThree
                viewModel.filterType = "not_delete_private_beta"
            }
            R.id.btn_type_four -> {
                currentTypeButton = binding.btnTypeFour
                viewModel.filterType = "delete_private_beta"
            }
        }

        currentTypeButton.setTextColor(activeTextColors)
        currentType = id
        // The old filter's rows are cleared and the adapter notified before refresh(), so rows
        // from the previous type are not shown while the new page loads.
        binding.llTabContainer.visibility = View.GONE
        listAdapter.items.clear()
        listAdapter.notifyDataSetChanged()
        refresh()
    }

    // Shows the pending download count, or the update marker when there are no downloads.
    private fun updateBadge() {
        if (DownloadManager2.count() == 0) {
            if (UpdateChecker.hasUpdate) {
                binding.tvEmpty.visibility = View.GONE
                binding.tvMore.visibility = View.VISIBLE
            } else {
                binding.tvMore.visibility = View.GONE
                binding.tvEmpty.visibility = View.GONE
            }
        } else {
            // With 3 downloads, tvEmpty becomes visible and reads "3"; with none and no update,
            // both views stay hidden.
            binding.tvMore.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
            binding.tvEmpty.text = DownloadManager2.count().toString()
        }
    }

    private fun selectTab(index: Int) {
        currentTabIndex = index
        val llSearchContainer = binding.llSearchContainer
        // Centres the chosen tab: scroll x = tab left − half the screen + half the tab width; for
        // left 600, width 200 and a 1080 px screen, x = 600 − 540 + 100 = 160. index must be a
        // valid child index.
        binding.scrollTabs.smoothScrollTo(llSearchContainer.getChildAt(index).left - screenWidth / 2 + llSearchContainer.getChildAt(index).width / 2, 0)
        for (i in 0 until llSearchContainer.childCount) {
            // Every child of llSearchContainer is cast to TextView, so only text views may sit in
            // that container.
            val tv = llSearchContainer.getChildAt(i) as TextView
            if (i == index) {
                tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                tv.setBackgroundResource(R.drawable.bg_border_blue_solid_style_second)
            } else {
                tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                tv.setBackgroundResource(R.drawable.bg_placeholder_corner_5px)
            }
        }
    }

    override fun onCreateContentView(parent: ViewGroup): View {
        binding = FragmentNewGameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createListAdapter(): BaseListAdapter<NewGameListItemData> {
        return NewGameListAdapter(this, viewModel, pageTrack)
    }

    override fun createViewModel(): BasePagingViewModel<NewGameItem, NewGameListItemData> {
        // keyword comes from the "type" argument. needsRefresh is true only when "position" is 0;
        // a missing key gives −1 and null arguments give null, and both of these give false.
        viewModel = ViewModelProvider(this).get(NewGameListViewModel::class.java)
        viewModel.keyword = arguments?.getString("type")
        viewModel.needsRefresh = arguments?.getInt("position", -1) == 0
        return viewModel
    }

    /**
     * Scrolls back to the position of the tab last chosen in currentTabIndex. For tab 4 it uses
     * afterTomorrowPosition directly, with no last-item case.
     */
    fun scrollToSavedTab() {

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        when (currentTabIndex) {
            0 -> {
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
            1 -> {
                layoutManager.scrollToPositionWithOffset(viewModel.yesterdayPosition, 0)
            }
            2 -> {
                layoutManager.scrollToPositionWithOffset(viewModel.todayPosition, 0)
            }
            3 -> {
                layoutManager.scrollToPositionWithOffset(viewModel.tomorrowPosition, 0)
            }
            4 -> {
                layoutManager.scrollToPositionWithOffset(viewModel.afterTomorrowPosition, 0)
            }
        }
    }

    override fun onClickView(v: View) {
        // Handles the menu views of layout_menu_search_and_download, which onViewCreated sets
        // outside MainActivity. Both actions get the same track, built from the test_table title.
        val track = pageTrack.merge("${getString(R.string.test_table)}-工具栏")
        when (v.id) {
            R.id.menu_download -> {
                IntentNavigator.openDownloadDefaultPage(requireContext(), track)
            }
            R.id.menu_search -> {
                IntentNavigator.openSearch(requireContext(), false, ChannelTitles.randomTitle(), track)
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            // Replaces the page track argument with the home track before super.onCreate runs; if
            // arguments is null, nothing is stored.
            arguments?.putParcelable("key_page_track", PageTrack.create("首页"))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside MainActivity the fragment shows its own title, pushed down by the status bar
        // height, unless a HomeTabContainerFragment is its parent. Anywhere else the hosting
        // toolbar and a white, light status bar are set up, and an analytics event is sent.
        val isMainActivity = requireActivity() is MainActivity
        if (isMainActivity) {
            if (parentFragment !is HomeTabContainerFragment) {
                binding.toolbarTitle.visibility = View.VISIBLE
                binding.toolbarTitle.setPadding(
                    binding.toolbarTitle.paddingLeft,
                    ScreenUtils.getStatusBarHeight(resources),
                    binding.toolbarTitle.paddingRight,
                    binding.toolbarTitle.paddingBottom
                )
            }
        } else {
            setHostProgress(R.string.test_table)
            setHostStatus(R.layout.layout_menu_search_and_download)
            (activity as? ToolbarActivity)?.setToolbarBackgroundColor(Color.WHITE)
            activity?.window?.let { StatusBarController(it) }?.run {
                setLightStatusBar(true)
                setStatusBarColor(Color.WHITE)
            }
            SensorsAnalytics.trackEvent("opentest_list_view")
        }

        // Called after the binding is set, since every listener is attached through it.
        bindClickListeners()

        // Stays 0 without a context, in which case selectTab centres on the left screen edge.
        screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 0

        // Adds a 0.5 dp gap above each item except the first.
        recyclerView.addItemDecoration(SpacingItemDecoration(notDecorateTheFirstItem = true, top = ScreenUtils.dpToPxWithContext(context, 0.5f)))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Keeps the highlighted date tab in sync with the first visible item.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePos = (this@NewGameListFragment.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Only exact matches change the tab, so positions between the split points leave
                // it as it is. Tab 0 is matched five items before yesterday: if yesterdayPosition
                // is 12, tab 0 is chosen when item 7 is first visible.
                if (firstVisiblePos == viewModel.yesterdayPosition - 5) {
                    selectTab(0)
                } else if (firstVisiblePos == viewModel.yesterdayPosition) {
                    selectTab(1)
                } else if (firstVisiblePos == viewModel.todayPosition) {
                    selectTab(2)
                } else if (firstVisiblePos == viewModel.tomorrowPosition) {
                    selectTab(3)
                } else if (firstVisiblePos == viewModel.afterTomorrowPosition) {
                    selectTab(4)
                }
            }
        })
        // Each refresh event recomputes the download and update badge.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            updateBadge()
        }
        // setTypeFilter hides the filter row while the filtered list loads; it shows again once
        // the new list comes, so another type can be chosen.
        viewModel.mediatorList.observe(viewLifecycleOwner) {
            binding.llTabContainer.visibility = View.VISIBLE
        }
        // The offset is 0 when the app bar is fully expanded and negative once it collapses, so
        // pull-to-refresh works only while the bar is fully open.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefreshLayout.isEnabled = verticalOffset >= 0
        })
        // Must be set before any type button is clicked, since setTypeFilter reads this lateinit
        // field.
        currentTypeButton = binding.btnTypeOne

        // Highlights the today tab at start, matching the initial currentTabIndex of 2.
        selectTab(2)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The float icon is reloaded each time the fragment becomes visible, so it picks up the
        // current view model values.
        if (isVisibleToUser) {
            floatIconManager.refresh()
        }
    }

}
