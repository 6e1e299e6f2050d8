/*
 * Hosts the game home screen's view pager and runs a chain of startup dialogs, most steps handing
 * off to the next when skipped or closed. Each loading-state emission starts the chain with the
 * update dialog, then the first-time gift dialog, server-sent pop-ups, the activity dialog, the
 * fast-login screen and finally the reservation reminder. Most steps record a shown flag in
 * SPUtils keyed by an id, often with a day-start timestamp appended, so they appear once ever or
 * once a day. A login-success event on RxBus also triggers the reservation reminder, outside the
 * chain.
 */
package com.gh.zqzs.view.game

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.elnebex.sdk.util.TimeUtils
import com.beieryouxi.zqyxh.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gh.zqzs.App
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.network.GlideApp
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PageUtils
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.common.view.BaseFragment
import app.model2.AccountInfo
import com.gh.zqzs.data.PageTrack
import app.model2.PopUp
import com.gh.zqzs.view.game.selected.SelectedGameListFragment
import com.gh.zqzs.view.me.setting.DownloadDialog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MainGameFragment : BaseFragment(), Injectable {

    @BindView(R.id.viewPage)
    lateinit var viewPager: ViewPager

    @Inject
    lateinit var factory: ViewModelProviderFactory<MainGameViewModel>

    /**
     * Set once the gift dialog is shown by this fragment instance, so checkFastLogin later skips
     * opening fast login.
     */
    private var hasShownDorsania = false

    /**
     * Created in onViewCreated for each view and disposed in onDestroyView.
     */
    private var loginDisposable: Disposable? = null

    /**
     * Held by the fragment rather than its view, so it outlives view recreation; initViewPager
     * only fills it when empty.
     */
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Read by position in getPageTitle; only the first entry is used while mFragmentList holds a
     * single page.
     */
    private val titleList = arrayListOf("精选", "新游", "分类", "排行榜")

    private lateinit var mViewModel: MainGameViewModel

    override fun createLayoutView(): View {
        return inflateLayout(R.layout.fragment_main_game)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // factory must already be set when this runs, since the view model is built from it here,
        // before onViewCreated registers observers.
        mViewModel = ViewModelProvider(this, factory).get(MainGameViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted to the view's queue with a 500 ms delay rather than run inline.
        view.postDelayed({
            mViewModel.refreshInstalledGames()
        }, 500L)

        // The emitted value is ignored; every emission restarts the chain from showUpdateDialog.
        mViewModel.getLoadingState().observe(viewLifecycleOwner, Observer {
            showUpdateDialog()
        })
        // Shows the reservation reminder after each login success, independent of the startup
        // chain.
        loginDisposable = RxBus.getDefault().toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).subscribe(Consumer { showReservationDialog() })

        initViewPager()
    }

    override fun onDestroyView() {
        // Disposing here stops an old view's subscription from firing and keeps a recreated view
        // from stacking a second subscription.
        loginDisposable?.dispose()
        loginDisposable = null
        super.onDestroyView()
    }

    private fun showActivityDialog() {
        // Falls through to checkFastLogin when the activity is off, the time is outside the
        // period, or today's flag is set; if shown, the activity dialog ends the chain.
        if (!mViewModel.getActivityOn() || !isInActivityPeriod() || SPUtils.getBooleanOrDefault(getActivityPopupKey(), false)) {
            checkFastLogin()
            return
        }
        // Written before showing, so the dialog appears at most once per day key from
        // getActivityPopupKey.
        SPUtils.putBoolean2(getActivityPopupKey(), true)
        // Declared before assignment so the click lambda can dismiss the dialog that
        // showActivityDialog returns.
        var dialog: Dialog? = null
        dialog = DialogUtils.showActivityDialog(requireContext()) {
            IntentUtils.openWebView(context, "https://static.example/v3d5/index.html#/springCharge")
            dialog?.dismiss()
        }
    }

    private fun checkFastLogin() {
        App.setLaunchData(null)
        val allLoginInfos: List<AccountInfo> = TokenUtils.getAccounts()
        val validLoginInfos = ArrayList<AccountInfo>()
        // An account counts as valid when expire exceeds TimeUtils.getTime; e.g. with time 150,
        // expire 200 is valid and expire 150 is not.
        val time = TimeUtils.getTime(context)
        if (allLoginInfos.size > 0) {
            for (account in allLoginInfos) {
                if (account.expire > time) {
                    validLoginInfos.add(account)
                }
            }
        }

        // Fast login opens only if it never opened before, the gift dialog was not shown here, no
        // user is logged in and at least one saved account is unexpired; otherwise the chain moves
        // to the reservation reminder.
        if (SPUtils.getBoolean2("sp_key_has_open_fast_login")
                || hasShownDorsania
                || UserManager.instance.isLoggedIn()
                || validLoginInfos.size <= 0) {
            showReservationDialog()
            return
        }
        // The one-time flag is set inside the delayed block, and only if a context still exists
        // after one second, so a detached fragment does not use up fast login.
        requireView().postDelayed({
            context?.let {
                SPUtils.putBoolean2("sp_key_has_open_fast_login", true)
                IntentUtils.openFastLogin(it)
            }
        }, 1000)
    }

    private fun showFirstDorsaniaDialog() {
        // The gift dialog is skipped when any saved account has this gameId or the dialog was
        // shown before; the chain then continues with checkPopUp.
        val loginInfos = TokenUtils.getAccounts()
        var isExist = false
        for (accountInfo in loginInfos) {
            if (accountInfo.gameId == "5b8e4b6de1aad351e97ff3f4") {
                isExist = true
                break
            }
        }
        if (SPUtils.getBoolean2("sp_key_has_show_first_dorsania") || isExist) {
            checkPopUp()
            return
        }
        SPUtils.putBoolean2("sp_key_has_show_first_dorsania", true)

        hasShownDorsania = true
        // Assigned after the handler is built; the handler first reads it when sendEmptyMessage
        // starts it at the end of this method.
        var imageView: ImageView? = null
        // Blinks the gift image until the dialog is closed
        @SuppressLint("HandlerLeak")
        val handler = object : Handler() {
            // Toggles the gift image between VISIBLE and GONE and reschedules itself every 250 ms,
            // blinking until a button clears the pending messages.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                imageView!!.visibility = if (imageView!!.visibility == View.GONE) View.VISIBLE else View.GONE
                sendEmptyMessageDelayed(0, 250)
            }
        }

        val dialog = Dialog(context, R.style.TransparentDialog)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_first_dorsania, null)
        imageView = dialogView.findViewById(R.id.iv_receive_dorsania)
        val receiveBtn = dialogView.findViewById<TextView>(R.id.btn_receive)
        // Receiving stops the blinking and opens the coin page; unlike closing, it does not
        // continue to checkPopUp.
        receiveBtn.setOnClickListener {
            dialog.dismiss()
            handler.removeCallbacksAndMessages(null)
            IntentUtils.openMainWithData(context, "coin_page")
            MtaHelper.onEvent("首次登录礼包事件", "首次登录礼包弹窗_点击", "领取")
        }
        val closeBtn = dialogView.findViewById<TextView>(R.id.btn_close)
        closeBtn.setOnClickListener {
            dialog.dismiss()
            handler.removeCallbacksAndMessages(null)
            checkPopUp()
            MtaHelper.onEvent("首次登录礼包事件", "首次登录礼包弹窗_点击", "关闭")
        }
        // Not cancelable, so only the two buttons close it and stop the handler.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        dialog.show()
        MtaHelper.onEvent("首次登录礼包事件", "首次登录礼包弹窗_弹出", "次数")
        handler.sendEmptyMessage(0)
    }

    private fun checkPopUp() {
        val existPopUp = App.getPopUpList()

        // A null or empty pop-up list goes straight to the activity dialog.
        if (existPopUp == null || existPopUp.isEmpty()) {
            showActivityDialog()
        } else {
            showPopUp()
        }
    }

    private fun showPopUp() {
        // Pop-ups are bucketed by frequency; any frequency other than once, daily or always is
        // dropped.
        val onceMoreThan = ArrayList<PopUp>()
        val onceOneTime = ArrayList<PopUp>()
        val eachTime = ArrayList<PopUp>()

        App.getPopUpList()?.forEach {
            if (it.frequency == "once") {
                onceMoreThan.add(it)
            }

            if (it.frequency == "daily") {
                onceOneTime.add(it)
            }

            if (it.frequency == "always") {
                eachTime.add(it)
            }
        }

        var popUpData: PopUp? = null

        // Buckets are tried in order once, daily, always; sorting by createdTime then reversing
        // gives newest first, e.g. once pop-ups A (created 5, already flagged) and B (created 3)
        // order as A, B and B is picked.
        if (onceMoreThan.isNotEmpty()) {
            if (onceMoreThan.size > 1) {
                onceMoreThan.sortBy { it.createdTime }
            }
            onceMoreThan.reverse()
            for (item in onceMoreThan) {
                if (!SPUtils.getBoolean2(item.id)) {
                    popUpData = item
                    break
                }
            }
        }

        if (popUpData == null && onceOneTime.isNotEmpty()) {
            if (onceOneTime.size > 1) {
                onceOneTime.sortBy { it.createdTime }
            }
            onceOneTime.reverse()

            for (item in onceOneTime) {
                // The daily key is the id plus today's day-start millis, so it stops matching the
                // next day; e.g. id p7 with day start 1000 gives key p71000.
                if (!SPUtils.getBoolean2(item.id + com.gh.zqzs.common.util.TimeUtils.instance.getDayStartMillis(System.currentTimeMillis()).toString())) {
                    popUpData = item
                    break
                }
            }
        }

        if (popUpData == null && eachTime.isNotEmpty()) {
            if (eachTime.size > 1) {
                eachTime.sortBy { it.createdTime }
            }
            eachTime.reverse()

            // Always pop-ups keep no flag; the newest one is taken every time.
            for (item in eachTime) {
                popUpData = item
                break
            }
        }

        // With no eligible pop-up the chain continues to the activity dialog.
        if (popUpData == null) {
            showActivityDialog()
            return
        }

        val pageArgs: PageTrack = pageTrack.merge("首页-启动弹窗")

        // Flags are written before the dialog appears, so the pop-up counts as seen even if the
        // app closes while it is open.
        if (popUpData.frequency.equals("once")) {
            SPUtils.putBoolean2(popUpData.id, true)
        }

        if (popUpData.frequency.equals("daily")) {
            SPUtils.putBoolean2(popUpData.id + com.gh.zqzs.common.util.TimeUtils.instance.getDayStartMillis(System.currentTimeMillis()).toString(), true)
        }

        when (popUpData.popUpType) {
            "have_image" -> {
                var dialog: Dialog? = null
                // The first lambda continues the chain to the activity dialog; the second opens
                // the pop-up's target page and dismisses.
                dialog = DialogUtils.showPictureDialog(requireContext(), {
                    showActivityDialog()
                }) {
                    PageUtils.openPage(requireContext(), popUpData.type, popUpData.href, popUpData.name, popUpData.showType, popUpData.href, popUpData.name, pageArgs)
                    dialog?.dismiss()
                }

                // The image loads into the dialog's iv_activity view, so the dialog returned above
                // must be non-null here.
                GlideApp.with(requireContext())
                        .load(popUpData.image)
                        .transition(DrawableTransitionOptions().e())
                        .M0()
                        .into(dialog!!.findViewById<ImageView>(R.id.iv_activity))
            }

            "no_image" -> {
                // Text-only pop-up: the first callback continues to the activity dialog, the
                // second opens the target page.
                DialogUtils.showNonCancelableAlertDialog(requireContext(),
                        popUpData.title,
                        popUpData.content,
                        popUpData.leftButton,
                        popUpData.rightButton,
                        {
                            showActivityDialog()
                        },
                        {
                            PageUtils.openPage(requireContext(), popUpData.type, popUpData.href, popUpData.name, popUpData.showType, popUpData.href, popUpData.name, pageArgs)
                        })
            }

        }
    }

    private fun showReservationDialog() {
        // Runs only for a logged-in user and after loadVoucher calls back; the reminder shows only
        // while the fragment is visible to the user with a non-zero reservation count, and that
        // game's flag is written first.
        if (UserManager.instance.isLoggedIn()) {
            mViewModel.loadVoucher {
                if (userVisibleHint && ReservationUtils.getReservationCount() != 0) {
                    val reservationGame = ReservationUtils.getReservationGame()
                    reservationGame?.let {
                        SPUtils.putBoolean2("reservation_${it.id}", true)
                        DialogUtils.showReservationNotificationDialog(requireContext(), it)
                    }
                }
            }
        }
    }

    private fun showUpdateDialog() {
        val updateBundleEntity = App.getUpdateRule()
        // Without an update rule the chain goes straight to the gift dialog.
        if (updateBundleEntity == null) {
            showFirstDorsaniaDialog()
        } else {
            // each_time always shows; once_a_day shows only if today's key (id plus day-start
            // millis) is unset; any other frequency skips to the gift dialog. The key is written
            // whenever the dialog shows.
            if (updateBundleEntity.popupFrequency == "each_time" || (updateBundleEntity.popupFrequency == "once_a_day" && !SPUtils.getBoolean2(updateBundleEntity.id + com.gh.zqzs.common.util.TimeUtils.instance.getDayStartMillis(System.currentTimeMillis()).toString()))) {
                SPUtils.putBoolean2(updateBundleEntity.id + com.gh.zqzs.common.util.TimeUtils.instance.getDayStartMillis(System.currentTimeMillis()).toString(), true)
                // The first callback opens DownloadDialog for newApp; the second exits the app
                // when forceAttribute is force, otherwise continues to the gift dialog.
                DialogUtils.showUpdateDialog(this, updateBundleEntity, {
                    DownloadDialog(this, requireContext(), updateBundleEntity.newApp)
                }, {
                    if ("force" == updateBundleEntity.forceAttribute) {
                        App.getInstance().exitApp()
                    } else {
                        showFirstDorsaniaDialog()
                    }
                })
            } else {
                showFirstDorsaniaDialog()
            }
        }
    }

    private fun getActivityPopupKey(): String {
        // Built from the day start of TimeUtils.getTime, so the key changes daily; the pop-up keys
        // use System.currentTimeMillis instead.
        return com.gh.zqzs.common.util.TimeUtils.instance.getDayStartMillis(TimeUtils.getTime(context)).toString() + "activity_popup_has_show"
    }

    private fun initViewPager() {
        val gameViewPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return mFragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titleList[position]
            }
        }

        // mFragmentList outlives the view, so this guard keeps a single SelectedGameListFragment
        // across view recreations.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(SelectedGameListFragment())
        }
        viewPager.adapter = gameViewPagerAdapter
        // Keeps every page alive offscreen instead of recreating it on swipe.
        viewPager.offscreenPageLimit = mFragmentList.size
    }

    fun refreshSelectedGames() {
        // The size check avoids indexing before initViewPager adds the page; index 0 must be a
        // SelectedGameListFragment or the cast fails.
        if (mFragmentList.size != 0) {
            (mFragmentList[0] as SelectedGameListFragment).startSearchHintAnimation()
        }
    }

    fun updateSelectedGames() {
        // Same guard and cast as refreshSelectedGames.
        if (mFragmentList.size != 0) {
            (mFragmentList[0] as SelectedGameListFragment).postToolbarUpdate()
        }
    }

    private fun isInActivityPeriod(): Boolean {
        val time = TimeUtils.getTime(context)
        // Inclusive range check against fixed bounds, in the same units that TimeUtils.getTime
        // returns.
        return time in 1592841600..1593273599
    }

}
