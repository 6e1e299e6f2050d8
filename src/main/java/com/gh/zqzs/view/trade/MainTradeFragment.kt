/*
 * Hosts a two-page pager for buying and selling game accounts and shows a recover dialog once when
 * the sell page is open and the account-game list has loaded. Views and click handlers are set up
 * in onViewCreated, which also subscribes to RxBus events and starts the network fetch, while the
 * pager itself is built only in onFirstUserVisible. Page 0 stays fixed, and page 1 is swapped for
 * a fresh fragment after a sell finishes by replacing the list entry and notifying the adapter.
 * The fragment list, the loaded accounts and the one-shot dialog flag are shared by the adapter,
 * the event handlers and checkRecoverDialog.
 */
package com.gh.zqzs.view.trade

import app.account3.UserManager
import app.analytics.SensorsAnalytics
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.ApiCallback
import app.api.ApiManager
import app.buyaccount.AccountTradeFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.ExternalJumpRouter
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.KeyboardHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.addTo
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.discover.recover.RecoverDialog
import app.binding.FragmentTradeBinding
import app.model2.GameIcon
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.rxbus.RxEvent.Action
import brilevex.BrileVexFragment
import app.statusbar.withFragmentStatusBar
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@Route(container = "single_task_router_container", path = "intent_account_trade")
class MainTradeFragment : BaseFragment(), MainActivity.Refreshable {

    /**
     * Assigned in onCreateViewDelegate, so reading it any earlier throws.
     */
    lateinit var binding: FragmentTradeBinding

    /**
     * Index 0 is the buy page and index 1 is the sell page, and the adapter reads from this list.
     * The list is empty until initViewPager runs.
     */
    private var fragments = mutableListOf<Fragment>()
    private val tabTitles = listOf("买号", "卖号")
    private var disposables = CompositeDisposable()
    private var accounts = emptyList<GameIcon>()
    private var recoverShown = false

    /**
     * Called after the accounts load, after the sell tab is preselected and on every page change,
     * so whichever of these happens last opens the dialog. The flag is set only if an activity
     * exists, so a call made while detached can be retried later.
     */
    private fun checkRecoverDialog() {
        if (recoverShown) {
            return
        }
        if (binding.viewPager.currentItem != 1) {
            return
        }
        if (accounts.isEmpty()) {
            return
        }
        activity?.let {
            RecoverDialog.show(it, accounts)
            recoverShown = true
        }
    }

    private fun initViewPager() {
        // Passes this fragment's arguments through, or an empty bundle when there are none.
        fragments.add(AccountTradeFragment().apply { arguments = this@MainTradeFragment.arguments ?: Bundle.EMPTY })
        fragments.add(BrileVexFragment())
        binding.viewPager.apply {
            adapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                // The fragment manager can hand back a fragment it restored under this position's
                // tag, which may not be the current list entry. When they differ, the restored
                // fragment is removed and the list entry is added and returned so the pager shows
                // the page held in the list.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val fragment = super.instantiateItem(container, position) as Fragment
                    val target = fragments[position]
                    if (fragment == target) {
                        return fragment
                    }
                    childFragmentManager.beginTransaction().remove(fragment).add(container.id, target).commit()
                    return target
                }


                // A replaced sell fragment is no longer in the list, so it is removed outright.
                // Pages still in the list go through the default handling.
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    val fragment = obj as Fragment
                    if (fragments.contains(fragment)) {
                        super.destroyItem(container, position, obj)
                    } else {
                        childFragmentManager.beginTransaction().remove(fragment).commit()
                    }
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return tabTitles[position]
                }

                override fun getCount(): Int {
                    // Fixed at 2, which must match the sizes of fragments and tabTitles.
                    return 2
                }

