/*
 * Shows a game's rebate activities as one list grouped under category headers, with a row of
 * category tabs that follows the scroll position, and handles applying for a rebate under a chosen
 * sub account. onViewCreated registers observers on the view model for the list, the load state,
 * the selected sub account and apply results, then starts the first load. Tab selection and
 * scrolling trigger each other, so two flags break the loop: tabClickInProgress makes
 * onTabSelected ignore a selection that came from the scroll position, and smoothScrolling stops
 * onScrolled from changing tabs during a tab-driven scroll. Applying needs a login and a sub
 * account with a non-empty id; without one the user is sent to login or to the sub account dialog.
 */
package com.gh.zqzs.view.game.rebate

import app.account3.UserManager
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.google.android.material.tabs.TabLayout
import app.binding.RebateActivityBinding2
import app.rebate2.RebateApplyResult
import ui.list.ErrorResponse
import app.rebate.RebateActivite as RebateActivity
import app.rebate.SubAccountViewModel
import rebate.RebateActivityInfo

@Route(path = "intent_game_rebate_activites", container = "toolbar_container")
class RebateActivitesListFragment : HostAwareFragment(), RebateAdapter.RebateListener {

    /**
     * Read from the "game_id" argument and empty when it is absent; passed to the view model and
     * to the sub account dialog.
     */
    private var gameId = ""

    private var gameName = ""

    /**
     * Set by each RebateApplyResult event on RxBus. onResume reloads once and clears it, so a
     * result that arrives while the fragment is paused is applied on return.
     */
    private var needsRefresh = false

    private lateinit var binding: RebateActivityBinding2

    // Set when a tab is selected from the list scroll, so onTabSelected does not scroll the list again.
    private var tabClickInProgress = false

    /**
     * The adapter's items mix String category headers with other entries. The tab lookups below
     * treat every String item as a header.
     */
    private val adapter: RebateAdapter by lazy { RebateAdapter(this) }

    /**
     * True from a tab-driven smoothScrollToPosition until the list goes idle, so onScrolled does
     * not change the tab during that animation.
     */
    private var smoothScrolling = false

