/*
 * Shows a game's gift packages grouped by category, with a tab strip that follows the list, and a
 * bar for choosing which sub-account receives gifts. The view model loads the data, and the
 * dataList observer rebuilds both the adapter list and the tabs from each new result. Scrolling
 * selects the matching tab through selectCurrentTab; tapping a tab smooth-scrolls the list, and
 * the tabSelectSuppressed and smoothScrolling flags keep these two paths from feeding back into
 * each other. Login, logout and refresh events only set pendingReload, and onResume performs the
 * reload. Sub-account state is read from the view model and drawn by refreshAccountBar.
 */
package com.gh.zqzs.view.game.gamedetail.dorsania

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.FragmentGameDorsaniaListBinding
import app.dorsania.DorsaniaViewModel as GameDorsaniaViewModel
import app.dorsania.DorsaniaListAdapter
import app.dorsania.DorsaniaType
import app.dorsania.RefreshEvent
import app.model2.Dorsania
import app.rebate.CreateSubAccountDialog
import com.beieryouxi.zqyxh.R
import com.google.android.material.tabs.TabLayout
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.addTo
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.account3.UserManager
import ui.list.ErrorResponse.Status
import io.reactivex.Observable

// 游戏礼包列表页，按礼包分类展示礼包，并支持创建/切换子账号。
@Route(container = "toolbar_container", path = "intent_game_gift")
class GameDorsaniaListFragment : HostAwareFragment() {

    /**
     * Scoped to this fragment's own viewModelStore, so each instance of this page gets its own
     * view model.
     */
    private val viewModel by createViewModelLazy(
        GameDorsaniaViewModel::class,
        { viewModelStore }
    )

    private var gameId = ""
    private var gameName = ""
    private var packageName = ""

    private lateinit var binding: FragmentGameDorsaniaListBinding

    /**
     * Lazy because packageName is only read from arguments in onViewCreated; the first use is at
     * refreshAccountBar, after that read, so moving any adapter access earlier would capture an
     * empty package name.
     */
    private val adapter by lazy { DorsaniaListAdapter(this, viewModel, packageName) }

    /**
     * Set by bus events while the page may be in the background; consumed once in onResume, so
     * several events before a resume cause a single reload.
     */
    private var pendingReload = false

    private var accountDialog: CreateSubAccountDialog? = null

    override fun onCreateView(container: ViewGroup): View {
        binding = FragmentGameDorsaniaListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Besides jumping to the first row, this also reloads the data; it is used after the default
     * sub-account changes.
     */
    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
        viewModel.loadDatas()
    }

    override fun onClickView(v: View) {
        when (v.id) {
            R.id.menu_text -> if (UserManager.isLogin()) {
                IntentNavigator.openMyDorsania(context, pageTrack.merge("礼包"))
            } else {
                ToastUtils.showShortToastAsync(getString(R.string.need_login))
                IntentNavigator.openLogin(context)
            }
        }
    }

    /**
     * Matches items by dorsaniaId and copies the four status fields into the existing objects in
     * place. Every item with that id is updated. If none matches, nothing changes but the whole
     * list is still redrawn.
     */
    fun updateDorsania(dorsania: Dorsania) {
        adapter.items.asSequence()
            .filter { it is Dorsania }
            .forEach {
                it as Dorsania
                if (it.dorsaniaId == dorsania.dorsaniaId) {
                    it.dorsaniaStatus = dorsania.dorsaniaStatus
                    it.auditMode = dorsania.auditMode
                    it.eventType = dorsania.eventType
                    it.eventAmount = dorsania.eventAmount
                }
            }
        adapter.notifyDataSetChanged()
    }

