/*
 * Builds the personal "me" page: createView inflates the data binding, and onViewCreated obtains
 * MeViewModel, registers LiveData observers that copy its results into the binding, shifts the top
 * icons below the status bar, and subscribes to RxBus events. Loads are started from onResume,
 * setUserVisibleHint, refreshData and the logout event, and the observers render whatever arrives.
 * onClick routes each tapped view id to a navigation target and logs an analytics event, with many
 * targets gated behind AppApiProvider.checkLogin. The RxBus subscriptions live in viewDisposables
 * and are cleared in onDestroyView. StatusBarColorListener, attached to the scroll view, switches
 * the window status bar colour once the scroll offset passes a threshold.
 */
package com.gh.zqzs.view.me

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.OnClick
import butterknife.OnLongClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.core.account.AccountManager
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.core.utils.AnalyticsTracker
import com.gh.zqzs.core.utils.AppApiProvider
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.core.utils.DeviceUtils
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.NavigationUtils
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.core.utils.TimeUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.widget.guide.HollowGuideView
import com.gh.zqzs.common.widget.guide.HollowViewInfo
import com.gh.zqzs.data.UserInfo
import com.gh.zqzs.databinding.MeBinding
import com.gh.zqzs.view.floatwindow.FloatWindowView
import com.gh.zqzs.view.game.gamedetail.comment.CommentLevelHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

class MeFragment : BaseFragment() {

    /**
     * The flag is static, so it is shared by every MeFragment instance; updateGuideState sets it,
     * and setUserVisibleHint consumes it once and resets it to false.
     */
    companion object {
        private var shouldShowGuide = false

        /**
         * 更新是否显示指引
         */
        fun updateGuideState(status: Boolean) {
            shouldShowGuide = status
        }
    }

    object LevelBindingAdapter {
        @JvmStatic
        fun bindLevel(imageView: ImageView, level: Int) {
            CommentLevelHelper.setLevelIcon(level, imageView)
        }
    }

    /**
     * Both are lateinit: mBinding is assigned in createView and mViewModel in onViewCreated, and
     * reading either before its assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: MeViewModel
    lateinit var mBinding: MeBinding

    /**
     * Created lazily the first time a non-empty icon list arrives while the page is visible, then
     * reused; it is hidden when the list is empty or the page becomes invisible.
     */
    private var floatIconView: FloatWindowView? = null
    private val viewDisposables = CompositeDisposable()
    /**
     * Set when the save-money page is opened, so that onResume reloads the card once the user
     * returns, then cleared.
     */
    private var needRefreshSaveMoney = false
    /**
     * Starts at construction time; onResume compares it with the current time to skip reloading
     * sign-in status on the same day once the hint already shows a signed state.
     */
    private var lastSignCheckTime = System.currentTimeMillis()

    /**
     * 重置UI
     */
    private fun resetUi() {
        mBinding.setUser(UserInfo())
        mBinding.setUserLoaded(false)
        mBinding.setMessageCount("0")
        mBinding.setDarkSkin(false)
        mBinding.setShowPersonalCenterDot(false)
        mBinding.setShowMessageDot(false)
        RxBus.post(RxEvent.RxAction.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, false)
    }

    /**
     * Overlays a HollowGuideView on the window's decor view, so it covers the whole window
     * including the status bar, highlighting the voucher container and the save-money container,
     * each with its own drawable and vertical offset. Nothing in this fragment removes the
     * overlay.
     */
    private fun showGuide() {
        val guideView = HollowGuideView(requireContext())
        val voucher = HollowViewInfo(mBinding.llContainer1).apply {
            drawableId = R.drawable.ic_voucher_guide
            offsetY = 1
        }
        val saveMoney = HollowViewInfo(mBinding.saveMoneyContainer).apply {
            drawableId = R.drawable.ic_save_money_card_guide
            offsetY = 2
        }
        guideView.setHollowInfo(
                voucher,
                saveMoney)
        val contentView = requireActivity().window.decorView as ViewGroup
        contentView.addView(guideView)
    }

