/*
 * Drives the my page screen: a collapsing header with user info and balances, a grid of menu
 * icons, and a tabbed list of the user's games. onViewCreated wires the click handlers and
 * observes HomeViewModel LiveData to fill the views. It also adds an AppBarLayout offset listener
 * that fades in a compact top bar, recolors the header icons and hides or shows float icons while
 * scrolling. createContentView must run first, because mBinding is set there and mViewModel is
 * created in onViewCreated. Loads start from onResume, setUserVisibleHint, onVisible and
 * pull-to-refresh, and click events share sessionId.
 */
package app.home2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import app.analytics.BaseFragment
import app.analytics.SensorsAnalytics
import app.binding.MyPageBinding
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.dialog.ConfirmDialog
import app.mypage.MyGameListFragment
import app.dialog2.MiscRouter
import app.startup.PlatformScoreManager
import app.statusbar.fragmentStatusBar
import app.statusbar.updateStatusBarParams
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.getAppColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.getLocationRect
import com.gh.zqzs.common.util.getScreenWidth
import com.gh.zqzs.common.util.hideFragmentLoading
import com.gh.zqzs.common.util.setImageTint
import com.gh.zqzs.common.util.showFragmentLoading
import com.gh.zqzs.common.util.trackEventWithPairs
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.float_.FloatIconManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.max
import kotlin.math.min

class MyPageFragment : BaseFragment(), MainActivity.Refreshable {

    /**
     * Set by the pageData observer when cardStatus equals "effective". When true, buildMenuItems
     * puts the save-money-card icon first.
     */
    private var hasEffectiveVoucher: Boolean = false

    /**
     * Mirrors the noticeVisible LiveData; when true, the rebate-record icon gets a ReadPoint
     * badge.
     */
    private var showReadPointBadge = false
    /**
     * Read from shared preferences under a key suffixed with the current version name, defaulting
     * to true. It is cleared on the first logged-in tap, so the badge comes back only after the
     * version name changes.
     */
    private var showInviteIcon = false
    /**
     * The last data _id seen by the contentState observer; a change, including to or from null,
     * resets manage mode on every tab.
     */
    private var lastVipKey: String? = null
    /**
     * Created once per fragment instance. TabPagerAdapter, offscreenPageLimit and currentTabName
     * all index this same list, so its order defines the tab positions.
     */
    internal val tabList: List<Pair<MyGameListFragment<*>, String>> by lazy {
        TabListFactory.invoke()
    }

    /**
     * Whether the status bar should use light-mode styling. It starts as the negation of first
     * launch, becomes true whenever the scroll fade ratio is above 0, and is applied by refresh.
     */
    private var statusTextLight = !App.isFirstLaunch

    /**
     * Lazy because requireContext throws before the fragment is attached; it is used only for the
     * touch slop in the scroll listener.
     */
    private val viewConfiguration: ViewConfiguration by lazy {
        ViewConfiguration.get(requireContext())
    }

    /**
     * Shared by every my_page_click and enter_my_page event. It is replaced on each
     * setUserVisibleHint call, so events from one visit can be grouped.
     */
    var sessionId = EventTracker.generateId()
        private set

    /**
     * Assigned in createContentView; currentTabName checks isInitialized before reading it.
     */
    lateinit var mBinding: MyPageBinding

    lateinit var mViewModel: HomeViewModel

    /**
     * Float icons on this page load with the parameters from DefaultPageInfoFactory.
     */
    override fun createFloatIconManager(): FloatIconManager =
        FloatIconManager.getInstance(this, DefaultPageInfoFactory)