                // POSITION_NONE makes notifyDataSetChanged drop the current sell page and rebuild
                // it from the list, while the buy page is kept as it is.
                override fun getItemPosition(`object`: Any): Int {
                    return if (`object` is AccountTradeFragment) {
                        PagerAdapter.POSITION_UNCHANGED
                    } else {
                        PagerAdapter.POSITION_NONE
                    }
                }
            }

            if (this@MainTradeFragment.arguments?.getString("page") == "sell") {
                currentItem = 1
                checkRecoverDialog()
            }

            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    checkRecoverDialog()
                    // On the buy page the keyboard is also hidden, since it may have been left
                    // open by input on another page.
                    if (binding.viewPager.currentItem == 0) {
                        SensorsAnalytics.instance.trackEvent("transaction_buypage_click")
                        context?.findActivity()?.let { KeyboardHelper.hideKeyboard(it) }
                    } else {
                        SensorsAnalytics.instance.trackEvent("transaction_sellpage_click")
                    }
                }
            })
            // Keeps both pages alive, so switching tabs does not recreate either one.
            offscreenPageLimit = 2
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The indicator follows both the tab layout and the pager so it tracks the selected tab.
        // Its width is set before it is attached.
        binding.tabIndicator.apply {
            setIndicatorWidth(20)
            setupWithTabLayout(binding.tabLayout)
            setupWithViewPager(binding.viewPager)
        }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // The pager is built only here, so the RxBus handlers and the initial tab selection in
        // onViewCreated can run before any adapter or fragments exist; the sell tab is selected
        // again once the adapter is set.
        initViewPager()
    }

    override fun onCreateViewDelegate(parent: ViewGroup): View {
        binding = FragmentTradeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Sets a white status bar with dark (light-mode) icons and turns off fullscreen layout.
     */
    override fun refresh() {
        withFragmentStatusBar {
            it.setLightStatusBar(true)
            it.setLayoutFullscreen(false)
            it.setStatusBarColor(Color.WHITE)
        }
    }

    fun bindClickListeners() {
        binding.buyButton.setOnClickListener {
            // Account records need a login, so a logged-out user gets a toast and is sent to the
            // login screen.
            if (UserManager.isLoggedIn()) {
                IntentNavigator.openAccountRecord(context, "buy", pageTrack)
            } else {
                ToastUtils.showShortToastAsync(getString(R.string.need_login))
                IntentNavigator.openLogin(context)
            }
        }

        binding.tradeCenterButton.setOnClickListener {
            IntentNavigator.openBrowser(
                context,
                "https://app-static.gamebox.example/web/entrance/transaction",
                pageTrack.merge("交易中心")
            )
        }

        binding.backButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Ends the RxBus subscriptions, which otherwise outlive the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks the container up from the root view, so it applies to the hosting activity's
        // layout and not to this fragment's own views.
        view.rootView?.findViewById<View>(R.id.fragment_container)?.fitsSystemWindows = true

        if (App.isGameCenterInstalled()) {
            binding.backButton.visibility = View.GONE
            binding.headerBar.visibility = View.GONE
            binding.headerTitle.visibility = View.VISIBLE
        }

        bindClickListeners()

        // Clears old subscriptions so a recreated view does not add a second set of handlers to
        // the same composite.
        disposables.clear()
        disposables.add(RxBus.toObservable(
            Action.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST,
            RxEvent::class.java
        ).subscribe {
            binding.viewPager.currentItem = 0
        })

        disposables.add(RxBus.toObservable(Action.ACTION_SELL_FINISH, RxEvent::class.java)
            .subscribe {
                // Keeps the list at size 2 with a new sell fragment at index 1. The adapter's
                // getItemPosition and destroyItem then swap the page.
                fragments.removeAt(1)
                fragments.add(BrileVexFragment())
                binding.viewPager.adapter?.notifyDataSetChanged()
            })

        disposables.add(RxBus.toObservable(
            Action.ACTION_SWITCH_TO_BUY_OR_SELL_PAGE,
            RxEvent::class.java
        ).subscribe {
            // Only the exact text "buy" selects the buy page, and any other value selects the sell
            // page.
            val isBuy = it.data.toString() == "buy"
            if (isBuy) {
                binding.viewPager.currentItem = 0
                with(ExternalJumpRouter) {
                    // A pending external trade jump is forwarded as a pair of its id and extra.
                    // That event also reaches this fragment's first handler, which selects page 0
                    // again.
                    if (!tradeId.isNullOrBlank() && !tradeExtra.isNullOrBlank()) {
                        RxBus.post(
                            Action.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST,
                            Pair(tradeId, tradeExtra)
                        )
                    }
                }
            } else {
                binding.viewPager.currentItem = 1
            }
        })

        // The list is fetched on the io scheduler and delivered on the main thread, because
        // onSuccess touches view state.
        ApiManager.instance
            .appService.getAccountGames()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<List<GameIcon>>() {
                override fun onSuccess(data: List<GameIcon>) {
                    accounts = data
                    checkRecoverDialog()
                }
            }).addTo(this)

        // Records which page opened first. Because there is no adapter yet, the sell selection is
        // applied again in initViewPager.
        if (arguments?.getString("page") == "sell") {
            binding.viewPager.currentItem = 1
            SensorsAnalytics.instance.trackEvent("transaction_sellpage_click")
        } else {
            SensorsAnalytics.instance.trackEvent("transaction_buypage_click")
        }
    }

    companion object
}