    /**
     * True while a smooth scroll started from a tab tap is running; the scroll listener clears it
     * when the list goes idle.
     */
    private var smoothScrolling = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 130) {
            refreshAccountBar()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the default sub-account before reloading, so the account bar is rebuilt from
        // fresh data after a login or logout.
        if (pendingReload) {
            viewModel.updateDefaultSubAccount(null, null)
            viewModel.loadDatas()
            pendingReload = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.game_info_tab_dorsania)
        setHostStatus(R.layout.layout_menu_text)
        val menuText = findHostView(R.id.menu_text) as TextView?
        menuText?.text = ResourceUtils.getContextString(App.instance, R.string.fragment_dorsania_btn_my_dorsania)
        gameId = arguments?.getString("game_id") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
        packageName = arguments?.getString("package_name") ?: ""
        // Stored on the view model and later passed to CreateSubAccountDialog in
        // showSubAccountDialog.
        viewModel.gamePackageName = gameId

        // These subscriptions only set the flag and do not reload here, so no work is done while
        // the page is not resumed.
        RxBus.toObservable(RefreshEvent::class.java)
            .subscribe { pendingReload = true }
            .addTo(this)

        Observable.merge(
            RxBus.toObservable(BusEvent.LoginEvent::class.java),
            RxBus.toObservable(BusEvent.LogoutEvent::class.java)
        ).subscribe { pendingReload = true }
            .addTo(this)

        // Draws the bar once from the current state; the observer below redraws it whenever the
        // default sub-account changes.
        refreshAccountBar()

        viewModel.observeDefaultSubAccount(viewLifecycleOwner, Observer {
            refreshAccountBar()
        })

        // Closes the create dialog once the view model reports a created sub-account; its dismiss
        // listener also clears the field.
        viewModel.subAccountCreatedEvent.observe(viewLifecycleOwner, Observer {
            accountDialog?.dismiss()
            accountDialog = null
        })

        viewModel.dorsaniaNoMoreEvent.observe(viewLifecycleOwner, Observer {
            val dialogView =
                LayoutInflater.from(view.context).inflate(R.layout.dialog_more_dorsania, null)
            val dialog = AlertDialog.Builder(view.context).setView(dialogView).create()
            val btnEnsure = dialogView.findViewById<TextView>(R.id.btn_ensure)
            btnEnsure.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        })

        // SUCCESS and ERROR both stop the pull-to-refresh spinner; only ERROR shows the retry
        // text, which reloads on click.
        viewModel.requestState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    binding.pieceReload.loadingView.setLoading(true)
                    binding.pieceReload.retryText.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.pieceReload.loadingView.setLoading(false)
                    binding.pieceReload.retryText.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.pieceReload.loadingView.setLoading(false)
                    binding.pieceReload.retryText.visibility = View.VISIBLE
                    binding.pieceReload.retryText.setOnClickListener {
                        viewModel.loadDatas()
                    }
                }
                else -> {
                }
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadDatas()
        }

        val itemDecoration = SpacingItemDecoration(bottom = ScreenUtils.dip2px(12f))
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && smoothScrolling) {
                    smoothScrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (smoothScrolling) {
                    return
                }
                selectCurrentTab()
            }
        })

        viewModel.dataList.observe(viewLifecycleOwner, Observer { data ->
            if (data.isNotEmpty()) {
                binding.llEmptyTips.visibility = View.GONE
                // Each DorsaniaType in the list is a category header and gets exactly one tab, in
                // list order; the strip is hidden when there is only one.
                val dorsaniaTypeList = data.filter { it is DorsaniaType }.map { it as DorsaniaType }
                binding.tlCategory.visibility =
                    if (dorsaniaTypeList.size == 1) View.GONE else View.VISIBLE
                adapter.submitList2(data)
                // Tabs are rebuilt on every new data list. Each tab's tag is the header object
                // itself, so onTabSelected can find that header by identity in the new items.
                binding.tlCategory.rebindOnTabSelectedListener {
                    removeAllTabs()
                    for ((index, status) in dorsaniaTypeList.withIndex()) {
                        addTab(
                            newTab()
                                .setCustomView(createTabView(this@GameDorsaniaListFragment, dorsaniaTypeList, index))
                                .apply {
                                    tag = status
                                }
                        )
                    }
                    // 首尾 tab 距离边距 16dp，其余两侧各 4dp
                    updateTabMargins { params: ViewGroup.MarginLayoutParams, position: Int ->
                        params.marginStart =
                            if (position == 0) ScreenUtils.dpToPx(16f) else ScreenUtils.dpToPx(4f)
                        params.marginEnd =
                            if (position == dorsaniaTypeList.size - 1) ScreenUtils.dpToPx(16f) else ScreenUtils.dpToPx(4f)
                    }
                }
                // Picks the tab for whatever is on screen now, because rebuilding the tabs does
                // not reflect the scroll position.
                selectCurrentTab()
            } else {
                binding.llEmptyTips.visibility = View.VISIBLE
                adapter.submitList2(data)
                binding.tlCategory.rebindOnTabSelectedListener { removeAllTabs() }
                binding.tlCategory.visibility = View.GONE
            }
        })

        viewModel.loadDatas()

        setHostSubtitle(gameName)
    }

    /**
     * Lets the block set the margins of each tab's view (tab index passed) and applies them.
     */
    private fun TabLayout.updateTabMargins(block: (ViewGroup.MarginLayoutParams, Int) -> Unit) {
        // Assumes the TabLayout's first child is the strip that holds the tab views; if it is not
        // a ViewGroup nothing is changed. Example with three tabs: margins become 16/4, 4/4 and
        // 4/16 dp. A single tab gets 16/16.
        val strip = getChildAt(0) as? ViewGroup ?: return
        for (index in 0 until strip.childCount) {
            val tabView = strip.getChildAt(index)
            val params = tabView.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            block(params, index)
            // Assigning the params again is what makes the view apply the changed margins.
            tabView.layoutParams = params
        }
    }

    private fun TabLayout.rebindOnTabSelectedListener(block: TabLayout.() -> Unit) {
        // TabLayout selects the first tab it adds, so the listener is detached while tabs are
        // rebuilt; otherwise that automatic selection would trigger a scroll.
        removeOnTabSelectedListener(tabSelectedListener)
        block()
        addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Set just before a selection that comes from scrolling, so onTabSelected consumes it and does
     * not scroll the list back.
     */
    private var tabSelectSuppressed = false

    /**
     * Called from onScrolled and after each data update; it only moves the tab highlight and never
     * moves the list.
     */
    private fun selectCurrentTab() {
        val recyclerView = binding.recyclerView
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val current = findVisibleCategory(recyclerView, this, manager)
        tabSelectSuppressed = true
        // The index counts only DorsaniaType items, which matches tab order because tabs are built
        // from the same filtered list. When current is null, or not found, indexOfFirst gives -1
        // and the current selection is left as it is.
        val index = (recyclerView.adapter as? DorsaniaListAdapter)
            ?.items
            ?.asSequence()
            ?.filter { it is DorsaniaType }
            ?.indexOfFirst { it === current }
            ?: return
        if (index < 0) {
            tabSelectSuppressed = false
            return
        }
        binding.tlCategory.selectTab(binding.tlCategory.getTabAt(index))
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // A suppressed selection came from selectCurrentTab; the flag is reset here so the next
        // selection, a user tap, scrolls normally.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tabSelectSuppressed) {
                tabSelectSuppressed = false
                return
            }
            val recyclerView = binding.recyclerView
            // Searches all adapter items, not only the headers, because the index must be an
            // adapter position to scroll to.
            val index = (recyclerView.adapter as? DorsaniaListAdapter)
                ?.items
                ?.indexOfFirst { it is DorsaniaType && it === tab?.tag as? DorsaniaType }
                ?: return
            if (index < 0) {
                return
            }
            // Set before scrolling so that onScrolled ignores the intermediate positions and the
            // highlighted tab does not flicker through the categories in between.
            smoothScrolling = true
            recyclerView.smoothScrollToPosition(index)
        }
    }

    private fun findVisibleCategory(
        recyclerView: RecyclerView,
        fragment: GameDorsaniaListFragment,
        manager: LinearLayoutManager
    ): DorsaniaType? {
        // 是否有滚动
        val recyclerScrollable =
            recyclerView.canScrollVertically(-1) ||
                    recyclerView.canScrollVertically(1)

        // When all items fit on screen there is no position to follow, so null is returned and the
        // selected tab stays as it is.
        if (!recyclerScrollable) {
            return null
        }

        val data = (fragment.binding.recyclerView.adapter as? DorsaniaListAdapter)?.items ?: return null

        var visiblePosition = manager.findFirstVisibleItemPosition()

        // At the bottom the last category's header may sit below the first visible row; using the
        // last index selects the last category instead.
        if (!recyclerView.canScrollVertically(1)) {
            // 到达底部
            visiblePosition = data.lastIndex
        }

        // Walks backwards to find the nearest DorsaniaType at or above visiblePosition. Example:
        // headers at 0 and 5, first visible item 7, so the header at 5 is returned.
        for (position in data.indices.reversed()) {
            val item = data[position]
            if (visiblePosition >= position && item is DorsaniaType) {
                return item
            }
        }

        // Reached only when no header sits at or above the position; in that case the first item
        // is returned if it is a header.
        return (data.getOrNull(0) as? DorsaniaType)
    }

    private fun createTabView(
        fragment: GameDorsaniaListFragment,
        dorsaniaStatusLabels: List<DorsaniaType>,
        index: Int
    ): View {
        // The TextView is wrapped in a FrameLayout so that the click listener below handles the
        // tap and the text keeps its fixed 30dp height.
        val frameLayout = FrameLayout(fragment.requireContext())
        val textView = TextView(fragment.context)
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.selector_color_f4f5f6_pre_219bfd_corner_8dp)
        textView.setTextColor(
            ContextCompat.getColorStateList(
                textView.context,
                R.color.selector_nor_222426_pre_ffffff
            )
        )
        textView.setPadding(ScreenUtils.dpToPx(8f), 0, ScreenUtils.dpToPx(8f), 0)
        textView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ScreenUtils.dpToPx(30f)
        )
        textView.text = dorsaniaStatusLabels[index].label
        frameLayout.addView(textView)
        // Stops any fling first, then clears the suppression flag so that this selection is
        // handled as a user tap and scrolls the list.
        frameLayout.setOnClickListener {
            fragment.binding.recyclerView.stopScroll()
            fragment.tabSelectSuppressed = false
            fragment.binding.tlCategory.selectTab(fragment.binding.tlCategory.getTabAt(index))
        }
        return frameLayout
    }

    /**
     * Three logged-in states: a default sub-account is set (show its note and offer change), there
     * are no sub-accounts (prompt to create one), or sub-accounts exist but none is chosen (prompt
     * to pick one). When logged out, the default is cleared.
     */
    private fun refreshAccountBar() {
        if (UserManager.isLogin()) {
            // 已设置有子账号
            val defaultAccount = viewModel.defaultSubAccount
            if (defaultAccount != null) {
                binding.currentAccountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.currentAccountText.text = getString(
                    R.string.fragment_game_dorsania_list_label_current_account,
                    defaultAccount.subUserNote
                )
                binding.selectAccountText.setText(R.string.fragment_game_dorsania_list_btn_change)
                binding.selectAccountText.setOnClickListener {
                    showCreateAccountDialog()
                }
                // 未设置有子账号，且未创建，提示创建
            } else if (viewModel.subAccounts.isNullOrEmpty()) {
                binding.currentAccountText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_exclamation,
                    0,
                    0,
                    0
                )
                binding.currentAccountText.text = ResourceUtils.getContextString(
                    App.instance,
                    R.string.fragment_game_dorsania_list_label_create_account
                )
                binding.selectAccountText.setText(R.string.fragment_game_dorsania_list_btn_create_account)
                binding.selectAccountText.setOnClickListener {
                    showSubAccountDialog()
                }
                // 未设置有子账号，但创建之后，提示设置
            } else {
                binding.currentAccountText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_exclamation,
                    0,
                    0,
                    0
                )
                binding.currentAccountText.setText(R.string.fragment_game_dorsania_list_label_select_account)
                binding.selectAccountText.setText(R.string.fragment_game_dorsania_list_btn_setting)
                binding.selectAccountText.setOnClickListener {
                    showCreateAccountDialog()
                }
            }
        } else {
            binding.currentAccountText.setText(R.string.fragment_game_dorsania_list_label_login)
            binding.selectAccountText.setText(R.string.fragment_game_dorsania_list_btn_login)
            binding.selectAccountText.setOnClickListener {
                IntentNavigator.openLoginForResult(this)
            }
            viewModel.updateDefaultSubAccount(null, null)
        }
        // Adapter rows are redrawn because the adapter holds the view model and its rows may
        // depend on the current account state.
        adapter.notifyDataSetChanged()
    }

    /**
     * The current default is passed in so the dialog can show it. Choosing an account stores it as
     * the new default and then calls scrollToTop, which also reloads the list. The other callback
     * opens the game detail page.
     */
    private fun showCreateAccountDialog(onCreated: (() -> Unit)? = null) {
        val ctx = requireContext()
        SubAccountDialog.showDownloadDialog(
            ctx,
            gameId,
            viewModel.defaultSubAccount,
            { IntentNavigator.openGameDetail(context, gameId, pageTrack.merge("礼包-弹窗[提示创角]")) },
            { account ->
                viewModel.updateDefaultSubAccount(account)
                scrollToTop()
                onCreated?.invoke()
            }
        )
    }

    private fun showSubAccountDialog() {
        // This view event is tracked on every call, even when the dialog already exists or the
        // activity is gone.
        SensorsAnalytics.trackEvent(
            "gamepage_gift_downloadpop_view", mapOf(
                "game_id" to gameId,
                "game_name" to gameName,
            )
        )
        val activity = activity ?: return
        // Only one dialog is kept. The dismiss listener and the subAccountCreatedEvent observer
        // both clear the field, so the next call builds a new dialog.
        if (accountDialog == null) {
            accountDialog = CreateSubAccountDialog.show(
                activity,
                viewModel.gamePackageName
            ) { _, subAccountName ->
                SensorsAnalytics.trackEvent(
                    "gamepage_gift_downloadpop_click", mapOf(
                        "game_id" to gameId,
                        "game_name" to gameName,
                        "guide_down_type" to "确认"
                    )
                )
                // The dialog is not closed here; it is dismissed when the view model emits
                // subAccountCreatedEvent.
                viewModel.createSubAccount(subAccountName)
            }.apply {
                setCancelable(true, true)
                setOnDismissListener {
                    accountDialog = null
                }
            }
        }
        accountDialog?.show()
    }
}
