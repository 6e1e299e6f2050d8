/*
 * Shows one game's page: a collapsing header with an optional video, a toolbar that turns opaque
 * on scroll, a tabbed pager of child pages, and a bottom button for download, play or reservation.
 * onCreate reads the game id and start page from the arguments and hands the id to
 * GameInfoViewModel. onViewCreated starts the loads, subscribes to tab-switch events and app bar
 * offsets, and observes the view model's LiveData, passing game data to GameObserver and loading
 * state to LoadingObserver, both of which receive this fragment. The bottom button is redrawn by
 * initDownloadButton whenever the download listener or a reservation reports a status. mBinding,
 * mViewModel and mGame are read by almost every method, so these lateinit fields must be set
 * before the button, video and tab code runs.
 */
package com.gh.zqzs.view.game.gameinfo

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import cn.jzvd.JZMediaExo
import cn.jzvd.Jzvd
import cn.jzvd.VideoStatusChangeListener
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.common.download_refactor.DownloadMessageHandler
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.ImageUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PermissionHelper
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.SystemVolumeChangeHelper
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.normalizeSizeUnits
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.NotConfigLimitActivity
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.RowData
import com.gh.zqzs.data.Tag
import com.gh.zqzs.databinding.FragmentGameInfoBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.gh.zqzs.view.game.gameinfo.comment.CommentListFragment
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListFragment
import com.gh.zqzs.view.game.selected.SelectedGameListFragment
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Random
import javax.inject.Inject

/**
 * Holds per-screen state: the collection flag, the reservation count, the video pause flag, and
 * the tab and fragment lists built once the game loads. The companion fields autoPlayEnabled and
 * serverOpenTime are shared by every instance of this fragment.
 */
@Route(container = "not_config_container", path = "intent_game_info")
class GameInfoFragment : BaseFragment(), Injectable {

    interface GameInfoBindingAdapter