    private fun openSettings() {
        NavigationUtils.toSetting(context)
    }

    /**
     * The name comes from AccountManager only when logged in, otherwise a login prompt is shown;
     * the avatar is loaded in both cases from AccountManager.getUser().icon, rounded by 6.5dp
     * converted to pixels, with ic_pikaqiu as the placeholder.
     */
    fun updateUserInfo() {
        if (AccountManager.isLogin()) {
            mBinding.tvName.text = AccountManager.getUser().nickname
        } else {
            mBinding.tvName.text = "点击登录"
        }
        ImageLoader.loadRoundImage(context, AccountManager.getUser().icon, mBinding.ivAvatar, DensityUtils.dp2px(6.5f), R.drawable.ic_pikaqiu)
    }

    /**
     * Dispatches on view id; every branch that matches logs a "me_page_click" event labelled with
     * the tapped position. In branches wrapped in checkLogin only the navigation waits for the
     * login callback, and the event is logged regardless. An unmatched id does nothing.
     */
    @OnClick
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_wealth_level -> {
                // In armour mode the wealth-level badge and the level badge are inert: they
                // neither navigate nor log.
                if (!SpUtils.getBoolean("sp_key_armour_mode")) {
                    NavigationUtils.toWebPageFullScreen(
                            requireContext(),
                            "https://static.app.example/web/entrance/zhiyue/index")
                    AnalyticsTracker.logEvent(
                            "me_page_click",
                            "点击位置",
                            "指悦会员等级标志")
                }
            }
            R.id.tv_level -> {
                if (!SpUtils.getBoolean("sp_key_armour_mode")) {
                    NavigationUtils.toLevel(context)
                    AnalyticsTracker.logEvent(
                            "me_page_click",
                            "点击位置",
                            "经验等级标志")
                }
            }
            R.id.iv_member_symbol -> {
                NavigationUtils.toWebPage(context, "https://static.app.example/web/entrance/superVip")
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "超级会员标志")
            }
            R.id.vip_container -> {
                NavigationUtils.toWebPageFullScreen(
                        requireContext(),
                        "https://static.app.example/web/entrance/zhiyue/index")
                // vipRedDot is a nullable Boolean binding variable; comparing with true treats
                // null as false, so the clear call runs only when the dot is known to be shown.
                if (mBinding.vipRedDot == true) {
                    mViewModel.clearVipRedDot()
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "指悦会员入口")
            }
            R.id.iv_setting -> {
                openSettings()
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "设置icon")
            }
            R.id.container_sign_up -> {
                // If the fragment is detached, context is null and the whole login check is
                // skipped, but the analytics event below is still logged.
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        NavigationUtils.toSignIn(context)
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "签到按钮")
            }
            R.id.container_rebate -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        NavigationUtils.toApplyRebate(context)
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "申请返利icon")
            }
            R.id.container_my_game -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        NavigationUtils.toMyGame(context)
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "我的游戏icon")
            }
            R.id.container_my_dorsania -> {
                NavigationUtils.toGiftCenter(context)
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "礼包中心icon")
            }
            R.id.container_account_trade -> {
                NavigationUtils.toAccountTrade(context)
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "账号交易icon")
            }
            // Both feedback entries share this branch; feedback requires login first and then
            // AppApiProvider.checkPermission on this fragment before opening.
            R.id.container_feedback, R.id.container_armour_feedback -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        AppApiProvider.checkPermission(this@MeFragment) {
                            NavigationUtils.toFeedback(context)
                        }
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "意见反馈icon")
            }
            R.id.container_contact -> {
                NavigationUtils.toCustomerService(context)
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "客服中心icon")
            }
            R.id.container_recharge_history -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        NavigationUtils.toRechargeHistory(context)
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "充值记录icon")
            }
            R.id.container_rebate_history -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        NavigationUtils.toRebateHistory(context, false)
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "返利记录icon")
            }
            // The message center opens on the type currently reported by
            // mViewModel.getMessageType().
            R.id.btn_notice, R.id.container_armour_message -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        NavigationUtils.toMessageCenter(context, mViewModel.getMessageType())
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "消息中心icon")
            }
            R.id.tv_real_name_certification, R.id.tv_armour_real_name_certification -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        NavigationUtils.toRealNameAuth(context)
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "实名认证icon")

            }
            R.id.tv_recover_account -> {
                NavigationUtils.toRecoverAccount(context)
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "小号回收icon")
            }


            // Not logged in opens login; logged in outside armour mode opens user info; logged in
            // in armour mode navigates nowhere, but the event is still logged.
            R.id.iv_avatar, R.id.tv_name -> {
                if (!AccountManager.isLogin()) {
                    NavigationUtils.toLogin(context)
                } else if (!SpUtils.getBoolean("sp_key_armour_mode")) {
                    NavigationUtils.toUserInfo(context)
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "头像和昵称")
            }
            // Tapping invite hides the earn-money icon for good on this device: the preference key
            // is suffixed with the device id, and onViewCreated reads the same key with a default
            // of true.
            R.id.tv_invite -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        mBinding.setShowEarnMoneyIcon(false)
                        SpUtils.putBoolean("sp_key_is_show_earn_money_icon${DeviceUtils.getDeviceId()}",
                                false)
                        NavigationUtils.toInvite(context)
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "邀请好友icon")
            }
            R.id.tv_hof -> {
                NavigationUtils.toWebPageFullScreen(context, "https://static.app.example/web/entrance/hof")
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "名人堂icon")
            }
            R.id.ll_container1 -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        NavigationUtils.toVoucher(context)
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "代金券入口")
            }
            R.id.ll_container2 -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        // The sp_key_close_exchange_switch preference chooses which of the two
                        // points pages opens.
                        if (SpUtils.getBoolean("sp_key_close_exchange_switch")) {
                            NavigationUtils.toWebPage(context, "https://static.app.example/web/entrance/point/detail")
                        } else {
                            NavigationUtils.toWebPage(context, "https://static.app.example/web/entrance/exchangeCoin")
                        }
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "积分入口")
            }
            R.id.ll_container3 -> {
                context?.let {
                    AppApiProvider.checkLogin(it) {
                        NavigationUtils.toWebPage(context, "https://static.app.example/web/entrance/payCoin")
                    }
                }
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "指趣币入口")
            }
            R.id.save_money_container -> {
                // Set before navigating so that the next onResume reloads the save-money card.
                needRefreshSaveMoney = true
                NavigationUtils.toWebPageFullScreen(
                        requireContext(),
                        "https://static.app.example/web/entrance/save-money")
                AnalyticsTracker.logEvent(
                        "me_page_click",
                        "点击位置",
                        "省钱卡入口")
            }
        }
    }

    /**
     * Shows version name, channel and flavor in a toast; returning true marks the long press as
     * consumed.
     */
    @OnLongClick
    fun onLongClick(view: View): Boolean {
        ToastUtils.show("版本号：${DeviceUtils.getVersionName(context)}" +
                "\n渠道号：${App.getChannel()}" +
                "\nFlavor：publish")
        return true
    }

    override fun onResume() {
        super.onResume()
        // && binds tighter than ||, so this reads (hint is not "签到" and still the same day) or
        // logged out. Logged in with a signed hint earlier today skips the reload; logged in with
        // hint "签到" reloads on every resume; after midnight it reloads and stamps the new time;
        // logged out resets the sign-in visuals without loading.
        if (mBinding.signInHint.text.toString() != "签到" &&
                TimeUtils.isSameDay(lastSignCheckTime, System.currentTimeMillis()) ||
                !AccountManager.isLogin()) {
            if (!AccountManager.isLogin()) {
                mBinding.signInHint.text = "签到"
                mBinding.containerSignUp.setBackgroundResource(R.drawable.seletor_bg_signup)
                mBinding.ivSignTag.setImageResource(R.drawable.ic_sign_tag_coin)
            }
        } else {
            mViewModel.loadSignInStatus()
            lastSignCheckTime = System.currentTimeMillis()
        }
        // The name and avatar are refreshed on every resume, while user info and message count are
        // fetched only for a logged-in account.
        updateUserInfo()
        if (AccountManager.isLogin()) {
            mViewModel.loadUserInfo()
            mViewModel.loadMessageCount()
        }
        if (needRefreshSaveMoney) {
            mViewModel.loadSaveMoneyCard()
            needRefreshSaveMoney = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives view
        // recreation; observers use viewLifecycleOwner so they are removed with the view and not
        // registered twice.
        mViewModel = ViewModelProvider(this).get(MeViewModel::class.java)

        // 签到数据
        mViewModel.getSignInStatus().observe(viewLifecycleOwner, Observer { signInStatus ->
            if (signInStatus.isSigned) {
                mBinding.signInHint.text = "已签到"
                mBinding.containerSignUp.background = ContextCompat.getDrawable(requireContext(),
                        R.drawable.shap_haved_signed)
                mBinding.ivSignTag.setImageResource(R.drawable.ic_haved_sign)
            } else {
                mBinding.signInHint.text = "签到"
                mBinding.containerSignUp.background = ContextCompat.getDrawable(requireContext(),
                        R.drawable.seletor_bg_signup)
                mBinding.ivSignTag.setImageResource(R.drawable.ic_sign_tag_coin)
            }
        })

        // 用户信息数据
        mViewModel.getUserInfo().observe(viewLifecycleOwner, Observer { userInfo ->
            mBinding.setUser(userInfo)
            // The personal-center dot appears only while sp_key_has_open_personal_center is false
            // and the profile is incomplete: default avatar, empty birthday or empty sex.
            mBinding.setShowPersonalCenterDot(!SpUtils.getBoolean("sp_key_has_open_personal_center") &&
                    (userInfo.isDefaultAvatar ||
                            userInfo.birthday.isNullOrEmpty() || userInfo.sex.isNullOrEmpty()))
            // A null memberInfo leaves the member symbol as it was; non-members get the image
            // cleared.
            userInfo.memberInfo?.let {
                if (it.isMember) {
                    mBinding.ivMemberSymbol.setImageResource(R.drawable.ic_is_member)
                } else {
                    mBinding.ivMemberSymbol.setImageDrawable(null)
                }
            }
            mBinding.setUserLoaded(true)
        })
        mViewModel.getDarkSkin().observe(viewLifecycleOwner, Observer {
            mBinding.setDarkSkin(it)
        })
        mViewModel.getLightSkin().observe(viewLifecycleOwner, Observer {
            mBinding.setLightSkin(it)
        })

        mViewModel.getMessageCount().observe(viewLifecycleOwner, Observer {
            mBinding.setMessageCount(it)
        })

        mViewModel.getShowMessageDot().observe(viewLifecycleOwner, Observer {
            mBinding.setShowMessageDot(it)
        })

        // A blank id means no notice. The dialog callback maps the notice type to a detail page,
        // and unknown types do nothing; the notice is marked shown as soon as the dialog opens,
        // not when it is tapped.
        mViewModel.getVipNotice().observe(viewLifecycleOwner, Observer {
            if (it.id.isNotBlank()) {
                DialogUtils.showVipNoticeDialog(requireContext(), it) {
                    when (it.type) {
                        "member_day" -> {
                            NavigationUtils.toWebPageFullScreen(context,
                                    "https://static.app.example/web/entrance/zhiyue/detail?path=member-day")
                        }
                        "upgrade" -> {
                            NavigationUtils.toWebPageFullScreen(context,
                                    "https://static.app.example/web/entrance/zhiyue/detail?path=upgrade-reward")
                        }
                        "customer_service" -> {
                            NavigationUtils.toWebPageFullScreen(context,
                                    "https://static.app.example/web/entrance/zhiyue/detail?path=vip-custom")
                        }
                        "birthday" -> {
                            NavigationUtils.toWebPageFullScreen(context,
                                    "https://static.app.example/web/entrance/zhiyue/detail?path=birthday-privilege")
                        }
                        else -> {

                        }
                    }
                }
                mViewModel.markVipNoticeShown(it.id)
            }
        })

        // 消息红点是否显示
        mViewModel.getShowNoticeRedDot().observe(viewLifecycleOwner, Observer {
            mBinding.noticeRedDot.visibility = if (it) View.VISIBLE else View.GONE
        })

        mViewModel.getSaveMoneyCard().observe(viewLifecycleOwner, Observer {
            mBinding.setSaveMoneyTitle(it.title)
            // "effective" shows the total saved, "expired" shows the total plus a renew hint, and
            // "no" lists at most the first two recharge proportions, each amount divided by 100.
            // For three entries where the first is 1000/100, it formats 10 and 1, appends a comma
            // only after index 0 when the list has more than one entry, and drops the third. A
            // null list or any other status yields an empty string.
            val str = when (it.status) {
                "effective" -> getString(R.string.total_save_money).format(it.savedMoney)
                "expired" -> getString(R.string.total_save_money_and_renew).format(it.savedMoney)
                "no" -> {
                    it.rechargeProportions?.let { list ->
                        list.subList(0, minOf(2, list.size)).foldIndexed("") { i, subAcc, rechargeProportion ->
                            subAcc +
                                    getString(R.string.recharge_proportion).format(
                                            rechargeProportion.rechargeAmount / 100,
                                            rechargeProportion.discountAmount / 100) +
                                    if (i == 0 && list.size > 1) "，" else ""
                        }
                    } ?: ""
                }
                else -> ""
            }
            mBinding.tvSavaMoneyCardTips.text = str
        })

        // Emissions are ignored while the page is not visible; otherwise the icons are rebuilt
        // from scratch with removeAllIcons and then added with the page track and the "我的" label.
        mViewModel.floatIcons.observe(viewLifecycleOwner, Observer {
            if (userVisibleHint) {
                if (it.isNotEmpty()) {
                    if (floatIconView == null) {
                        floatIconView = FloatWindowView(requireContext())
                        floatIconView?.tag = 3
                    }
                    floatIconView?.removeAllIcons()
                    it.forEach { icon ->
                        floatIconView?.addIcon(icon, getPageTrack(), "我的")
                    }
                } else {
                    floatIconView?.hide()
                }
            }
        })

        // Initial card load; later loads come from resume, visibility, refresh and logout.
        mViewModel.loadSaveMoneyCard()
        // The settings icon and the notice button are pushed down by the status bar height, and
        // the settings red dot by that height plus 6dp, so they sit below a transparent status
        // bar.
        val starline =mBinding.ivSetting.layoutParams as ViewGroup.MarginLayoutParams
        starline.topMargin = DensityUtils.getStatusBarHeight(resources)
        val vip_container = mBinding.settingRedDot.layoutParams  as ViewGroup.MarginLayoutParams
        vip_container.topMargin  = DensityUtils.getStatusBarHeight(resources) + AppApiProvider.dpToPx(6)
        mBinding.ivSetting.layoutParams = starline
        mBinding.btnNotice.layoutParams = (mBinding.btnNotice.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = DensityUtils.getStatusBarHeight(resources)
        }
        mBinding.settingRedDot.layoutParams = vip_container
        // 是否在盔甲模式
        mBinding.setArmourMode(SpUtils.getBoolean("sp_key_armour_mode"))
        mBinding.setShowEarnMoneyIcon(SpUtils.getBooleanWithDefault("sp_key_is_show_earn_money_icon" + DeviceUtils.getDeviceId(), true))
        // 是否显示设置小红点
        if (App.getUpdateInfo() != null) {
            mBinding.setShowSettingRedDot(true)
        }

        // The threshold is 78dp minus the status bar height; at density 3 with a 72px status bar
        // that is 234 - 72 = 162px.
        val thresHold = DensityUtils.dp2px(78f) - DensityUtils.getStatusBarHeight(resources)

        mBinding.scrollView.setOnScrollListener(StatusBarColorListener(thresHold, this@MeFragment, starline, vip_container))

        // Subscriptions are added to a view-scoped disposable container, so their lifetime
        // follows this view.
        viewDisposables
                .add(RxBus.toObservable(
                        RxEvent.RxAction.ACTION_SHOW_SETTING_RED_DOT,
                        RxEvent::class.java)
                        .subscribe(Consumer<RxEvent<*>> {
                            // 是否显示设置小红点
                            mBinding.setShowSettingRedDot(true)
                        }))

        // 登出刷新
        viewDisposables
                .add(RxBus.toObservable(RxEvent.RxAction.ACTION_LOGOUT, RxEvent::class.java).subscribe(Consumer {
                    // On logout the UI is reset, the logged-out name and avatar are shown, and the
                    // card and the "my" float icons are reloaded.
                    resetUi()
                    updateUserInfo()
                    mViewModel.loadSaveMoneyCard()
                    mViewModel.loadFloatIcons("my", "", "")
                }))
    }

    /**
     * On becoming visible with a logged-in account it reloads user info and message count, then
     * either shows the pending guide once (skipping the VIP notice this time) or loads the VIP
     * notice. The name, float icons and card refresh regardless of login; on becoming hidden the
     * float icons are hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            if (AccountManager.isLogin()) {
                mViewModel.loadUserInfo()
                mViewModel.loadMessageCount()
                if (shouldShowGuide) {
                    showGuide()
                    shouldShowGuide = false
                } else {
                    mViewModel.loadVipNotice()
                }
            }
            updateUserInfo()
            mViewModel.loadFloatIcons("my", "", "")
            mViewModel.loadSaveMoneyCard()
        } else {
            if (floatIconView != null) {
                floatIconView?.hide()
            }
        }
    }


    /**
     * Reloads the save-money card, and user info only when logged in.
     */
    override fun refreshData() {
        mViewModel.loadSaveMoneyCard()
        if (AccountManager.isLogin()) {
            mViewModel.loadUserInfo()
        }
    }

    /**
     * Inflated with a null parent and attachToParent false; the caller is responsible for
     * attaching the returned root.
     */
    override fun createView(): View {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_me, null, false)
        return mBinding.root
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so the next
     * onViewCreated can add to it again.
     */
    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

}

/**
 * Implements Function1<Int, Unit> so it can be handed to the scroll view as its scroll callback,
 * which passes the scroll offset to invoke.
 */
private class StatusBarColorListener(private val threshold: Int,
                                     private val fragment: MeFragment,
                                     private val params: ViewGroup.MarginLayoutParams,
                                     private val params1: ViewGroup.MarginLayoutParams) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        applyStatusBarColor(p1)
    }

    /**
     * Window.statusBarColor needs API 21, hence the Lollipop check. With a threshold of 162, a
     * scroll of 200 sets the blue theme colour, while exactly 162 stays transparent because the
     * comparison is strict.
     */
    fun applyStatusBarColor(scrollY: Int) {
        // 根据滚动距离改变状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (scrollY > threshold) {
                fragment.requireActivity().window.statusBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.colorBlueTheme)
            } else {
                fragment.requireActivity().window.statusBarColor = Color.TRANSPARENT
            }
        }
    }
}