    /**
     * Attaches every header and balance click handler. Most handlers open a destination and then
     * log my_page_click with the session id, a fresh action id and a fixed hotspot label. Handlers
     * that need an account open the login screen when logged out, but still log the event.
     */
    fun bindClicks() {
        mBinding.ivAvatar.setOnClickListener {
            openUserCenter()
            val hotspotName = "头像"

            val actionId = EventTracker.generateId()

            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        // The compact avatar ignores taps while its alpha is below 0.3, which happens while the
        // scroll fade ratio is under 0.3. Otherwise it forwards to the full avatar so that the
        // same navigation and event run.
        mBinding.ivAvatarShrink.setOnClickListener {
            if (it.alpha < 0.3f) {
                return@setOnClickListener
            }
            mBinding.ivAvatar.performClick()
        }

        mBinding.tvUsername.setOnClickListener {
            openUserCenter()
            val hotspotName = "昵称"

            val actionId = EventTracker.generateId()

            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        // Same alpha guard as the compact avatar, forwarding to the full username view.
        mBinding.tvUsernameShrink.setOnClickListener {
            if (it.alpha < 0.3f) {
                return@setOnClickListener
            }
            mBinding.tvUsername.performClick()
        }

        mBinding.tvClickLogin.setOnClickListener {
            IntentNavigator.openLogin(context)

            val hotspotName = "我的游戏-立即登录"

            val actionId = EventTracker.generateId()


            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        // The action id is generated before the login check, and the event is logged whether the
        // login screen or the message center opened. The message screen receives the view model's
        // rebateShown flag.
        mBinding.ivMeNotice.setOnClickListener {
            val actionId = EventTracker.generateId()

            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(it.context)
            } else {
                SensorsAnalytics.trackEvent("mypage_message_click")
                IntentNavigator.openMessage(
                    context, mViewModel.rebateShown, pageTrack.merge("我的")
                )
            }

            val hotspotName = "消息中心"


            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        // The armour-layout message entry reuses the notice icon's handler, including its login
        // check and event.
        mBinding.containerArmourMessage.setOnClickListener {
            mBinding.ivMeNotice.performClick()
        }

        mBinding.ivSetting.setOnClickListener {
            SensorsAnalytics.trackEvent("mypage_settings_click")
            IntentNavigator.openSetting(context)
            val hotspotName = "设置"

            val actionId = EventTracker.generateId()


            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        // Used directly in the armour layout and also triggered by the feedback menu icon through
        // performClick.
        mBinding.containerArmourFeedback.setOnClickListener {
            val actionId = EventTracker.generateId()


            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(it.context)
            } else {
                IntentNavigator.openMainFeedback(context, PageTrack.create("我的"))
            }

            val hotspotName = "意见反馈"


            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        mBinding.containerSignUp.setOnClickListener {
            IntentNavigator.openEarnScore(it.context, PageTrack.create("我的"))

            val hotspotName = "签到"

            val actionId = EventTracker.generateId()


            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        // Does nothing on first launch; otherwise it opens the member page in the browser and logs
        // two events.
        mBinding.llVipLevel.setOnClickListener {
            if (!App.isFirstLaunch) {
                IntentNavigator.openBrowser(
                    requireContext(),
                    "https://static.example/web/entrance/member/index",
                    PageTrack.create("我的")
                )

                SensorsAnalytics.trackEvent("mypage_member_click")

                val hotspotName = "VIP等级"

                val actionId = EventTracker.generateId()


                trackEventWithPairs(
                    "my_page_click",
                    "session_id" to sessionId,
                    "action_id" to actionId,
                    "hotspot_name" to hotspotName
                )
            }
        }

        // Login-gated voucher entry; the voucher analytics event is sent only when the user is
        // logged in, while my_page_click is always sent.
        mBinding.newContainerVoucher.setOnClickListener {
            val actionId = EventTracker.generateId()

            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(it.context)
            } else {
                SensorsAnalytics.trackEvent("mypage_voucher_click")
                IntentNavigator.openMyVoucher(context, PageTrack.create("我的"))
            }

            val hotspotName = "代金券"

            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        mBinding.tvScore.setOnClickListener {
            val actionId = EventTracker.generateId()

            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(it.context)
            } else {
                SensorsAnalytics.trackEvent("mypage_score_click")
                IntentNavigator.openNeedLoginBrowser(
                    context,
                    "https://static.example/web/entrance/point/detail",
                    PageTrack.create("我的")
                )
            }

            val hotspotName = "积分"

            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        mBinding.tvCoin.setOnClickListener {
            val actionId = EventTracker.generateId()

            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(it.context)
            } else {
                SensorsAnalytics.trackEvent("mypage_coin_click")
                IntentNavigator.openNeedLoginBrowser(
                    context,
                    "https://static.example/web/entrance/payCoin", PageTrack.create("我的")
                )
            }

            val hotspotName = "平台币"

            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        // Opens ID binding when logged in; unlike most handlers it logs no event.
        mBinding.tvArmourRealNameCertification.setOnClickListener {
            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(it.context)
            } else {
                IntentNavigator.openBindIdCard(context, PageTrack.create("我的"))
            }
        }

        mBinding.clChangeWang.setOnClickListener {
            IntentNavigator.openBrowser(
                requireContext(),
                "https://static.example/web/entrance/changwan-card/v1",
                PageTrack.create("我的")
            )

            SensorsAnalytics.trackEvent("mypage_playcard_click")

            val hotspotName = "畅玩卡"

            val actionId = EventTracker.generateId()


            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        // Opens the member page. If the VIP badge is showing, which the onState observer controls,
        // it also reloads settings through the view model.
        mBinding.vipContainer.setOnClickListener {
            IntentNavigator.openBrowser(
                requireContext(),
                "https://static.example/web/entrance/member/index",
                PageTrack.create("我的")
            )

            if (mBinding.tvVipBadge.visibility == View.VISIBLE) {
                mViewModel.loadSettings()
            }

            val hotspotName = "尊享会员"

            val actionId = EventTracker.generateId()


            trackEventWithPairs(
                "my_page_click",
                "session_id" to sessionId,
                "action_id" to actionId,
                "hotspot_name" to hotspotName
            )
        }

        // Shows the version name, channel and a fixed flavor label in a long toast. Returning true
        // consumes the long press, so the avatar's normal click does not also fire.
        mBinding.ivAvatar.setOnLongClickListener {
            ToastUtils.showLongToastAsync(
                "版本号：" + PackageUtils.getVersionName(context) + "\n" + "渠道号：" + App.flavor + "\n" + "Flavor：publish"
            )
            true
        }


        mBinding.tvDebug.setOnClickListener {
            MiscRouter.show(this)
        }

        // Opens the voucher list, or the login screen when logged out; no analytics event is
        // logged.
        mBinding.llContainerVoucher.setOnClickListener { v ->
            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(v.context)
            } else {
                IntentNavigator.openMyVoucher(context, PageTrack.create("我的"))
            }
        }
        // Opens the platform score page, or the login screen when logged out; no analytics event
        // is logged.
        mBinding.newContainerScore.setOnClickListener {
            if (!UserManager.isLoggedIn()) {
                IntentNavigator.openLogin(it.context)
            } else {
                IntentNavigator.openPlatformScore(it.context, PageTrack.create("我的"))
            }
        }
    }

    /**
     * Shows the nickname when logged in and the login prompt string otherwise. Both the full and
     * the compact header get the same text and the current user's icon, with a placeholder.
     */
    fun updateUserHeader() {
        val nickname =
            if (UserManager.isLoggedIn()) UserManager.getCurrentUser().nickname else getString(R.string.fragment_me_btn_login)
        mBinding.tvUsername.text = nickname
        mBinding.tvUsernameShrink.text = nickname
        ImageLoader.loadCircleImageWithPlaceholder(
            context,
            UserManager.getCurrentUser().icon,
            mBinding.ivAvatar,
            R.drawable.ic_avatar_placeholder
        )
        ImageLoader.loadCircleImageWithPlaceholder(
            context,
            UserManager.getCurrentUser().icon,
            mBinding.ivAvatarShrink,
            R.drawable.ic_avatar_placeholder
        )
    }

    /**
     * Shared by the avatar and username taps; it opens login when logged out, otherwise the
     * personal center with the merged page track.
     */
    fun openUserCenter() {
        if (!UserManager.isLoggedIn()) {
            IntentNavigator.openLogin(context)
        } else {
            SensorsAnalytics.trackEvent("mypage_account_cancelaccount_click")
            IntentNavigator.openPersonalCenter(
                context, pageTrack.merge("我的")
            )
        }
    }

    /**
     * When logged out, no load is started and contentState will not fire to clear the spinner, so
     * the spinner is stopped here instead.
     */
    private fun refreshUserState() {
        updateUserHeader()
        if (UserManager.isLoggedIn()) {
            mViewModel.loadHomeData()
            mViewModel.loadUserStatus()
        } else {
            mBinding.refreshLayoutParent.isRefreshing = false
        }
    }

    /**
     * Shows exactly one of the two user info blocks, depending on whether platform score is
     * enabled. It runs at view creation and on every UserInfoChanged bus event.
     */
    private fun updateUserInfoLayout() {
        if (PlatformScoreManager.isPlatformScoreEnabled()) {
            mBinding.newUserInfo.visibility = View.VISIBLE
            mBinding.deprecateUserInfo.visibility = View.GONE
        } else {
            mBinding.newUserInfo.visibility = View.GONE
            mBinding.deprecateUserInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the whole icon list and replaces it through setIcons, so any badge or voucher
     * change must call this again. The list holds seven fixed icons, plus the save-money card
     * first when hasEffectiveVoucher is true.
     */
    private fun buildMenuItems() {
        val items = mutableListOf<Icon>()
        if (hasEffectiveVoucher) {
            items.add(
                Icon(
                    R.drawable.ic_save_money_card_icon,
                    App.getContextString(R.string.fragment_me_save_money_card)
                ) {
                    IntentNavigator.openBrowser(
                        requireContext(),
                        "https://static.example/web/entrance/save-money",
                        PageTrack.create("我的")
                    )

                    val map = mapOf(
                        "my_common_neme" to "省钱卡"
                    )
                    SensorsAnalytics.trackEvent("mypage_function_click", map)

                    val hotspotName = "省钱卡"

                    val actionId = EventTracker.generateId()


                    trackEventWithPairs(
                        "my_page_click",
                        "session_id" to sessionId,
                        "action_id" to actionId,
                        "hotspot_name" to hotspotName
                    )
                })
        }
        items.addAll(
            listOf(
                Icon(
                    R.drawable.ic_rebate_history,
                    App.getContextString(R.string.fragment_me_rebate_record),
                    if (showReadPointBadge) BadgeType.ReadPoint else BadgeType.None
                ) {
                    val actionId = EventTracker.generateId()


                    if (!UserManager.isLoggedIn()) {
                        IntentNavigator.openLogin(context)
                    } else {
                        IntentNavigator.openRebateApplyRecord(
                            context, PageTrack.create("我的")
                        )
                        // After opening the record screen, the view model is asked to request
                        // rebate data.
                        mViewModel.apply {
                            requestRebate()
                        }
                    }

                    val hotspotName = "返利记录"

                    val map = mapOf(
                        "my_common_neme" to "返利记录"
                    )
                    SensorsAnalytics.trackEvent("mypage_function_click", map)

                    trackEventWithPairs(
                        "my_page_click",
                        "session_id" to sessionId,
                        "action_id" to actionId,
                        "hotspot_name" to hotspotName
                    )
                }, Icon(
                    R.drawable.ic_contact_service,
                    App.getContextString(R.string.fragment_me_customer_service)
                ) {
                    IntentNavigator.openCustomerService(
                        context, PageTrack.create("我的")
                    )
                    val map = mapOf(
                        "my_common_neme" to "客服中心"
                    )
                    SensorsAnalytics.trackEvent("mypage_function_click", map)

                    val hotspotName = "客服中心"

                    val actionId = EventTracker.generateId()


                    trackEventWithPairs(
                        "my_page_click",
                        "session_id" to sessionId,
                        "action_id" to actionId,
                        "hotspot_name" to hotspotName
                    )
                }, Icon(
                    R.drawable.ic_recharged_history,
                    App.getContextString(R.string.fragment_me_recharge_record)
                ) {
                    val actionId = EventTracker.generateId()

                    if (!UserManager.isLoggedIn()) {
                        IntentNavigator.openLogin(context)
                    } else {
                        IntentNavigator.openOrderLogs(
                            context, PageTrack.create("我的")
                        )
                    }

                    val map = mapOf(
                        "my_common_neme" to "充值记录"
                    )
                    SensorsAnalytics.trackEvent("mypage_function_click", map)

                    val hotspotName = "充值记录"

                    trackEventWithPairs(
                        "my_page_click",
                        "session_id" to sessionId,
                        "action_id" to actionId,
                        "hotspot_name" to hotspotName
                    )
                }, Icon(
                    R.drawable.ic_dorsania,
                    App.getContextString(R.string.fragment_me_gift_package_center)
                ) {
                    IntentNavigator.openDorsania(context, PageTrack.create("我的"))
                    val map = mapOf(
                        "my_common_neme" to "礼包中心"
                    )
                    SensorsAnalytics.trackEvent("mypage_function_click", map)

                    val hotspotName = "礼包中心"

                    val actionId = EventTracker.generateId()


                    trackEventWithPairs(
                        "my_page_click",
                        "session_id" to sessionId,
                        "action_id" to actionId,
                        "hotspot_name" to hotspotName
                    )
                }, Icon(
                    R.drawable.ic_invite_friends,
                    App.getContextString(R.string.fragment_me_invite_friends),
                    if (showInviteIcon) BadgeType.Invite else BadgeType.None
                ) {
                    val actionId = EventTracker.generateId()

                    if (!UserManager.isLoggedIn()) {
                        IntentNavigator.openLogin(context)
                    } else {
                        // Clears the badge and rebuilds the grid at once so the badge disappears
                        // before navigating. The false value is stored under the version-suffixed
                        // key so it stays hidden on later launches of this version.
                        showInviteIcon = false
                        buildMenuItems()
                        SharedPrefsUtils.putBoolean("sp_key_is_show_earn_money_icon" + PackageUtils.getCurrentVersionName(), false)
                        IntentNavigator.openShare(context, PageTrack.create("我的"))
                    }

                    val hotspotName = "邀请好友"


                    val map = mapOf(
                        "my_common_neme" to "邀请好友"
                    )
                    SensorsAnalytics.trackEvent("mypage_function_click", map)

                    trackEventWithPairs(
                        "my_page_click",
                        "session_id" to sessionId,
                        "action_id" to actionId,
                        "hotspot_name" to hotspotName
                    )
                }, Icon(
                    R.drawable.ic_hof,
                    App.getContextString(R.string.fragment_me_hall_of_fame)
                ) {
                    IntentNavigator.openBrowser(
                        context, "https://static.example/web/entrance/hof", PageTrack.create("我的")
                    )

                    val hotspotName = "名人堂"

                    val map = mapOf(
                        "my_common_neme" to "名人堂"
                    )
                    SensorsAnalytics.trackEvent("mypage_function_click", map)

                    val actionId = EventTracker.generateId()


                    trackEventWithPairs(
                        "my_page_click",
                        "session_id" to sessionId,
                        "action_id" to actionId,
                        "hotspot_name" to hotspotName
                    )
                }, Icon(
                    R.drawable.ic_feedback,
                    App.getContextString(R.string.fragment_me_feedback)
                ) {
                    val map = mapOf(
                        "my_common_neme" to "意见反馈"
                    )
                    SensorsAnalytics.trackEvent("mypage_function_click", map)
                    // Delegates to the armour feedback container, which does the login check and
                    // logs my_page_click, so this icon logs only the function click itself.
                    mBinding.containerArmourFeedback.performClick()
                }
            ))
        mBinding.iconsLayout.setIcons(items)
    }

    /**
     * Both branches make the layout fullscreen with a transparent status bar. They differ only in
     * the light flag: statusTextLight after first launch, always false on first launch.
     */
    override fun refresh() {
        updateStatusBarParams {
            if (!App.isFirstLaunch) {
                setLightStatusBar(statusTextLight)
                setLayoutFullscreen(true)
                setStatusBarColor(Color.TRANSPARENT)
            } else {
                setLightStatusBar(false)
                setLayoutFullscreen(true)
                setStatusBarColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isReadyToLoad comes from BaseFragment; the user state reloads on resume only when it
        // reports true.
        if (isReadyToLoad()) {
            refreshUserState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Treated as 0 below Lollipop, which keeps every later offset from adding status bar space
        // on those versions.
        val statusBarHeight =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) 0 else ScreenUtils.getStatusBarHeight(
                resources
            )

        // With the header laid out fullscreen, the compact bar gets top padding equal to the
        // status bar so its content sits below it.
        val toolbarHeight = ScreenUtils.dpToPx(60f)

        mBinding.clTopBarShrink.setPadding(
            mBinding.clTopBarShrink.paddingLeft,
            statusBarHeight,
            mBinding.clTopBarShrink.paddingRight,
            mBinding.clTopBarShrink.paddingBottom
        )
        // The baseline minimum height is the toolbar plus the status bar; contentState later
        // raises or resets it.
        mBinding.clTopBar.minimumHeight = toolbarHeight + statusBarHeight

        // Moves the avatar down by the status bar height, because the header draws behind the
        // status bar.
        mBinding.ivAvatar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += statusBarHeight
        }

        bindClicks()
        // Created after bindClicks, but before any click can be dispatched. The click lambdas read
        // mViewModel only when they run.
        mViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        // True shows the already-signed-in hint and selects the sign-in container; false restores
        // the sign-in hint.
        mViewModel.loginStatus.observe(viewLifecycleOwner) { isSign ->
            if (isSign) {
                mBinding.signInHint.text = getString(R.string.fragment_me_already_sign_in)
                mBinding.containerSignUp.isSelected = true
            } else {
                mBinding.signInHint.text = getString(R.string.fragment_me_sign_in)
                mBinding.containerSignUp.isSelected = false
            }
        }

        // Every emission first stops the refresh spinner. A not-loaded state shows zeros and
        // placeholders and recomputes the top bar height; a loaded state fills in the values from
        // data.
        mViewModel.contentState.observe(viewLifecycleOwner) {
            mBinding.refreshLayoutParent.isRefreshing = false

            val loaded = it.loaded

            if (!loaded) {
                mBinding.newVoucherCount.text = "0"
                mBinding.tvScore.text = "0"
                mBinding.tvCoin.text = "0"
                mBinding.newScoreCount.text = "--"

                val topBar = mBinding.clTopBar

                // Example with toolbar 180px, status bar 72px, bar height 600px, 10dp = 30px and
                // screen width 1080px with 70dp = 210px. The larger value is max(252, 630) = 630,
                // the cap is 1080 − 210 − 72 = 798, and the minimum height becomes 630.
                if (ViewCompat.isLaidOut(topBar) && !topBar.isLayoutRequested) {
                    // The view has already been laid out and has no pending layout requests
                    mBinding.clTopBar.minimumHeight = minOf(
                        maxOf(
                            toolbarHeight + statusBarHeight,
                            mBinding.clTopBar.height + ScreenUtils.dpToPx(10f)
                        ),
                        App.getScreenWidth() - ScreenUtils.dpToPx(70f) - statusBarHeight
                    )
                } else {
                    // The view has not been laid out yet or has pending layout requests
                    topBar.addOnLayoutChangeListener(
                        MinHeightLayoutListener(
                            this,
                            toolbarHeight,
                            statusBarHeight
                        )
                    )
                }


                mBinding.newScoreCount.text = getString(
                    R.string.fragment_platform_score_count, "--"
                )
                mBinding.newScoreGiveaway.text =
                    getString(R.string.fragment_platform_score_giveaway, "--")
            } else {
                // The VIP level falls back to 0 when there is no member object. Score totals are
                // divided by 100 before formatting, so 12345 is passed as 123.45.
                it.data?.let { data ->
                    mBinding.tvVipLevel.text = getString(
                        R.string.fragment_me_label_vip_level, data.zhiyueMember?.level ?: 0
                    )
                    mBinding.tvScore.text = data.score.toString()
                    mBinding.tvCoin.text = data.coin.toString()
                    mBinding.newScoreCount.text = getString(
                        R.string.fragment_platform_score_count,
                        StringUtils.formatDecimal2(data.scoreTotal / 100f)
                    )
                    mBinding.newScoreGiveaway.text = getString(
                        R.string.fragment_platform_score_giveaway,
                        StringUtils.formatDecimal2(data.score / 100f)
                    )
                }
                // A loaded state returns the top bar to the baseline minimum height.
                mBinding.clTopBar.minimumHeight = toolbarHeight + statusBarHeight
            }

            /* ================== lastVip 更新 ================== */
            var lastVipChanged = false
            // let runs on the nullable id, so null is compared like any other key. Going from a
            // data id to no data also counts as a change.
            it.data?._id.let { vipKey -> // 用 id 判断是否变化
                if (lastVipKey != vipKey) {
                    lastVipKey = vipKey
                    lastVipChanged = true
                }
            }

            // On first launch the sign-in entry, game tabs, game pager and not-logged-in view all
            // stay hidden. Otherwise the tabs and pager show when loaded, and the not-logged-in
            // view shows when not loaded.
            mBinding.llVipLevel.isVisible = loaded
            mBinding.containerSignUp.isVisible =
                !App.isFirstLaunch && loaded
            mBinding.flMyGameTabs.isVisible =
                !App.isFirstLaunch && loaded
            mBinding.svNotLogin.isVisible =
                !App.isFirstLaunch && !loaded
            mBinding.vpMyGame.isVisible = !App.isFirstLaunch && loaded
            if (mBinding.vpMyGame.isVisible) {
                // The adapter is built only the first time the pager becomes visible. The
                // offscreen limit equals the tab count, so all three tab fragments stay created,
                // and the tab layout and indicator are bound to the pager.
                if (mBinding.vpMyGame.adapter == null) {
                    mBinding.vpMyGame.adapter = TabPagerAdapter(this, childFragmentManager)
                    mBinding.vpMyGame.offscreenPageLimit = tabList.size
                    mBinding.tlMyGame.setupWithViewPager(mBinding.vpMyGame)
                    mBinding.tabIndicatorMyGame.apply {
                        setIndicatorWidth(20)
                        setupWithTabLayout(mBinding.tlMyGame)
                        setupWithViewPager(mBinding.vpMyGame)
                    }
                    mBinding.vpMyGame.currentItem = 0
                } else {
                    // Adapter 已存在 ➔ 判断是否真的变了
                    tabList.forEach { (f, _) ->
                        f.setVisibleAndLoad(true)

                        // On later loaded states each tab is told to load again, and its manage
                        // mode is turned off only when the VIP key changed.
                        if (lastVipChanged) {
                            f.setManageMode(false)
                        }
                    }
                }
            }
            // The header is refreshed after every content state, since login state may have
            // changed with it.
            updateUserHeader()
        }

        // The voucher, score, coin and new-voucher tips share one visibility, which is shown if
        // either the voucher text or the expiry text is non-blank. The coin tip text is always
        // empty, and the platform expiry tip has its own visibility.
        mViewModel.voucherInfo.observe(viewLifecycleOwner) {
            val voucherTips = it.voucherStatusText()
            val scoreTips = it.expireText()
            val hasTip = !(voucherTips.isNullOrBlank() && scoreTips.isNullOrBlank())
            val visible = if (hasTip) View.VISIBLE else View.GONE
            mBinding.tvVoucherTips.visibility = visible
            mBinding.tvScoreTips.visibility = visible
            mBinding.tvCoinTips.visibility = visible
            mBinding.tvNewVoucherTips.visibility = visible
            mBinding.tvNewVoucherTips.text = it.voucherStatusText()
            mBinding.tvVoucherTips.text = it.voucherStatusText()
            mBinding.tvScoreTips.text = it.expireText()
            mBinding.tvCoinTips.text = ""
            val priceString = it.platformExpireText()
            if (priceString.isNullOrBlank()) {
                mBinding.tvNewScoreTips.visibility = View.GONE
            } else {
                mBinding.tvNewScoreTips.visibility = View.VISIBLE
                mBinding.tvNewScoreTips.text = priceString
            }
        }

        // Shows the message red point in the armour layout.
        mViewModel.redPointVisible.observe(viewLifecycleOwner) {
            mBinding.viewArmourMessageRedPoint.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Stores the badge flag and rebuilds the grid so the rebate icon's badge updates.
        mViewModel.noticeVisible.observe(viewLifecycleOwner) {
            showReadPointBadge = it
            buildMenuItems()
        }

        // A null or empty count shows "0". The title is then built from the text just set, so both
        // views agree.
        mViewModel.totalCountText.observe(viewLifecycleOwner) {
            val countText = it ?: "0"
            mBinding.newVoucherCount.text =
                countText.ifEmpty {
                    "0"
                }
            mBinding.newVoucherTitle.text = getString(
                R.string.fragment_platform_voucher_count, mBinding.newVoucherCount.text
            )
        }

        mViewModel.onState.observe(viewLifecycleOwner) {
            mBinding.tvVipBadge.visibility =
                if (it) View.VISIBLE else View.GONE
        }

        // Toggles the red dot next to the notice entry.
        mViewModel.pendingReward.observe(viewLifecycleOwner) {
            mBinding.noticeRedDot.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Only cardStatus "effective" enables the save-money-card icon; any other value removes it
        // on rebuild.
        mViewModel.pageData.observe(viewLifecycleOwner) {
            hasEffectiveVoucher = it.cardStatus == "effective"
            buildMenuItems()
        }

        // The emitted value is ignored; any emission refreshes the float icons.
        mViewModel.enabledFlag.observe(viewLifecycleOwner) {
            floatIconManager.refresh()
        }

        // Asks the user in a confirm dialog; confirming runs LogoutAction, which opens the
        // personal center. The dialog is skipped when the fragment has no context.
        mViewModel.eventBus.observe(viewLifecycleOwner) {
            val ctx = context ?: return@observe
            ConfirmDialog.Builder().setMessage(
                App.getContextString(R.string.dialog_sign_need_bind_phone_message)
            ).setCancelButton(
                App.getContextString(R.string.dialog_sign_need_bind_phone_btn_cancel)
            ).setConfirmButton(
                App.getContextString(R.string.dialog_sign_need_bind_phone_btn_confirm),
                LogoutAction(this)
            ).show(ctx)
        }

        // Shows or hides the fragment loading overlay to match the view model's pending state.
        mViewModel.pendingCheck.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showFragmentLoading()
            } else {
                hideFragmentLoading()
            }
        }

        // Shows the settings red dot when the emitted flag is true.
        mViewModel.loggedIn.observe(viewLifecycleOwner) { isVisible ->
            mBinding.settingRedDot.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }

        mViewModel.loadMessages()
        // First launch shows only the armour block; user info, VIP, icons and the game label
        // appear only after first launch.
        mBinding.containerUserInfo.isVisible = !App.isFirstLaunch
        mBinding.containerOpenVip.isVisible = !App.isFirstLaunch
        mBinding.llIcons.isVisible = !App.isFirstLaunch
        mBinding.llArmour.isVisible = App.isFirstLaunch
        mBinding.tvMyGameLabel.isVisible = !App.isFirstLaunch
        // The stored flag is read before the first buildMenuItems call, so the initial grid
        // already has the right invite badge.
        showInviteIcon = SharedPrefsUtils.getBoolean(
            "sp_key_is_show_earn_money_icon" + PackageUtils.getCurrentVersionName(), true
        )
        buildMenuItems()
        // Defines the scroll range for the fade. For example, with a 1080px screen width, 30dp =
        // 90px and a 72px status bar, the maximum is 540 − 90 − 72 = 378px, and it is never below
        // 10dp.
        val minTopPadding = ScreenUtils.dpToPx(10f)
        val realPadding = ScreenUtils.getScreenWidth(context) / 2 - ScreenUtils.dpToPx(30f)
        val maxTopPadding = maxOf(realPadding - statusBarHeight, minTopPadding)

        // Holds the previous offset. MAX_VALUE means no previous offset yet, so the first delta is
        // 0 and repeated identical offsets return early.
        var action = Int.MAX_VALUE
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (action == verticalOffset) {
                return@OnOffsetChangedListener
            }
            // The offset is 0 when expanded and grows negative as the bar collapses. A change from
            // −10 to −30 gives differ = 20, which is positive while collapsing.
            val differ = if (action == Int.MAX_VALUE) 0 else action - verticalOffset
            action = verticalOffset

            val abs = -verticalOffset
            // Pull-to-refresh is enabled only within 10dp of fully expanded, so it does not
            // compete with the collapsing scroll.
            mBinding.refreshLayoutParent.isEnabled = abs < minTopPadding

            val myGameRect = mBinding.tvMyGameLabel.getLocationRect()
            val iconTitleRect = mBinding.tvIconsLabel.getLocationRect()
            // The sticky group label shows while the icons label has reached the bar's bottom edge
            // but the my-game label is still below it.
            val show = iconTitleRect.top <= toolbarHeight + statusBarHeight
                    && myGameRect.top > toolbarHeight + statusBarHeight
            mBinding.tvGroupLabelShrink.visibility = if (show) View.VISIBLE else View.GONE
            mBinding.viewGroupLabelShrinkCover.visibility = if (show) View.VISIBLE else View.GONE

            if (show) {
                mBinding.tvGroupLabelShrink.text = mBinding.tvIconsLabel.text
                // Pushes the sticky label up as the my-game label arrives. For example, a bar
                // bottom of 252, a label height capped at 44dp = 132 and 10dp = 30 give 414; with
                // myGameRect.top at 350 the offset is 64 and the label moves −64px.
                val offset = max(
                    toolbarHeight + statusBarHeight + min(
                        mBinding.tvGroupLabelShrink.height, ScreenUtils.dpToPx(44f)
                    ) + ScreenUtils.dpToPx(10f) - myGameRect.top, 0
                )
                mBinding.tvGroupLabelShrink.translationY = -offset.toFloat()
                mBinding.viewGroupLabelShrinkCover.translationY = -offset.toFloat()
            }

            // The fade ratio stays 0 inside the first 10dp, then rises linearly up to 1. With abs
            // = 189 and a maximum of 378 the ratio is 0.5, which gives an alpha of 127.
            val ratio = if (abs < minTopPadding) 0.0 else min(abs * 1.0 / maxTopPadding, 1.0)
            val startColor = getAppColor(R.color.color_ffffff)
            val color = Color.argb(
                (255 * ratio).toInt(),
                Color.red(startColor),
                Color.green(startColor),
                Color.blue(startColor)
            )
            mBinding.clTopBarShrink.setBackgroundColor(color)

            statusTextLight = ratio > 0
            // The status bar is styled only while this page is shown, so scrolling does not affect
            // another page's status bar.
            if (isVisible && userVisibleHint) {
                fragmentStatusBar()?.setLightStatusBar(statusTextLight)
            }


            // 从0～1变成新的颜色
            val startFColor = getAppColor(R.color.color_ffffff)
            val endFColor = getAppColor(R.color.color_000000)
            val startR = Color.red(startFColor).toDouble()
            val endR = Color.red(endFColor).toDouble()
            val deltaR = (endR - startR)
            val startG = Color.green(startFColor).toDouble()
            val endG = Color.green(endFColor).toDouble()
            val deltaG = (endG - startG)
            val startB = Color.blue(startFColor).toDouble()
            val endB = Color.blue(endFColor).toDouble()
            val deltaB = (endB - startB)

            val r = (startR + deltaR * ratio).toInt()
            val g = (startG + deltaG * ratio).toInt()
            val b = (startB + deltaB * ratio).toInt()
            val argb = Color.rgb(r, g, b)
            mBinding.ivMeNotice.setImageTint(argb)
            mBinding.ivSetting.setImageTint(argb)


            // Both compact views stay VISIBLE and rely on alpha alone. Their click guards at 0.3
            // alpha stop taps on them while they are nearly transparent.
            mBinding.ivAvatarShrink.visibility = View.VISIBLE
            mBinding.ivAvatarShrink.alpha = ratio.toFloat()

            mBinding.tvUsernameShrink.visibility = View.VISIBLE
            mBinding.tvUsernameShrink.alpha = ratio.toFloat()

            // Only offset jumps larger than the touch slop move the float icons: collapsing hides
            // them and expanding shows them. This avoids flicker from small offsets.
            if (floatIconManager.hasFloatIcons() && kotlin.math.abs(differ) > viewConfiguration.scaledTouchSlop) {
                if (differ > 0) {
                    floatIconManager.hide()
                } else {
                    floatIconManager.show()
                }
            }
        })
        mBinding.tlMyGame.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Logs the tab selection with the current tab title as the tab name.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val hotspotName = "我的游戏"
                val tabName = currentTabName

                val actionId = EventTracker.generateId()


                trackEventWithPairs(
                    "my_page_click",
                    "session_id" to sessionId,
                    "action_id" to actionId,
                    "hotspot_name" to hotspotName,
                    "tab_name" to tabName
                )
            }
        })
        // Pull-to-refresh reloads the user state and also refreshes the float icons.
        mBinding.refreshLayoutParent.isRefreshing = false
        mBinding.refreshLayoutParent.setOnRefreshListener {
            refreshUserState()
            floatIconManager.refresh()
        }
        // Seeds a not-loaded state so the contentState observer runs right away, showing
        // placeholders before any data arrives.
        mViewModel.contentState.value =
            HomeViewModel.ContentState(loaded = false)
        updateUserInfoLayout()
        // Re-evaluates the user info layout on every UserInfoChanged event on the main thread;
        // autoDispose ties the subscription to this fragment.
        RxBus.toObservable(BusEvent.UserInfoChanged::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                updateUserInfoLayout()
            }.autoDispose(this)
    }

    /**
     * Returns an empty string before the binding exists or when the selected position, which is −1
     * with no selection, has no matching tab.
     */
    val currentTabName: String
        get() {
            return if (!this::mBinding.isInitialized) {
                ""
            } else tabList.getOrNull(mBinding.tlMyGame.selectedTabPosition)?.second ?: ""
        }

    /**
     * Every call, including on hide, starts a new session id. On show it logs the page entry,
     * refreshes the header, reloads data when logged in, and refreshes messages and float icons.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        sessionId = EventTracker.generateId()
        if (userVisibleHint) {
            trackEventWithPairs(
                "enter_my_page",
                "session_id" to sessionId,
                "is_mask_display" to false
            )
            updateUserHeader()
            if (UserManager.isLoggedIn()) {
                mViewModel.loadHomeData()
                mViewModel.loadUserStatus()
            }
            mViewModel.loadMessages()
            floatIconManager.refresh()
        }
    }

    /**
     * Reloads messages and, when logged in, the home data; unlike setUserVisibleHint it does not
     * reload the user status.
     */
    override fun onVisible() {
        mViewModel.loadMessages()
        if (UserManager.isLoggedIn()) {
            mViewModel.loadHomeData()
        }
    }

    override fun trackHomeView() {
        SensorsAnalytics.trackEvent("mypage_view")
    }

    /**
     * Sets mBinding, which onViewCreated and every handler depend on, before the view is returned.
     */
    override fun createContentView(container: ViewGroup?): View {
        mBinding = MyPageBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }
}
