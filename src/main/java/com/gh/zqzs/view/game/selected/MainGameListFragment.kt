/*
 * Runs the home game list screen. It builds a paged list of topics and adds a search bar whose
 * hint rotates, download and notice red dots, video pausing while scrolling, and permission and
 * device-id setup. An update event from RxBus starts a chain of startup dialogs: the app update
 * dialog, then one startup pop-up, then fast login, then the reservation prompt. Each step either
 * shows its dialog or passes control to the next step. The hint observer and the animation
 * listeners share searchHints and hintIndex. The scroll listener reads recyclerTop and
 * screenHeight, which are captured after layout, together with the shared
 * VideoGameHolder.playingPosition.
 */
package com.gh.zqzs.view.game.selected

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import cn.jzvd.Jzvd

import com.beieryouxi.zqyxh.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gh.zqzs.App
import ui.list.BaseListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download_refactor.DownloadManager
import com.gh.zqzs.common.network.GlideApp
import com.gh.zqzs.core.account.BoxAccountHelper
import com.gh.zqzs.core.device.info.DeviceIdHelper
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.core.permission.IPermissionResult
import com.gh.zqzs.core.preference.NPreferences
import com.gh.zqzs.core.util.AccountHelper
import com.gh.zqzs.core.util.ConfirmDialogHelper
import com.gh.zqzs.core.util.DateHelper
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.GameNavigator
import com.gh.zqzs.core.util.NoviceGuideHelper
import com.gh.zqzs.common.util.PermissionHelper
import com.gh.zqzs.core.util.PopUpHelper
import com.gh.zqzs.core.util.ReservationHelper
import com.gh.zqzs.core.util.ScreenUtil
import com.gh.zqzs.core.util.SearchNavigator
import com.gh.zqzs.core.util.SpHelper
import app.model2.AccountInfo
import app.model2.PopUp
import com.gh.zqzs.data.Topic
import com.gh.zqzs.databinding.FragmentMainGameBinding
import com.gh.zqzs.view.game.holder.VideoGameHolder
import com.gh.zqzs.view.me.setting.UpdateAppDialog
import com.elnebex.sdk.util.TimeUtils

import lib.app.AppManager
import lib.gid.Gid
import app.device.GidCallback

/**
 * A paged list screen that maps Topic pages to MainGameItem rows. It also takes the result of the
 * storage and device permission request through IPermissionResult.
 */
class MainGameListFragment : ListFragment<Topic, MainGameItem>(), IPermissionResult {

    private lateinit var mBinding: FragmentMainGameBinding
    private lateinit var mViewModel: MainGameViewModel
    private lateinit var mAdapter: MainGameListAdapter

    /**
     * Replaced whenever NPreferences emits a new hint list. The fade listener reads it by
     * hintIndex.
     */
    private val searchHints = ArrayList<String>()
    /**
     * Set just before the app's system settings page is opened. onResume clears it and requests
     * permissions again, so the request is repeated once after the user returns.
     */
    private var needPermissionSettings = false
    /**
     * Index of the next hint to show. It is wrapped back to 0 when it passes the end of
     * searchHints.
     */
    private var hintIndex = 0

    /**
     * The fade-out step of the hint animation. It is lateinit, so the hint observer and the scale
     * listener check isInitialized before touching it.
     */
    private lateinit var mAlphaAnimation: AlphaAnimation

    override fun getPageName(): String {
        return getString(R.string.activity_main_home_page)
    }


    /**
     * createAdapter passes mViewModel to the adapter, so this method must run before
     * createAdapter.
     */
    override fun createViewModel(): ListViewModel<Topic, MainGameItem> {
        mViewModel = ViewModelProvider(this).get(MainGameViewModel::class.java)
        return mViewModel
    }

    override fun createAdapter(): BaseListAdapter<MainGameItem> {
        mAdapter = MainGameListAdapter(this, mViewModel)
        return mAdapter
    }

    /**
     * Download tasks are refreshed together with the list, so the download states shown match
     * after a pull to refresh.
     */
    override fun onRefresh() {
        super.onRefresh()
        DownloadManager.refreshTasks()
    }

    override fun createContentView(): View {
        mBinding = FragmentMainGameBinding.inflate(layoutInflater)
        return mBinding.root
    }