    private val viewModel: SubAccountViewModel by viewModels()

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tabClickInProgress) {
                tabClickInProgress = false
                return
            }

            val list = (binding.rvRebateActivities.adapter as? RebateAdapter)?.items
            if (list == null) {
                return
            }
            // Looks for the first header equal to the tab's tag, which is the category string set
            // when the tab was built. If two categories share a name, the first one wins. If
            // nothing matches, the list does not move.
            var found = -1
            for (i in 0 until list.size) {
                if (list[i] is String && list[i] == tab?.tag as? String) {
                    found = i
                    break
                }
            }
            if (found < 0) {
                return
            }
            smoothScrolling = true
            binding.rvRebateActivities.smoothScrollToPosition(found)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reaching idle ends the tab-driven scroll, so later scrolls by the user update the
            // tab again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && smoothScrolling) {
                smoothScrolling = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (smoothScrolling) {
                return
            }
            selectVisibleCategoryTab()
        }
    }

    /**
     * Fills the account row for the three states: logged out, logged in without a sub account, and
     * logged in with one. It also sets what the button does in each state: open login, or open the
     * sub account dialog.
     */
    private fun updateAccountView() {
        if (UserManager.isLoggedIn()) {
            val selectedSubAccount = viewModel.selectedSubAccount
            if (selectedSubAccount == null) {
                binding.tvCurrentAccount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exclamation, 0, 0, 0)
                binding.tvCurrentAccount.setText(R.string.fragment_game_rebate_activites_label_select_account)
                binding.tvSelectAccount.setText(R.string.fragment_game_rebate_activites_btn_setting)
            } else {
                binding.tvCurrentAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvCurrentAccount.text = getString(R.string.fragment_game_rebate_activites_label_current_account, selectedSubAccount.nickname)
                binding.tvSelectAccount.setText(R.string.fragment_game_rebate_activites_btn_change)
            }
            binding.tvSelectAccount.setOnClickListener {
                showRebateDialog()
            }
        } else {
            binding.tvCurrentAccount.setText(R.string.fragment_game_rebate_activites_label_login)
            binding.tvSelectAccount.setText(R.string.fragment_game_rebate_activites_btn_login)
            binding.tvSelectAccount.setOnClickListener {
                IntentNavigator.openLoginForResult(this)
            }
            // A logged-out user keeps no selected sub account. Cleared only when one is held: the
            // setter posts to the observer that calls this again.
            if (viewModel.selectedSubAccount != null) viewModel.selectedSubAccount = null
        }
    }

    override fun onCreateContentView(viewGroup: ViewGroup?): View {
        binding = RebateActivityBinding2.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Adapter callback for the apply button. It checks for a login first, then for a usable sub
     * account, and only then asks the view model to apply for this activity.
     */
    override fun onApply(data: RebateActivity) {
        if (!UserManager.isLoggedIn()) {
            ToastUtils.showShortToastAsync(getString(R.string.need_login))
            IntentNavigator.openLoginForResult(this)
            return
        }

        val selectedSubAccount = viewModel.selectedSubAccount
        // An account whose id is null or empty counts as no account, so the user has to pick one
        // in the dialog.
        if (selectedSubAccount == null || selectedSubAccount.id.isNullOrEmpty()) {
            showRebateDialog()
        } else {
            viewModel.gotoApplyRebate(data.info)
        }
    }

    override fun onItemClick(data: RebateActivity) {
        IntentNavigator.openRebateDetail(
                this,
                data.info.id,
                data.info.gameId
                        ?: "", getPageTrack().merge("返利活动")
        )
    }

    override fun onClickView(view: View) {
        if (view.id == R.id.menu_text) {
            IntentNavigator.openRebateApplyRecord(requireContext(), getPageTrack().merge("返利活动"))
        }
    }

    /**
     * Opens the sub account dialog with the current account preselected. Its create option opens
     * the game detail page instead. Picking an account stores it, reloads the list and then runs
     * updateCallback if one was given.
     */
    private fun showRebateDialog(updateCallback: (() -> Unit)? = null) {
        val context = requireContext()
        SubAccountDialog.showCreateDialog(
                context,
                gameId,
                viewModel.selectedSubAccount,
                onClickCreateSubAccount = { IntentNavigator.openGameDetail(this@RebateActivitesListFragment.context, gameId, getPageTrack().merge("返利活动-弹窗[提示创角]")) }
        ) { selectedAccount ->
            viewModel.selectedSubAccount = selectedAccount
            // Jumps to the top before the reload, so the list does not keep the old account's
            // scroll position.
            binding.rvRebateActivities.scrollToPosition(0)
            viewModel.loadDatas()
            updateCallback?.invoke()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 130) {
            viewModel.loadDatas()
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            viewModel.loadDatas()
            needsRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_game_rebate_activites_title)
        setHostStatus(R.layout.layout_menu_text)
        (findHostView(R.id.menu_text) as? TextView)?.setText(R.string.fragment_game_rebate_activites_btn_history)
        // Missing arguments become empty strings, and the view model receives those values.
        gameId = arguments?.getString("game_id") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
        viewModel.gameId = gameId
        viewModel.note = gameName
        // Only raises the flag here. The reload waits for onResume, and autoDispose ties the
        // subscription to this fragment.
        RxBus.toObservable(RebateApplyResult::class.java).subscribe { needsRefresh = true }.autoDispose(this)

        // Fills the account row immediately. The observer below redraws it on each later sub
        // account change.
        updateAccountView()
        viewModel.observeSubAccount(viewLifecycleOwner, Observer { updateAccountView() })

        viewModel.loadState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ErrorResponse.Status.LOADING -> {
                    binding.pieceReload.loadingView.setLoading(true)
                    binding.pieceReload.retryText.visibility = View.GONE
                }
                ErrorResponse.Status.SUCCESS -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.pieceReload.loadingView.setLoading(false)
                    binding.pieceReload.retryText.visibility = View.GONE
                }
                ErrorResponse.Status.ERROR -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.pieceReload.loadingView.setLoading(false)
                    binding.pieceReload.retryText.visibility = View.VISIBLE
                    binding.pieceReload.retryText.setOnClickListener { viewModel.loadDatas() }
                }
                else -> {
                }
            }
        })

        viewModel.rebateResultLiveData.observe(viewLifecycleOwner, Observer {
            val (activeRebate, hasSelectedSubAccount) = it
            val selectedSubAccount = viewModel.selectedSubAccount
            // Opens the rebate page when the result reports a selected sub account, or when there
            // is no usable one here. If the result reports none but a valid account is selected
            // here, it shows a toast and reloads instead.
            if (hasSelectedSubAccount || selectedSubAccount == null || selectedSubAccount.id.isNullOrEmpty()) {
                IntentNavigator.openRebate(
                        context,
                        activeRebate,
                        selectedSubAccount,
                        getPageTrack().merge("返利活动")
                )
            } else {
                ToastUtils.showLongToastAsync(getString(R.string.dialog_select_sub_account_toast_no_default_sub_account))
                viewModel.loadDatas()
            }
        })

        binding.refreshLayout.setOnRefreshListener { viewModel.loadDatas() }
        binding.rvRebateActivities.addItemDecoration(
                SpacingItemDecoration(
                        bottom = ScreenUtils.dip2px(12f)
                )
        )
        binding.rvRebateActivities.adapter = adapter
        binding.rvRebateActivities.addOnScrollListener(scrollListener)
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer {
            // An empty result shows the empty tips and leaves the tabs untouched.
            if (it.isEmpty()) {
                binding.llEmptyTips.visibility = View.VISIBLE
            } else {
                binding.llEmptyTips.visibility = View.GONE
                // Headers are collected in list order, so tab k matches the k-th String in the
                // items. selectVisibleCategoryTab depends on this.
                val localCategories = ArrayList<String>()
                for (entry in it) {
                    if (entry is String) {
                        localCategories += entry
                    }
                }
                // The tab row is hidden only when there is exactly one category.
                binding.tlCategory.visibility = if (localCategories.size == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                adapter.submitList(it)
                // The selected listener is detached while the tabs are rebuilt. Otherwise, the
                // automatic selection of the first added tab would scroll the list.
                binding.tlCategory.rebindOnTabSelectedListener {
                    removeAllTabs()
                    localCategories.forEachIndexed { index, category ->
                        addTab(newTab().setCustomView(buildCategoryView(localCategories, index)).setTag(category))
                    }
                    // For 3 tabs, tab 0 gets 16dp start and 4dp end, tab 1 gets 4dp on both sides,
                    // and tab 2 gets 4dp start and 16dp end.
                    updateTabMargins { params: ViewGroup.MarginLayoutParams, index: Int ->
                        params.marginStart = if (index == 0) ScreenUtils.dpToPx(16f) else ScreenUtils.dpToPx(4f)
                        params.marginEnd = if (index == localCategories.size - 1) ScreenUtils.dpToPx(16f) else ScreenUtils.dpToPx(4f)
                    }
                }
                // After new items arrive, the tab is chosen from the current scroll position
                // rather than left on the rebuilt default.
                selectVisibleCategoryTab()
            }
        })
        viewModel.loadDatas()
        setScreenTitle(gameName)
    }

    /**
     * Lets the block set the margins of each tab's view (tab index passed) and applies them.
     */
    private fun TabLayout.updateTabMargins(block: (ViewGroup.MarginLayoutParams, Int) -> Unit) {
        // TabLayout's first child is the strip that holds the tab views. Tabs whose params are not
        // MarginLayoutParams are skipped, and assigning the params back makes the new margins take
        // effect.
        val strip = getChildAt(0) as? ViewGroup ?: return
        for (index in 0 until strip.childCount) {
            val tabView = strip.getChildAt(index)
            val params = tabView.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            block(params, index)
            tabView.layoutParams = params
        }
    }

    /**
     * Runs the block while tabSelectedListener is detached, then attaches it again. This way,
     * selections made inside the block do not scroll the list.
     */
    private fun TabLayout.rebindOnTabSelectedListener(block: TabLayout.() -> Unit) {
        removeOnTabSelectedListener(tabSelectedListener)
        block(this)
        addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Builds a tab's custom view: a styled, centered label 30dp high inside a FrameLayout that
     * handles the click.
     */
    private fun buildCategoryView(categories: List<String>, index: Int): FrameLayout {
        val frame = FrameLayout(requireContext())
        val view = TextView(context).apply {
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.selector_color_f4f5f6_pre_219bfd_corner_8dp)
            setTextColor(ContextCompat.getColorStateList(context, R.color.selector_nor_222426_pre_ffffff))
            setPadding(ScreenUtils.dpToPx(8f), 0, ScreenUtils.dpToPx(8f), 0)
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(30f))
        }
        frame.addView(view)
        view.text = categories[index]
        frame.setOnClickListener {
            // Stops any running fling first, so its onScrolled calls cannot reselect a different
            // tab after this click.
            binding.rvRebateActivities.stopScroll()
            // Cleared so the onTabSelected fired by this click scrolls the list to the category.
            tabClickInProgress = false
            binding.tlCategory.selectTab(binding.tlCategory.getTabAt(index))
        }
        return frame
    }

    /**
     * Selects the tab for the category at the top of the list. If the layout manager is not a
     * LinearLayoutManager, it does nothing.
     */
    private fun selectVisibleCategoryTab() {
        val layout = binding.rvRebateActivities
        val manager = layout.layoutManager as? LinearLayoutManager
        if (manager == null) {
            return
        }

        val visibleCategory = findVisibleCategory(manager, layout)
        // Set before selectTab so onTabSelected returns without scrolling the list again.
        tabClickInProgress = true
        val items = (layout.adapter as? RebateAdapter)?.items ?: return
        // The tab index is the category's position among the String items. It is -1 when nothing
        // matches, and getTabAt then gives null.
        binding.tlCategory.selectTab(binding.tlCategory.getTabAt(items.asSequence().filter { it is String }.indexOfFirst { it == visibleCategory }))
    }

    /**
     * Returns the nearest header at or before the first visible row. For items [A, x, y, B, z],
     * first visible row 2 gives A and row 3 gives B.
     */
    private fun findVisibleCategory(manager: LinearLayoutManager, recyclerView: RecyclerView): String? {
        // When the list cannot scroll either way, everything fits on screen and no category is
        // returned.
        if (!binding.rvRebateActivities.canScrollVertically(-1) && !binding.rvRebateActivities.canScrollVertically(1)) {
            return null
        }
        val items = (binding.rvRebateActivities.adapter as? RebateAdapter)?.items ?: return null
        var index = manager.findFirstVisibleItemPosition()
        // At the bottom, the last index is used instead, so the last category is selected even
        // when its header is not the first visible row.
        if (!recyclerView.canScrollVertically(1)) {
            index = items.lastIndex
        }
        // Scans from the end downward, so the first String found at or before index is the closest
        // header above it.
        for (i in items.size - 1 downTo 0) {
            val item = items[i]
            if (index >= i && item is String) {
                return item
            }
        }
        // Used when index is before every header, such as a -1 from findFirstVisibleItemPosition.
        // The result is null unless the first item is a header.
        return items.getOrNull(0) as? String
    }

}