    /**
     * These views are bound by ButterKnife. tabLayout and viewPager are paired in initViewPager,
     * and commentBtn is shown only while the comment tab is selected.
     */
    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.btn_comment)
    lateinit var commentBtn: ImageView

    @BindView(R.id.appbar)
    lateinit var appBar: AppBarLayout

    /**
     * Must be injected before onCreate, which builds mViewModel from it.
     */
    @Inject
    lateinit var factory: ViewModelProviderFactory<GameInfoViewModel>

    /**
     * Passed to DataBindingUtil.inflate in createLayoutView so the layout's binding expressions
     * can use this component.
     */
    @Inject
    lateinit var dataBindingComponent: CompositeDataBindingComponent

    private lateinit var mViewModel: GameInfoViewModel

    private lateinit var mBinding: FragmentGameInfoBinding
    /**
     * Created once in initDownloadListener; the null check there stops a second call from
     * registering a second listener.
     */
    private var downloadListener: AutoUnregisteredListener? = null

    /**
     * Built lazily on the first showTagDialog call and reused after that.
     */
    private lateinit var mTagDialog: Dialog
    /**
     * Mirrors collectionStatusLiveData; onViewClick uses it to choose between collect and
     * cancelCollect.
     */
    private var collected: Boolean = false
    private var loading: Boolean = false
    /**
     * Set from reservedCountLiveData and shown in the reserved button label.
     */
    private var reservationCount: Int = 0
    /**
     * Set in onViewCreated only when the host is a NotConfigLimitActivity. The back button and the
     * app bar listener use it, and they throw if it was never set.
     */
    private lateinit var mActivity: NotConfigLimitActivity
    /**
     * Created only when the video starts automatically, so handleBackPressed checks isInitialized
     * before it unregisters.
     */
    private lateinit var mSystemVolumeChangeHelper: SystemVolumeChangeHelper
    /**
     * Set by the video's pause and play callbacks and by scrolling past the video. onResume
     * resumes playback only while this is false.
     */
    private var videoPaused: Boolean = false
    /**
     * Read by the button, video, toolbar and observer code. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGame: Game
    /**
     * Subscription to tab-switch events, made in onViewCreated and disposed in onDestroy.
     */
    private lateinit var disposable: Disposable

    companion object {
        /**
         * Kept in the companion object, so pausing the video on one game page also stops autoplay
         * on game pages opened later, until a video plays again.
         */
        private var autoPlayEnabled: Boolean = true
        /**
         * Written by bindServerOpenTime. It is public and lives in the companion object, so it
         * keeps the last shown value after this fragment is gone.
         */
        var serverOpenTime: Long = 0
    }

    private var gameId = ""
    private var pageTitle = ""
    private var subTitle = ""

    /**
     * Child pages in tab order: detail, comments (left out when hidden), the 礼包 page, and trade
     * when enabled. The title lists below must follow the same order.
     */
    private var mFragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Tab titles for the layout with comments; tabsWithoutComment is the layout without them. Each
     * gets "交易" appended when the trade tab is on.
     */
    private var gameTabs = arrayListOf("详情", "评论", "礼包")
    private var tabsWithoutComment = arrayListOf("详情", "礼包")

    /**
     * Only "page_dorsania" changes the starting tab in initViewPager. "page_detail" and any other
     * value keep tab 0.
     */
    private var defaultPage = "page_detail" //默认页面 (由传入的参数决定)


    /**
     * 展示开服时间
     * 单机不展示
     */
    private fun bindServerOpenTime(serverRow: RowData?) {
        // The row is shown only when a row exists, the game type is not "stand_alone" (a null type
        // passes), and the value is non-empty. The value is parsed with toLong, so a non-numeric
        // value throws NumberFormatException. In every other case the whole container is hidden.
        if (serverRow != null && mBinding.game?.gameType != "stand_alone" && serverRow.value.isNotEmpty()) {
            serverOpenTime = serverRow.value.toLong()
            mBinding.tvServerOpenTime.text = TimeUtils.formatRelativeDay(serverOpenTime)
            mBinding.tvServer.text = " 新服：${serverRow.key} >"
            // The click opens the list with the game id and the same parsed time that was
            // displayed.
            mBinding.containerVellevanTime.setOnClickListener {
                IntentUtils.toVellevanList(context, mGame.id, serverOpenTime)
                MtaHelper.onEvent("游戏详情页点击事件", "开服表", mGame.name)
            }
        } else {
            mBinding.containerVellevanTime.visibility = View.GONE
        }
    }

    /**
     * Redraws the bottom button for one ApkStatus. progressView is the progress-style button used
     * for download states, and progressGrayView is a plain text button used for reservation and
     * unavailable states; each branch shows one and hides the other. INSTALLED, DOWNLOADED,
     * UPDATABLE, PAUSED, QUEUED and WAITINGWIFI are matched directly. Every other status, UNKNOWN
     * included, falls to the else branch, which chooses by the game's downloadStatus string:
     * reservation, h5, a downloadable apk, or nothing available.
     */
    @SuppressLint("SetTextI18n")
    private fun initDownloadButton(status: ApkStatus) {
        // The merged track label is handed to each click listener class built below.
        val track = pageTrack.merge("游戏详情-下载按钮")
        val name = mBinding.game?.name
        val downloadStatus = mBinding.game?.downloadStatus
        // When it is non-empty, it replaces the built-in label in the reservation, h5, UNKNOWN
        // download and unavailable branches.
        var buttonContent = mBinding.game?.buttonContent ?: ""   //接口传递的按钮文案
        // For a game named X with empty button text, this gives "《X》".
        val appendStatus = "《$name》$buttonContent"
        mBinding.progressView.setAppendStatus(appendStatus)
        when (status) {
            ApkStatus.INSTALLED -> {
                mBinding.progressGrayView.visibility = View.GONE
                mBinding.progressView.visibility = View.VISIBLE
                mBinding.progressView.setOnClickListener { mViewModel.startGame() }
                mBinding.progressView.setText("启动游戏")
                mBinding.progressView.setProgress(0)
            }
            ApkStatus.DOWNLOADED -> {
                mBinding.progressGrayView.visibility = View.GONE
                mBinding.progressView.visibility = View.VISIBLE
                mBinding.progressView.setOnClickListener { mViewModel.installApk() }
                mBinding.progressView.setText("安装《$name》")
            }
            ApkStatus.UPDATABLE -> {
                mBinding.progressGrayView.visibility = View.GONE
                mBinding.progressView.visibility = View.VISIBLE
                mBinding.progressView.setText("更新（${mBinding.game?.apk?.size}）")
                // For UPDATABLE, PAUSED/QUEUED and WAITINGWIFI, click handling is delegated to
                // listener classes that receive the binding, this fragment, the status and the
                // track.
                mBinding.progressView.setOnClickListener(UpdateClickListener(mBinding, this, status, track))
            }
            ApkStatus.PAUSED, ApkStatus.QUEUED -> {
                mBinding.progressGrayView.visibility = View.GONE
                mBinding.progressView.visibility = View.VISIBLE
                mBinding.progressView.setOnClickListener(PausedClickListener(mBinding, this, status, track))
                mBinding.progressView.setText(if (status == ApkStatus.PAUSED) "继续下载" else "任务排队中")
            }
            ApkStatus.WAITINGWIFI -> {
                mBinding.progressGrayView.visibility = View.GONE
                mBinding.progressView.visibility = View.VISIBLE
                mBinding.progressView.setOnClickListener(WifiClickListener(mBinding, this, status, track))
                mBinding.progressView.setText("等待WiFi中")
            }
            else -> {
                //下载状态为预约
                if ("reservation" == downloadStatus) {
                    // A reserved game gets a grey button with the count, for example
                    // reservationCount 120 gives "已预约（共120人）". A game not yet reserved gets an
                    // orange button whose listener starts the reservation. In both cases the
                    // progress view stays hidden.
                    if (ReservationUtils.isReserved(mGame.id)) {
                        mBinding.progressView.visibility = View.GONE
                        mBinding.progressGrayView.visibility = View.VISIBLE
                        mBinding.progressGrayView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                        mBinding.progressGrayView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                        mBinding.progressGrayView.text = if (buttonContent.isEmpty()) "已预约（共${reservationCount}人）" else buttonContent
                        mBinding.progressGrayView.setOnClickListener(ReservedClickListener(mBinding))
                    } else {
                        mBinding.progressView.visibility = View.GONE
                        mBinding.progressGrayView.visibility = View.VISIBLE
                        mBinding.progressGrayView.setTextColor(Color.WHITE)
                        mBinding.progressGrayView.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)
                        mBinding.progressGrayView.text = if (buttonContent.isEmpty()) "预约《$name》" else buttonContent
                        mBinding.progressGrayView.setOnClickListener(ReserveClickListener(mBinding, this, status, track))
                    }
                    return
                } else if ("h5" == downloadStatus) {
                    // With no h5 URL, the grey button shows "暂无" and this branch attaches no click
                    // listener.
                    val h5Url = mBinding.game?.h5Url
                    if (h5Url.isNullOrEmpty()) {
                        mBinding.progressView.visibility = View.GONE
                        mBinding.progressGrayView.visibility = View.VISIBLE
                        mBinding.progressGrayView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                        mBinding.progressGrayView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                        mBinding.progressGrayView.text = if (buttonContent.isEmpty()) "暂无" else buttonContent
                        return
                    }
                    // prepareH5Game runs each time this branch is reached, before the button is
                    // set to play.
                    mViewModel.prepareH5Game()
                    mBinding.progressGrayView.visibility = View.GONE
                    mBinding.progressView.visibility = View.VISIBLE
                    mBinding.progressView.setText(if (buttonContent.isEmpty()) "马上玩" else buttonContent)
                    mBinding.progressView.setProgress(0)
                    mBinding.progressView.setOnClickListener(PlayClickListener(mBinding, this, status, track))
                    return
                } else if ("off" != downloadStatus
                        && mBinding.game?.apk?.url != null
                        && mBinding.game?.apk?.url?.isNotEmpty() == true) {
                    mBinding.progressGrayView.visibility = View.GONE
                    mBinding.progressView.visibility = View.VISIBLE
                    // When the boolean key_data_second argument is set and nothing is downloaded
                    // yet, the storage permission check starts the download directly once. The
                    // button still gets a click listener for later manual starts.
                    if (requireArguments().getBoolean("key_data_second") && status == ApkStatus.UNKNOWN) {
                        // Writing false back into the same arguments Bundle is what limits this.
                        // Fragment arguments are kept across recreation, so a restored fragment
                        // skips the automatic start as well.
                        requireArguments().putBoolean("key_data_second", false)
                        PermissionHelper.checkStoragePermission(requireContext(), StartDownloadCallback(mBinding, this, status, track))
                    }
                    mBinding.progressView.setOnClickListener(DownloadClickListener(mBinding, this, status, track))
                    // Only UNKNOWN sets the label and a full bar here; other statuses that reach
                    // this branch keep their current text. onProgressChanged scales progress by
                    // 10, so 1000 matches a progress of 100.
                    if (status == ApkStatus.UNKNOWN) {
                        mBinding.progressView.setProgress(1000)
                        mBinding.progressView.setText(if (buttonContent.isEmpty()) {
                            // This check reads mGame.downloadStatus. With no server text and
                            // "demo_download", the label is 试玩下载 followed by the apk size in
                            // brackets; otherwise it is 下载 with the size.
                            if ("demo_download" == mGame.downloadStatus) "试玩下载（${mBinding.game?.apk?.size}）" else "下载（${mBinding.game?.apk?.size}）"
                        } else {
                            buttonContent
                        })
                    }
                    return
                } else {
                    // Reached for "off", for an empty or missing apk URL, or for any unmatched
                    // downloadStatus; it shows the grey "暂无下载" button.
                    mBinding.progressView.visibility = View.GONE
                    mBinding.progressGrayView.visibility = View.VISIBLE
                    mBinding.progressGrayView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                    mBinding.progressGrayView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                    mBinding.progressGrayView.text = if (buttonContent.isEmpty()) "暂无下载" else buttonContent
                }
            }
        }
    }

    /**
     * Gives each tab the custom tab_item_layout view and writes the title at the same index from
     * tabs. Tab 0 starts in the theme colour, and the listener added in initViewPager recolours
     * tabs on later selections. If tabs is shorter than tabCount, the IndexOutOfBoundsException is
     * caught and printed, and that tab keeps an empty custom view.
     */
    private fun setupTabViews(tabs: List<String>) {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            try {
                val tab = tabLayout.getTabAt(i) ?: continue
                tab.setCustomView(R.layout.tab_item_layout)
                val textView = tab.customView!!.findViewById<TextView>(R.id.tab_item_text)
                textView.text = tabs[i]
                if (i == 0) {
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTheme))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets up the video header, then the pager. mGame and mBinding.game must already be set,
     * because both are read here. Child fragments are added in a fixed order and share one args
     * Bundle. The method then attaches the adapter, styles the tabs, installs the selection
     * listener and jumps to the requested start page.
     */
    private fun initViewPager() {
        // A pause clears autoPlayEnabled in the companion object and playing sets it again, so one
        // page's choice carries over to the next video header.
        mBinding.videoView.setListener(object : VideoStatusChangeListener {
            override fun onVideoPause() {
                videoPaused = true
                autoPlayEnabled = false
            }

            override fun onVideoPlaying() {
                videoPaused = false
                autoPlayEnabled = true
            }
        })
        var thumb: String? = null
        // The video part runs only when gameVideo exists with a non-blank URL.
        if (mGame.gameVideo != null && !mGame.gameVideo!!.url.isNullOrBlank()) {
            thumb = mGame.gameVideo?.poster + ImageUtils.webpSuffix
            ImageHelper.loadRoundedImage(context, thumb, mBinding.videoView.thumbImageView, 12)
            // Pushes the URL onto the shared stack. handleBackPressed pops under the same video
            // condition, so each open page with a video adds exactly one entry.
            JZMediaExo.mVideoUrlStack.push(mGame.gameVideo?.url)
            mBinding.videoView.setUp(mGame.gameVideo?.url, mGame.gameVideo?.title)
            mBinding.videoView.videoUrl = mGame.gameVideo!!.url
            Jzvd.setVideoImageDisplayType(1)
            // Autoplay needs the network type string "WiFi" and autoPlayEnabled to be true.
            if (NetworkUtils.getNetworkType(context) == "WiFi" && autoPlayEnabled) {
                if (JZMediaExo.isMute) {
                    mBinding.videoView.setSoundIconMute()
                    JZMediaExo.isMute = true
                }
                mBinding.videoView.startVideo()
                // When the system volume changes while muted, the player's left and right volume
                // are set to the new value, the mute flag is cleared and the icon switches. The
                // helper exists only on this autoplay path.
                mSystemVolumeChangeHelper = SystemVolumeChangeHelper(requireContext()) {
                    if (JZMediaExo.isMute) {
                        mBinding.videoView.mediaInterface.setVolume(it.toFloat(), it.toFloat())
                        JZMediaExo.isMute = false
                        mBinding.videoView.setSoundIconNotMute()
                    }
                }
                mSystemVolumeChangeHelper.register()
            }
        }
        // The adapter reads mFragmentList directly, so its count and pages are whatever the list
        // holds when the pager queries it.
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }
        }
        // One Bundle is shared by every child page. Here key_data_second carries the comment
        // status string, while this fragment's own arguments use key_data_second as a Boolean
        // flag.
        val args = Bundle().apply {
            putString("key_id", gameId)
            putString("key_data", mBinding.game?.name)
            putString("key_icon", mBinding.game?.icon)
            putString("key_data_second", mBinding.game?.comment?.status)
        }

        //详情
        val gameInfoFragment = GameDetailFragment()
        gameInfoFragment.withArguments(args)
        mFragmentList.add(gameInfoFragment)

        //评论
        val commentStatus = mBinding.game?.comment?.status
        // The comment page is left out only for "hide"; any other value, null included, adds it.
        if ("hide" != commentStatus) {
            val commentFragment = CommentListFragment()
            commentFragment.withArguments(args)
            mFragmentList.add(commentFragment)
        }

        //礼包
        val dorsaniaFragment = GameDorsaniaListFragment()
        dorsaniaFragment.withArguments(args)
        mFragmentList.add(dorsaniaFragment)

        //交易
        if ("on" == mBinding.game?.isShowTradeTab) {
            val tradeFragment = BuyAccountListFragment()
            tradeFragment.withArguments(args)
            mFragmentList.add(tradeFragment)
        }

        viewPager.adapter = adapter
        // A limit equal to the page count keeps every page created, for example 4 pages gives a
        // limit of 4.
        viewPager.offscreenPageLimit = mFragmentList.size
        tabLayout.setupWithViewPager(viewPager)
        mBinding.tabIndicator.setupWithTabLayout(tabLayout)
        mBinding.tabIndicator.setupWithViewPager(viewPager)
        mBinding.tabIndicator.setIndicatorWidth(20)

        //当前游戏的评论Tab状态
        val isCommentHide = "hide" == mBinding.game?.comment?.status
        if (isCommentHide) {
            if ("on" == mBinding.game?.isShowTradeTab) {
                tabsWithoutComment.add("交易")
            }
            setupTabViews(tabsWithoutComment)
        } else {
            if ("on" == mBinding.game?.isShowTradeTab) {
                gameTabs.add("交易")
            }
            setupTabViews(gameTabs)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tab_item_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextSubtitleDesc))
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The first selection of tab 0 is logged as the launch view. Later selections log
                // the tab's title text and store it under the crash page key.
                if (firstTabSelect && tab != null && tab.position == 0) {
                    firstTabSelect = false
                    MtaHelper.onEvent("游戏详情页点击事件", "Tab", "详情（启动）")
                    SPUtils.putString("sp_key_crash_page_name", "游戏详情（启动）")
                } else {
                    val pagePathName = tab?.customView?.findViewById<TextView>(R.id.tab_item_text)?.text
                    MtaHelper.onEvent("游戏详情页点击事件", "Tab", pagePathName.toString())
                    SPUtils.putString("sp_key_crash_page_name", "游戏详情$pagePathName")
                }
                tab?.customView?.findViewById<TextView>(R.id.tab_item_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTheme))
                // The comment button shows only on position 1 while comments are visible. When
                // comments are hidden, position 1 is another page, so the button stays hidden.
                if ("hide" == mBinding.game?.comment?.status) {
                    commentBtn.visibility = View.GONE
                } else {
                    commentBtn.visibility = if (tab?.position == 1) View.VISIBLE else View.GONE
                }
            }
        })

        //defaultPage值由跳转方携带过来
        var defaultPos = 0
        // For "page_dorsania": with comments and trade the list has 4 pages, so 4-2 gives 2, the
        // 礼包 page. With comments but no trade, 3-1 gives 2. With comments hidden and trade on, 3-2
        // gives 1.
        when (defaultPage) {
            "page_dorsania" -> {
                if (tabsWithoutComment.contains("交易") || gameTabs.contains("交易")) {
                    defaultPos = mFragmentList.size - 2
                } else {
                    defaultPos = mFragmentList.size - 1
                }
            }
            "page_detail" -> {

            }
        }
        viewPager.currentItem = defaultPos
    }

    /**
     * Builds the listener once from the game id, package name, URL and update status, where a null
     * status becomes "". Each status change redraws the button through initDownloadButton.
     */
    private fun initDownloadListener(gameId: String, downloadUrl: String, packageName: String) {
        if (downloadListener == null) {
            val info = AppInfo(gameId, packageName, downloadUrl, mGame.updateStatus ?: "")
            downloadListener = AutoUnregisteredListener(this, info, object :
                    DownloadListener {
                override fun onTotalBytesChanged(totalBytes: Long) {

                }

                override fun onStatusChanged(status: ApkStatus) {
                    initDownloadButton(status)
                }

                // Progress is scaled by 10, so 45.5 becomes 455 on the bar's scale, where 1000 is
                // full.
                override fun onProgressChanged(progress: Float) {
                    mBinding.progressView.setProgress((progress * 10).toInt())
                }

                override fun onSpeedChanged(speed: Float) {
                    // The speed is multiplied by 1000 before it is cut to whole bytes, so 2.7
                    // becomes 2700 bytes, and the text reads about "2.70 kB/S".
                    val formatted = Formatter.formatFileSize(requireContext(), (speed * 1000).toLong()).normalizeSizeUnits()
                    mBinding.progressView.setText("正在下载（$formatted/S）")
                }
            })
        }
    }

    /**
     * Starts true so the first selection of tab 0 is logged as the launch view.
     */
    private var firstTabSelect = true


    /**
     * There are three states. Any active download shows the large dot with its count, for example
     * 3 shows "3". No downloads with an update available shows the small dot. Otherwise both dots
     * are hidden.
     */
    private fun updateDownloadRedDot() {
        if (DownloadMessageHandler.downloadCount == 0) {
            if (DownloadMessageHandler.isUpdateAvailable) {
                mBinding.downloadRedDot.visibility = View.GONE
                mBinding.downloadSmallRedDot.visibility = View.VISIBLE
            } else {
                mBinding.downloadSmallRedDot.visibility = View.GONE
                mBinding.downloadRedDot.visibility = View.GONE
            }
        } else {
            mBinding.downloadSmallRedDot.visibility = View.GONE
            mBinding.downloadRedDot.visibility = View.VISIBLE
            mBinding.downloadRedDot.text = DownloadMessageHandler.downloadCount.toString()
        }
    }

    private fun setToolbarTitle(title: String) {
        mBinding.toolbarTitle.text = title
    }



    /**
     * The dialog and its tag views are built on the first call only. Later calls just show it
     * again, so it shows the list from the first call. Each tag opens its tag game list and logs
     * the tag name.
     */
    private fun showTagDialog(tagList: List<Tag>) {
        if (!::mTagDialog.isInitialized) {
            mTagDialog = Dialog(requireContext(), R.style.ZqzsAlertDialog)
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_game_tag, null)
            val linearLayout = view.findViewById<LinearLayout>(R.id.tag_container)

            for (tag in tagList) {
                val tagView = layoutInflater.inflate(R.layout.item_game_tag_for_dialog, linearLayout, false)
                val tagNameTv = tagView.findViewById<TextView>(R.id.tv_tag_name)
                tagNameTv.text = tag.name
                tagView.setOnClickListener {
                    MtaHelper.onEvent("游戏详情页点击事件", "游戏标签", tag.name)
                    IntentUtils.toTagGameList(requireContext(), tag.id, tag.name,
                            pageTrack.merge("游戏详情-标签弹窗-标签[${tag.toString()}]"))
                }
                linearLayout.addView(tagView)
            }

            mTagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mTagDialog.setContentView(view)
            // The window is 280 dp wide, converted to pixels, with height wrapping the content and
            // a transparent background.
            val params = mTagDialog.window!!.attributes
            params.width = DisplayUtils.dpToPxWithContext(requireContext(), 280f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            mTagDialog.window?.attributes = params
            mTagDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        }
        mTagDialog.show()
    }

    /**
     * White icons are used over the transparent header and dark ones over the white toolbar. The
     * collect icon is swapped only when ivCollect.tag is not true, so the collected icon stays in
     * place.
     */
    private fun setToolbarTheme(isTransparent: Boolean) {
        if (isTransparent) {
            mBinding.ivBack.setImageResource(R.drawable.ic_back_light_white)
            mBinding.ivSearch.setImageResource(R.drawable.ic_search_big_white)
            if (mBinding.ivCollect.tag != true) {
                mBinding.ivCollect.setImageResource(R.drawable.ic_collect_false_white)
            }
            mBinding.ivDownload.setImageResource(R.drawable.ic_download_white)
        } else {
            mBinding.ivBack.setImageResource(R.drawable.ic_back)
            mBinding.ivSearch.setImageResource(R.drawable.ic_search_big)
            if (mBinding.ivCollect.tag != true) {
                mBinding.ivCollect.setImageResource(R.drawable.ic_collect_false)
            }
            mBinding.ivDownload.setImageResource(R.drawable.ic_download)
        }
    }

    override fun createLayoutView(): View {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_game_info, null, false, dataBindingComponent)
        return mBinding.root
    }

    /**
     * When not fullscreen, this releases the video state: it unregisters the volume helper if one
     * was made, releases all players and pops the URL that initViewPager pushed, then defers to
     * the base class.
     */
    override fun handleBackPressed(): Boolean {//游戏视频全屏播放时，返回键先退出全屏
        val jzvd = Jzvd.CURRENT_JZVD
        if (jzvd != null && jzvd.screen == 1) {
            jzvd.gotoNormalScreen()
            return true
        } else {
            if (::mSystemVolumeChangeHelper.isInitialized) {
                mSystemVolumeChangeHelper.unregister()
            }
            Jzvd.releaseAllVideos()
            if (::mGame.isInitialized && mGame.gameVideo != null && !mGame.gameVideo!!.url.isNullOrBlank() && !JZMediaExo.mVideoUrlStack.empty()) {
                JZMediaExo.mVideoUrlStack.pop()
            }
            return super.handleBackPressed()
        }
    }

    /**
     * The key_id and key_data arguments must be present, because the !! throws otherwise. The view
     * model is scoped to this fragment and receives the game id before onViewCreated starts the
     * loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameId = arguments?.getString("key_id")!!
        defaultPage = arguments?.getString("key_data")!! //取出传入的参数
        mViewModel = ViewModelProvider(this, factory).get(GameInfoViewModel::class.java)
        mViewModel.setGameId(gameId)
    }



    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Pausing follows the fragment. Resuming in onResume is skipped when the user or a scroll
        // paused the video.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        if (!videoPaused) {
            Jzvd.goOnPlayOnResume()
        }
    }

    /**
     * Collecting requires login. Search uses a random hint from searchHints when any exist, for
     * example 5 hints gives nextInt(5), an index from 0 to 4; otherwise it uses the default hint
     * string. The download manager flag uses the same condition as the small red dot.
     */
    @OnClick(R.id.iv_back, R.id.iv_search, R.id.iv_collect, R.id.btn_download, R.id.btn_comment)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_back -> mActivity.onBackPressed()
            R.id.iv_collect -> {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                    return
                }
                if (collected) mViewModel.cancelCollect() else mViewModel.collect()
            }
            R.id.iv_search -> {
                var searchDefaultText = resources.getString(R.string.search_hint)
                val list = SelectedGameListFragment.searchHints
                if (list.isNotEmpty()) {
                    val random = Random()
                    val index = random.nextInt(list.size)
                    searchDefaultText = list[index]
                }
                IntentUtils.toSearch(context, false, searchDefaultText, pageTrack.merge("游戏详情[${mViewModel.game?.name}]-工具栏"))
                MtaHelper.onEvent("点击进入搜索页事件", "位置", "游戏详情页")
            }
            R.id.btn_comment -> IntentUtils.toWriteComment(requireContext(), gameId, mViewModel.game?.name, mViewModel.game?.icon, mBinding.game?.comment?.status)
            R.id.btn_download -> {
                val isUpdateAvailable = DownloadMessageHandler.downloadCount == 0 && DownloadMessageHandler.isUpdateAvailable
                IntentUtils.toDownloadManager(context, isUpdateAvailable, pageTrack.merge("游戏详情[${mViewModel.game?.name}]-工具栏"))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks the launch page under the crash page key before any tab is selected.
        SPUtils.putString("sp_key_crash_page_name", "游戏详情（启动）")
        mViewModel.loadGameInfo()
        if (UserManager.isLoggedIn()) mViewModel.loadCollectionStatus(gameId)

        if (context is NotConfigLimitActivity) {
            mActivity = context as NotConfigLimitActivity
            mActivity.hideToolbar()
        }

        // The event data must be an Int tab index, because the cast throws otherwise.
        disposable = RxBus.toObservable(RxEvent.Type.ACTION_SWITCH_GAME_INFO_TAB, RxEvent::class.java)
                .subscribe(Consumer {
                    viewPager.currentItem = it.data as Int
                })

        // Both thresholds are recomputed on every offset change. The title appears once the scroll
        // passes containerGameInfo.top minus 75 dp. Past the video's bottom minus 55 dp, the video
        // pauses and the toolbar and status bar turn white with dark icons. For example, a video
        // bottom of 600 px at 3x density gives 600-165 = 435 px.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var offset = mBinding.videoView.bottom
            offset -= DisplayUtils.dpToPx(55f)

            var offsetDetail = mBinding.containerGameInfo.top
            offsetDetail -= DisplayUtils.dpToPx(75f)

            if (Math.abs(verticalOffset) > offsetDetail) {
                setToolbarTitle(mGame.name)
            } else {
                setToolbarTitle("")
            }
            if (Math.abs(verticalOffset) > offset) {
                videoPaused = true
                Jzvd.goOnPlayOnPause()
                mBinding.toolbar.setBackgroundColor(Color.WHITE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mActivity.window.statusBarColor = Color.WHITE
                    mActivity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }
                setToolbarTheme(false)
                // toolbar.tag records the current theme, true for transparent, so the collection
                // observer picks the matching empty collect icon.
                mBinding.toolbar.tag = false
            } else {
                mBinding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mActivity.window.statusBarColor = Color.TRANSPARENT
                    mActivity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                }
                setToolbarTheme(true)
                mBinding.toolbar.tag = true
            }
        })


        // The orientation from the view model is written into mGame.
        mViewModel.h5Orientation.observe(viewLifecycleOwner, Observer { mGame.orientation = it })
        // After 200 ms, the count is written into the tv_amount view of the tab at index 1.
        mViewModel.commentCount.observe(viewLifecycleOwner, Observer { commentCount ->
            view.postDelayed({
                tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_amount)?.text = commentCount
            }, 200)
        })

        // If the last tab is titled 礼包, it gets the count; otherwise the second-to-last tab does,
        // for example index 2 of 4 when 交易 is last.
        mViewModel.libaosCount.observe(viewLifecycleOwner, Observer { libaosCount ->
            view.postDelayed({
                if ("礼包" == tabLayout.getTabAt(mFragmentList.size.minus(1))?.customView?.findViewById<TextView>(R.id.tab_item_text)?.text) {
                    tabLayout.getTabAt(mFragmentList.size.minus(1))?.customView?.findViewById<TextView>(R.id.tv_amount)?.text = libaosCount
                } else {
                    tabLayout.getTabAt(mFragmentList.size.minus(2))?.customView?.findViewById<TextView>(R.id.tv_amount)?.text = libaosCount
                }
            }, 200)
        })


        // A null value throws at the !!. A collected game gets the filled icon, and an uncollected
        // one gets the white or dark empty icon chosen by toolbar.tag.
        mViewModel.collectionStatusLiveData.observe(viewLifecycleOwner, Observer { value ->
            collected = value!!
            if (value) {
                mBinding.ivCollect.setImageResource(R.drawable.ic_collect_true)
                mBinding.ivCollect.tag = true
            } else {
                if (mBinding.toolbar.tag == true) {
                    mBinding.ivCollect.setImageResource(R.drawable.ic_collect_false_white)
                } else {
                    mBinding.ivCollect.setImageResource(R.drawable.ic_collect_false)
                }
                mBinding.ivCollect.tag = false
            }
        })
        // A successful reservation records the game, then redraws with UNKNOWN. That routes to the
        // reservation branch, which now shows the reserved label with this count. A confirm dialog
        // then offers to open the my-games page at index 2.
        mViewModel.reservedCountLiveData.observe(viewLifecycleOwner, Observer { reservedCount ->
            this.reservationCount = reservedCount!!
            ReservationUtils.addReservedGame(mGame)
            initDownloadButton(ApkStatus.UNKNOWN)
            val context = this@GameInfoFragment.requireContext()
            DialogUtils.showConfirmDialog(context, "预约成功", "游戏上线时你将收到消息提醒，你也可以随时前往 『我的游戏』 查看已预约的游戏记录",
                    "前往查看", "关闭", object : DialogUtils.ConfirmListener {
                override fun onConfirm() {
                    IntentUtils.toMyGame(this@GameInfoFragment.context, 2)
                }
            }, null)
        })

        // Both observers receive this fragment, and game data and loading state are applied
        // through them.
        mViewModel.gameLiveData.observe(viewLifecycleOwner, GameObserver(this))
        mViewModel.loadingStatus.observe(viewLifecycleOwner, LoadingObserver(this))
        // Each reserve status update refreshes the download dots, and the call below draws them
        // once at start.
        mViewModel.reserveStatusLiveData.observe(viewLifecycleOwner, Observer {
            updateDownloadRedDot()
        })

        updateDownloadRedDot()

    }
}