    @OnClick(value = [R.id.container_search, R.id.btn_download, R.id.btn_notice])
    fun onClick(view: View) {
        when (view.id) {
            R.id.container_search -> {
                // The hint currently shown in the bar is passed to the search page as its default
                // keyword.
                GameNavigator.openSearch(context, false, mBinding.etSearch.hint.toString(),
                        getPageTrack().merge("首页-工具栏"))
                EventTracker.logEvent("click_enter_search_page_event",
                        "位置", "首页")
            }

            // Passes 1 when nothing is downloading and there are unread completed downloads,
            // otherwise 0. This is the same condition that shows the small red dot in
            // updateDownloadRedDot.
            R.id.btn_download -> GameNavigator.openDownload(context, if (DownloadManager.getDownloadingCount() == 0 && DownloadManager.hasUnreadCompleted()) 1 else 0,
                    getPageTrack().merge("首页-工具栏"))

            R.id.btn_notice -> {
                context?.let {
                    // The notice page opens only from the callback of ConfirmDialogHelper.check,
                    // never directly.
                    ConfirmDialogHelper.check(it) {
                        GameNavigator.openNotice(context, mViewModel.getNoticeInfo())
                    }
                }
            }
        }
    }

    /**
     * mViewModel is lateinit and is read right after super.onCreate. The base class must therefore
     * have called createViewModel by this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel.loadNoticeStatus()

        DownloadManager.refreshTasks()
    }


    /**
     * Video playback is paused along with the adapter whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        (getListAdapter() as MainGameListAdapter).onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        (getListAdapter() as MainGameListAdapter).onResume()
        // Consumed once, so returning from the settings page triggers exactly one new permission
        // request.
        if (needPermissionSettings) {
            needPermissionSettings = false
            recheckPermissions()
        }
        Jzvd.goOnPlayOnResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is cleared before the dialog opens, so the first-launch dialog appears only
        // once. One button refreshes the list and the other starts the permission request. On
        // later launches the refresh is delayed by 500 ms instead.
        if (SpHelper.getBoolean("sp_key_first_launcher", true)) {
            SpHelper.putBoolean("sp_key_first_launcher", false)
            DialogHelper.showFirstLaunchDialog(requireContext(), {
                mViewModel.refreshData()
            }, {
                recheckPermissions()
            })
        } else {
            view.postDelayed({ mViewModel.refreshData() }, 500)
        }

        // The device id is requested here only when storage permissions are already granted.
        // Otherwise it follows from onPermissionResult.
        if (PermissionHelper.hasPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))) {
            requestDeviceId()
        }


        // The update event is the entry to the startup chain: checkAppUpdate, then
        // showStartupPopUps, then showPopUps or checkFastLogin, then showReservationPrompt.
        mViewModel.getDisposable().c(RxBus.observe(RxEvent.Type.ACTION_POPUP_UPDATE_DIALOG, RxEvent::class.java).O { checkAppUpdate() })
        // After a login, the reservation prompt is shown and the notice red dot is reloaded,
        // because both depend on the account.
        mViewModel.getDisposable().c(RxBus.observe(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java).O {
            showReservationPrompt()
            mViewModel.loadNoticeStatus()
        })


        NPreferences.getSearchHints().observe(viewLifecycleOwner, Observer<List<String>> { hints ->

            hints?.let {
                // Hints replace the previous rotation list on each emission, and the previous
                // animation chain is stopped before a new one starts.
                searchHints.clear()
                searchHints.addAll(it)
            }
            if (this@MainGameListFragment::mAlphaAnimation.isInitialized) {
                mAlphaAnimation.setAnimationListener(null)
            }
            startHintAnimation()

        })

        // The emitted value is ignored. The dots are recomputed from DownloadManager on each
        // emission.
        mViewModel.getDownloadRedDot().observe(viewLifecycleOwner, Observer<Boolean> { updateDownloadRedDot() })
        mViewModel.getNoticeRedDot().observe(viewLifecycleOwner, Observer<Boolean> {
            // Assumes the notice LiveData never emits null, because it is unwrapped with !!.
            mBinding.noticeRedDot.visibility = if (it!!) View.VISIBLE else View.GONE
        })

        setupScrollListener()

    }


    /**
     * The post waits until the list is laid out, so getLocationOnScreen returns its real top. That
     * top and the screen height use the same screen coordinates as the player positions compared
     * in onScrolled.
     */
    private fun setupScrollListener() {
        getRecyclerView().post(Runnable {
            val location = IntArray(2)
            getRecyclerView().getLocationOnScreen(location)
            recyclerTop = location[1]
            screenHeight = ScreenUtil.getScreenHeight(App.getApp())
        })

        // Pauses the playing video once more than half of it has scrolled out of view
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A playingPosition of -1 means no video is playing, and the check is skipped.
                if (VideoGameHolder.playingPosition >= 0) {
                    // findViewByPosition returns null once the playing row is detached, in which
                    // case nothing is done.
                    val player = recyclerView.layoutManager?.findViewByPosition(VideoGameHolder.playingPosition)?.findViewById<Jzvd>(R.id.video_view)
                    player?.let {
                        val playerTop = IntArray(2).apply {
                            it.getLocationOnScreen(this)
                        }[1]

                        val playerBottom = IntArray(2).apply {
                            it.getLocationOnScreen(this)
                        }[1] + player.height

                        // For dy > 0 the content moves up, so the player leaves past the list's
                        // top. Example: recyclerTop is 200, playerTop is 50 and the height is 240.
                        // Then 150 > 120, so the video is paused.
                        if (dy > 0) {
                            if (recyclerTop > playerTop && ((recyclerTop - playerTop) > player.height / 2)) {

                                // The pause flag is set on whichever of game or topic carries the
                                // video. notifyItemChanged rebinds the row as paused, and
                                // resetting playingPosition stops further checks until a new video
                                // plays.
                                val playerPosition = mAdapter.getItems()[VideoGameHolder.playingPosition]

                                val game = playerPosition.game
                                game?.gameVideo?.pause = true

                                val topic = playerPosition.topic
                                topic?.gameVideo?.pause = true

                                (mAdapter).notifyItemChanged(VideoGameHolder.playingPosition)
                                VideoGameHolder.playingPosition = -1
                            }
                        } else {
                            // For upward scrolling the player leaves past the screen bottom.
                            // Example: screenHeight is 1920, playerBottom is 2100 and the height
                            // is 240. Then 180 > 120, so the video is paused.
                            if ((screenHeight < playerBottom) && ((playerBottom - screenHeight) > player.height / 2)) {
                                val playerPosition = mAdapter.getItems()[VideoGameHolder.playingPosition]

                                val game = playerPosition.game
                                game?.gameVideo?.pause = true

                                val topic = playerPosition.topic
                                topic?.gameVideo?.pause = true

                                (mAdapter).notifyItemChanged(VideoGameHolder.playingPosition)
                                VideoGameHolder.playingPosition = -1
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Screen y of the list's top, set in the post from setupScrollListener. It stays 0 until that
     * post runs.
     */
    private var recyclerTop = 0

    private var screenHeight = 0

    /**
     * Builds a loop of two animations. A fade runs for 300 ms after a 3000 ms delay, and at its
     * end the next hint is set and a 500 ms scale from 0.4 to 1 around the centre runs. At the end
     * of the scale the fade starts again. With one hint, the hint is set once and nothing
     * animates. With no hints, the bar is left unchanged.
     */
    private fun startHintAnimation() {

        val scaleAnimation = ScaleAnimation(0.4f, 1f,
                0.4f, 1f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        scaleAnimation.duration = 500

        mAlphaAnimation = AlphaAnimation(1f,0.2f)

        mAlphaAnimation.duration = 300

        mAlphaAnimation.startOffset = 3000

        scaleAnimation.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                if (this@MainGameListFragment::mAlphaAnimation.isInitialized) {
                    mBinding.etSearch.animation = mAlphaAnimation
                    mAlphaAnimation.start()
                }

            }

            override fun onAnimationStart(p0: Animation?) {

            }

        })

        mAlphaAnimation.setAnimationListener( object: Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {

                // Wraps the index. With 3 hints the order is 0, 1, 2, then 3 > 2 resets it to 0.
                // The same check resets the index if the list has shrunk.
                if (hintIndex > searchHints.size - 1) {
                    hintIndex = 0
                }
                mBinding.etSearch.hint = searchHints[hintIndex]
                hintIndex ++
                if (scaleAnimation != null) {
                    mBinding.etSearch.animation = scaleAnimation
                    scaleAnimation.start()
                }

            }

            override fun onAnimationStart(p0: Animation?) {

            }

        })

        // The loop starts only when there are at least two hints to rotate between.
        if (searchHints.size > 0) {


            if (searchHints.size > 1) {
                mBinding.etSearch.startAnimation(mAlphaAnimation)
            } else {
                mBinding.etSearch.hint = searchHints[0]
            }
        }


    }

    /**
     * Data and notice status reload each time the page becomes visible. The account-received check
     * runs only for a logged-in user on a device not marked old, and only while this username has
     * no stored received flag.
     */
    override fun onVisible() {
        super.onVisible()

        mViewModel.refreshData()
        mViewModel.loadNoticeStatus()

        if (BoxAccountHelper.isLoggedIn() && !SpHelper.getBoolean("sp_key_is_old_device")) {
            BoxAccountHelper.getUser().run {
                 if(!SpHelper.getBoolean("account_received_$username")){
                    mViewModel.checkAccountReceived()
                }
            }
        }
    }

    /**
     * Granted permissions lead straight to the device id. When the user chose never to ask again,
     * the dialog either refreshes the list or asks again. Otherwise the dialog either continues
     * without the permissions or opens the system settings, and onResume then requests the
     * permissions again.
     */
    override fun onPermissionResult(hasPermissions: Boolean, neverAskAgain: Boolean) {
        when {
            hasPermissions -> requestDeviceId()
            neverAskAgain -> DialogHelper.showConfirmDialog(requireContext(), "权限申请",
                    "储存权限和设备信息权限是基础权限，请开启权限。否则，将无法下载、安装游戏和保障账号安全",
                    "残忍拒绝", "继续设置", {
                mViewModel.refreshData()
            }, {
                recheckPermissions()
            })
            else -> {

                DialogHelper.showConfirmDialog(requireContext(), "权限申请",
                        "需要开启[存储权限]和[设备信息]，设置>应用>示例助手>权限>储存和设备信息，以保证能正常使用相关功能和账号安全",
                        "放弃", "去设置", {
                    requestDeviceId()

                    mViewModel.refreshData()
                }, {
                    needPermissionSettings = true
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI opens the settings page of this app rather than the general
                    // settings list.
                    intent.data = Uri.parse("package:${requireContext().packageName}")

                    startActivity(intent)
                })
            }
        }
    }

    private fun recheckPermissions() {
        SearchNavigator.requestPermissions(requireActivity(), this)
    }

    /**
     * DeviceIdHelper.prepare runs on every call. The Gid request runs only while no deviceKey is
     * stored. Both callbacks refresh the list. Success also stores the key, so later calls skip
     * the request, and then checks whether the account was received.
     */
    private fun requestDeviceId() {

        DeviceIdHelper.prepare()

        if (TextUtils.isEmpty(SpHelper.getString("deviceKey"))) {
            Gid.getInstance().request(App.getApp(), object : GidCallback {
                override fun onFailure(error: String) {
                    Log.d("ZQZS_L", "Gid_Failure = $error")
                    mViewModel.refreshData()
                }

                override fun onSuccess(deviceKey: String) {
                    Log.d("ZQZS_L", "Gid = $deviceKey")
                    SpHelper.putString("deviceKey", deviceKey)

                    mViewModel.refreshData()
                    mViewModel.checkAccountReceived()
                }
            })
        }
    }

    /**
     * Three states. Example: with 2 downloading, the large dot shows "2". With 0 downloading and
     * unread completed downloads, only the small dot shows. Otherwise both dots are hidden.
     */
    private fun updateDownloadRedDot() {
        if (DownloadManager.getDownloadingCount() == 0) {
            if (DownloadManager.hasUnreadCompleted()) {
                mBinding.downloadRedDot.visibility = View.GONE
                mBinding.downloadSmallRedDot.visibility = View.VISIBLE
            } else {
                mBinding.downloadSmallRedDot.visibility = View.GONE
                mBinding.downloadRedDot.visibility = View.GONE
            }
        } else {
            mBinding.downloadSmallRedDot.visibility = View.GONE
            mBinding.downloadRedDot.visibility = View.VISIBLE
            mBinding.downloadRedDot.text = DownloadManager.getDownloadingCount().toString()
        }


    }

    /**
     * Keeps only the saved accounts whose expire is later than TimeUtils.getTime(). Fast login
     * opens after 1000 ms only when the persisted flag and hasOpenedFastLogin are both unset, no
     * user is logged in and at least one valid account remains. In every other case the chain
     * moves on to the reservation prompt.
     */
    private fun checkFastLogin() {
        val listAccount = AccountHelper.getAccounts()
        val list = mutableListOf<AccountInfo>()
        val expire = TimeUtils.getTime()
        if (listAccount != null && listAccount.size > 0) {
            for (info in listAccount) {

                if (info.expire > expire) {
                    list.add(info)
                }
            }
        }
        if (!SpHelper.getBoolean("sp_key_has_open_fast_login") && !hasOpenedFastLogin && !BoxAccountHelper.isLoggedIn() && list.size > 0) {
            requireView().postDelayed({
                context?.let {
                    // The flag is written only when the delayed callback still has a context, so
                    // fast login opens on at most one launch.
                    SpHelper.putBoolean("sp_key_has_open_fast_login", true)
                    GameNavigator.openFastLogin(it)
                }
            }, 1000)
        } else {
            showReservationPrompt()
        }
    }

    /**
     * Does nothing for a logged-out user. The dialog shows only if the fragment is visible to the
     * user when the reservations arrive, and it records a reservation_ flag keyed by the game id.
     */
    private fun showReservationPrompt() {
        if (!BoxAccountHelper.isLoggedIn()) return
        mViewModel.loadReservations {
            if (userVisibleHint && ReservationHelper.getReservedCount() != 0) {
                val game = ReservationHelper.getReservedGame() ?: return@loadReservations
                SpHelper.putBoolean("reservation_${game.id}", true)
                DialogHelper.showReservationDialog(requireContext(), game)
            }

        }
    }

    private var hasOpenedFastLogin = false

    /**
     * With each_time the dialog shows on every call. With once_a_day it is keyed by rule id plus
     * the formatted day, so it shows once per day per rule, and the key is written before the
     * dialog opens. With a force rule, dismissing exits the app; otherwise the chain continues
     * with the pop-ups. A missing rule, or one not yet due, skips straight to the pop-ups.
     */
    private fun checkAppUpdate() {
        val updateInfo = App.getUpdateRule()
        if (updateInfo != null) {
            if (updateInfo.popupFrequency == "each_time"
                    || (updateInfo.popupFrequency == "once_a_day"
                            && !SpHelper.getBoolean(updateInfo.id + DateHelper.formatDay(System.currentTimeMillis()).toString()))) {
                SpHelper.putBoolean(updateInfo.id + DateHelper.formatDay(System.currentTimeMillis()).toString(), true)
                DialogHelper.showUpdateDialog(updateInfo, {
                    UpdateAppDialog(AppManager.getInstance().currentActivity(), updateInfo.newApp)
                }, {
                    if (updateInfo.forceAttribute == "force") {
                        App.getApp().exitApp()
                    } else {
                        showStartupPopUps()
                    }
                })
            } else {
                showStartupPopUps()
            }
        } else {
            showStartupPopUps()
        }
    }

    /**
     * A null or empty pop-up list moves the chain on to fast login.
     */
    private fun showStartupPopUps() {
        val popUpList: List<PopUp>? = App.getPopUps()
        if (popUpList == null || popUpList.size == 0) {
            checkFastLogin()
        } else {
            showPopUps()
        }
    }

    /**
     * Pop-ups of type view are skipped entirely. A novice guide is always handed to
     * NoviceGuideHelper but shown only once per id. After it is shown, intercept stays true, so
     * that pop-up and every later one are left out of the buckets, while those added before it
     * remain.
     */
    private fun showPopUps() {
        val once = mutableListOf<PopUp>()
        val daily = mutableListOf<PopUp>()
        val always = mutableListOf<PopUp>()
        var popUp: PopUp? = null
        var intercept = false
        val popUpList: List<PopUp>? = App.getPopUps()

        popUpList?.forEach {
            if (it.popUpType != "view") {
                //新手引导
                if (it.popUpType == "novice_guide") {
                    //定制新手引导数据
                    NoviceGuideHelper.setPopUp(it)
                    if (!SpHelper.getBoolean(it.id)) {
                        SpHelper.putBoolean(it.id, true)
                        NoviceGuideHelper.show(requireContext())
                        intercept = true
                    }
                }
                if (!intercept) {
                    if (it.frequency == "once") {
                        once.add(it)
                    }

                    if (it.frequency == "daily") {
                        daily.add(it)
                    }

                    if (it.frequency == "always" && it.popUpType != "novice_guide") {
                        always.add(it)
                    }
                }
            }
        }

        // The newest pop-up of each frequency that has not been shown yet wins
        if (once.isNotEmpty()) {
            if (once.size > 1) {
                // Sorting ascending by createdTime and then reversing puts the newest first. once
                // is tried first, then daily, then always. Example: once items created at 10 and
                // 20 are ordered 20, 10. If 20 was already shown, 10 is chosen.
                once.sortBy { p -> p.createdTime }
            }

            once.reverse()

            popUp = once.firstOrNull {
                !SpHelper.getBoolean(it.id)
            }
        }

        if (popUp == null && daily.isNotEmpty()) {
            if (daily.size > 1) {
                daily.sortBy { p -> p.createdTime }
            }

            daily.reverse()
            popUp = daily.firstOrNull {
                // Daily pop-ups are marked by id plus the formatted day, so each one can show
                // again on the next day.
                SpHelper.getBoolean(it.id + DateHelper.formatDay(System.currentTimeMillis()).toString())
                        .not()
            }

        }

        // always pop-ups have no shown check, so the newest one is chosen on every call.
        if (popUp == null && always.isNotEmpty()) {
            if (always.size > 1) {
                always.sortBy { p -> p.createdTime }
            }

            always.reverse()
            popUp = always.firstOrNull()
        }

        // When nothing qualifies, the chain continues with fast login.
        if (popUp == null) {
            checkFastLogin()
            return
        }

        val merge = getPageTrack().merge("首页-启动弹窗")
        // The shown flags are written before the dialog opens. always pop-ups get no flag, so they
        // repeat.
        if (popUp!!.popUpType != "view") {
            when (popUp!!.frequency) {
                "once" -> {
                    SpHelper.putBoolean(popUp!!.id, true)
                }
                "daily" -> {
                    SpHelper.putBoolean(popUp!!.id + DateHelper.formatDay(System.currentTimeMillis()).toString(), true)
                }
            }
        }
        // The left button of either dialog continues the chain with checkFastLogin, and the right
        // button navigates to the pop-up's target. A popUpType other than no_image or have_image
        // shows no dialog and does not call checkFastLogin.
        when (popUp!!.popUpType) {
            "no_image" -> DialogHelper.showTextPopUpDialog(requireContext(),
                    popUp!!.title,
                    popUp!!.content,
                    popUp!!.leftButton, popUp!!.rightButton,
                    {
                        checkFastLogin()
                    }) {
                PopUpHelper.navigate(requireContext(), popUp!!.type, popUp!!.href, popUp!!.name, popUp!!.showType, popUp!!.href, popUp!!.name, merge)
            }
            "have_image" -> {
                // The variable is declared before the call, so the click callback can dismiss the
                // dialog that showImagePopUpDialog returns.
                var dialog: Dialog? = null

                dialog = DialogHelper.showImagePopUpDialog(requireContext(), {
                    checkFastLogin()
                }) {
                    PopUpHelper.navigate(requireContext(), popUp!!.type, popUp!!.href, popUp!!.name, popUp!!.showType, popUp!!.href, popUp!!.name, merge)
                    dialog?.dismiss()
                }

                // The image is loaded after the dialog is shown, into the dialog's own iv_activity
                // view.
                GlideApp.with(requireContext())
                        .load(popUp!!.image)
                        .transition(DrawableTransitionOptions().e())
                        .M0()
                        .into(dialog!!.findViewById<ImageView>(R.id.iv_activity))
            }
        }
    }
}
