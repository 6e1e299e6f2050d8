/*
 * Builds and runs the game detail screen. onCreate reads the game id and search parameters from
 * the arguments and passes them to the view model. onViewCreated wires the clicks, the download
 * listener and the scroll listener, then observes the view model's live data. Each gameLiveData
 * emission sets the shared game field and rebuilds the page: it binds the fixed child views and
 * re-creates the extra rows inside llGameContentContainer, recording them in addedContentViews so
 * the next emission can remove them. The float icon manager is released when the view is created
 * and restored only after game data arrives, because its parameters read game.
 */
package com.gh.zqzs.view.game.gamedetail

import app.account3.UserManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.backpress.BackPressHandler
import app.analytics.BaseFragment
import app.analytics.SensorsAnalytics
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.beieryouxi.zqyxh.R
import com.google.gson.reflect.TypeToken
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.disposeWhenDestroyed
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getDensity
import com.gh.zqzs.common.util.getLocationRect
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.float_.FloatIconManager
import com.gh.zqzs.view.game.gamedetail.detail.GameCommentsView
import com.gh.zqzs.view.game.gamedetail.detail.GameHorizontalGamesView
import com.gh.zqzs.view.game.gamedetail.detail.GameInfoView
import com.gh.zqzs.view.game.gamedetail.detail.GameIntroductionView
import com.gh.zqzs.view.game.gamedetail.detail.GameProblemFeedbackView
import com.gh.zqzs.view.game.gamedetail.detail.GameProperWelfareView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.elnebex.sdk.util.TimeUtils
import app.binding.GameInfoBinding2
import player.CustomManager
import app.download3.DownloadManager2
import app.floaticon.FloatIconLoadParams
import app.download.InstallGuideHelper
import app.model2.Game
import ui.list.ErrorResponse
import app.download2.DownloadStatus
import app.statusbar.updateStatusBarParams
import progress.ProgressUtils
import app.install.PositionListener
import kotlin.math.abs

@Route(container = "router_container", path = "intent_game_detail")
class GameDetailFragment : BaseFragment(), BackPressHandler {

    companion object

    /**
     * Data-binding adapters of the detail's rows (articles, history versions, the info row): the
     * server's times, in seconds, shown as dates; a missing time shows nothing.
     */
    interface GameDetailBindingAdapter {
        fun bindUpdateTime(textView: TextView, updateTime: Long?) {
            textView.text = if (updateTime == null) "" else DateUtils.formatDate(updateTime)
        }

        fun bindPublishedTime(textView: TextView, publishedTime: Long?) {
            textView.text = if (publishedTime == null) "" else DateUtils.formatDate(publishedTime)
        }

        /**
         * Unlike the two adapters above, this one takes a non-null time and always formats it.
         */
        fun bindTime(textView: TextView, time: Long) {
            textView.text = DateUtils.formatDate(time)
        }
    }

    /**
     * Read once from the arguments in onCreate and copied into the view model; it is "" when the
     * argument is absent.
     */
    var gameId = ""
        private set
    private lateinit var binding: GameInfoBinding2

    /**
     * Mirrors the latest collectedLiveData value. It decides whether onCollectClick cancels or
     * adds the collection and which analytics event is sent.
     */
    private var isCollected = false

    lateinit var viewModel: GameDetailViewModel
    /**
     * Set when scrolling pauses the video and cleared when returning to the top resumes it. The
     * listener therefore only resumes a video that it paused itself.
     */
    private var isVideoScrolledOut = false
    /**
     * Assigned only by the gameLiveData observer. Reading it earlier throws, which is why
     * onCollectClick and onResume check isInitialized first.
     */
    private lateinit var game: Game
    /**
     * Holds the rows created for the current game. Each new emission removes them from
     * llGameContentContainer before adding fresh ones, so repeated emissions do not stack
     * duplicate rows.
     */
    private val addedContentViews = mutableListOf<View>()

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    @SensorsDataInstrumented
    private fun onCollectClick(view: View) {
        // Analytics runs before the login check, so a logged-out tap is still tracked. The user is
        // then sent to login and the collection state does not change.
        if (this::game.isInitialized) {
            if (isCollected) {
                SensorsAnalytics.trackEvent(
                    "gamepage_cancelcollect_click",
                    mapOf(
                        "game_id" to game.gameId,
                        "game_name" to game.showName
                    )
                )
            } else {
                SensorsAnalytics.trackEvent(
                    "gamepage_collect_click",
                    mapOf(
                        "game_id" to game.gameId,
                        "game_name" to game.showName
                    )
                )
            }
        }
        if (!UserManager.isLogin()) {
            IntentNavigator.openLogin(context)
            return
        }
        // The toggle only asks the view model to change the state. The icon and label update
        // later, when collectedLiveData reports the result.
        if (isCollected) {
            viewModel.cancelCollection()
        } else {
            viewModel.addCollection()
        }
    }

    override fun getFloatIconManager(): FloatIconManager {
        // The lambda reads game lazily: the manager stays released (onViewCreated) until
        // gameLiveData has delivered and restores it, so it never runs before game is set.
        return FloatIconManager.getInstance(this) {
            FloatIconLoadParams(
                "appoint_game",
                gameId,
                pageTrack = pageTrack,
                pageName = "游戏详情[${game.gameName}]"
            )
        }
    }

    /**
     * Only requests the data again. The page rebuild happens in the gameLiveData observer when the
     * new game arrives.
     */
    fun reload() {
        viewModel.loadGameDetail()
    }

    /**
     * Sets binding, which every later lifecycle method and observer depends on.
     */
    override fun createContentView(container: ViewGroup?): View {
        binding = GameInfoBinding2.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Consumes the back press only when a video is playing fullscreen and ProgressUtils confirms
     * fullscreen for that player's key. With no playing view it returns false, so normal back
     * navigation proceeds.
     */
    override fun onBackPressed(): Boolean {
        val playingView = binding.gameBasicInfoView.videoAutoPlayDriver.playingView ?: return false
        return playingView.isIfCurrentIsFullscreen &&
                ProgressUtils.isFullscreenPlaying(requireActivity(), playingView.key)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the result on to every child fragment first, so they receive results that arrive
        // at this fragment.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        // Request codes 126, 128 and 129 refresh the account, voucher and badge counts of the
        // peripheral view. Code 130 refreshes only the total count.
        if (requestCode == 126 || requestCode == 128 || requestCode == 129) {
            binding.gamePeripheralView.loadAccountCount()
            binding.gamePeripheralView.loadVoucherCount()
            binding.gamePeripheralView.loadBadgeCount()
        }
        if (requestCode == 130) {
            binding.gamePeripheralView.loadTotalCount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameId = arguments?.getString("game_id") ?: ""
        viewModel = ViewModelProvider(this).get(GameDetailViewModel::class.java)
        viewModel.gameId = gameId
        // The search parameters arrive as a JSON string in key_log_kv. Any exception while parsing
        // it falls back to an empty map.
        viewModel.searchParams = (
            try {
                JsonUtils.gson.fromJson<Map<String, String>>(
                    arguments?.getString("key_log_kv") ?: "",
                    object : TypeToken<Map<String, String>>() {}.type
                )
            } catch (e: Throwable) {
                emptyMap()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // This only runs once game has loaded. When the stored download entity needs an update,
        // the posted event lets subscribers re-check the install state after the user returns to
        // the screen.
        if (this::game.isInitialized) {
            val downloadEntity = DownloadManager2.findEntity(game.gameId)
            if (downloadEntity != null && DownloadManager2.needsUpdate(downloadEntity)) {
                // 状态同步
                RxBus.post(BusEvent.InstalledChangedEvent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateStatusBarParams {
            setLightStatusBar(true)
            setLayoutFullscreen(true)
            setStatusBarColor(Color.WHITE)
        }
        // The layout is made fullscreen behind the status bar. The top padding is the screen
        // density truncated to pixels, so a density of 3.0 gives 3 px; below Lollipop it is 0.
        val extraTopPadding = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDensity(App).toInt()
        } else {
            0
        }
        binding.root.apply {
            setPadding(paddingLeft, extraTopPadding, paddingRight, paddingBottom)
        }
        // The float icon stays released until gameLiveData delivers and calls restore, because its
        // load parameters read game.
        getFloatIconManager().release()

        binding.ivBack.setOnClickListener(::onBackClick)
        binding.llCollect.setOnClickListener(::onCollectClick)

        binding.downloadButton.setOnDownloadListener(object : GameDownloadButton.DownloadListener {
            // The flag is stored in the fragment's arguments, so it persists in that bundle rather
            // than in a field of the listener.
            override var autoDownloadEnabled: Boolean
                get() = requireArguments().getBoolean("auto_download")
                set(enabled) = requireArguments().putBoolean("auto_download", enabled)

            override fun download(
                downloadForce: Boolean,
                trackPage: PageTrack,
                openDownloadSettingDialog: Boolean
            ) {
                viewModel.download(downloadForce, trackPage, openDownloadSettingDialog)
            }
        })

        // Collection state is checked only for logged-in users. Otherwise isCollected stays false
        // until a login followed by a retry or reload.
        viewModel.loadGameDetail()
        if (UserManager.isLogin()) {
            viewModel.checkCollection(gameId)
        }

        // 收到下载游戏事件时，按钮处于可下载状态则自动点击下载
        RxBus.toObservable(RxEvent.Type.ACTION_DOWNLOAD_GAME, RxEvent::class.java)
            .subscribe {
                // The match is on the button's displayed text. Any state whose label contains that
                // word triggers a click, and the subscription is disposed with the view's
                // lifecycle.
                if (binding.downloadButton.getProgressText().contains("下载")) {
                    binding.downloadButton.performClick()
                }
            }.disposeWhenDestroyed(viewLifecycleOwner)

        // 滚动超过视频高度停止播放、滚上来继续播放
        val touchSlop = ViewConfiguration.get(App.instance).scaledTouchSlop
        with(binding.svGameContentContainer) {
            // Its height is the threshold that pauses the video. The !! throws if the basic info
            // view has no view with that id.
            val videoView = binding.gameBasicInfoView.findViewById<View>(R.id.rv_images)!!
            // Starts at -1 so the first callback is always processed, even at scrollY 0.
            var scrollYRecord = -1
            setOnScrollChangeListener2(object : PositionListener {
                override fun onPositionChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
                    // 太密集了，这里直接忽略
                    val scrollY = binding.svGameContentContainer.scrollY
                    if (scrollYRecord == scrollY) return
                    scrollYRecord = scrollY

                    val videoDriver = binding.gameBasicInfoView.videoAutoPlayDriver
                    val playingView = videoDriver.playingView
                    if (playingView != null) {
                        val videoHeight = videoView.height
                        // 状态 2 为播放中，5 为暂停
                        if (scrollYRecord > videoHeight && !isVideoScrolledOut && playingView.currentState == 2) {
                            isVideoScrolledOut = true
                            videoDriver.pausePlayer()
                        } else if (scrollYRecord == 0 && isVideoScrolledOut && playingView.currentState == 5) {
                            isVideoScrolledOut = false
                            videoDriver.resumePlayback()
                        }
                    }

                    // 悬浮窗显示隐藏
                    val delta = y - oldY
                    // A positive delta (content moving up) hides the icon and a negative one shows
                    // it. Movements within touchSlop are ignored: with a slop of 8, a delta of 5
                    // changes nothing.
                    if (abs(delta) > touchSlop) {
                        if (delta > 0) {
                            getFloatIconManager().hide()
                        } else {
                            getFloatIconManager().show()
                        }
                    }
                }
            })
        }

        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
            // Copies the received value into game's appBeian, replacing the field with a new copy
            // instead of changing it in place.
            game = game.copy(appBeian = it)
        })

        viewModel.collectedLiveData.observe(viewLifecycleOwner, Observer {
            isCollected = it == true
            if (it) {
                binding.ivCollect.setImageResource(R.drawable.ic_collect_true)
                binding.tvCollect.setText(R.string.fragment_game_info_label_collect_true)
                binding.tvCollect.setTextColor(getContextColor(App, R.color.color_ffc733))
            } else {
                binding.ivCollect.setImageResource(R.drawable.ic_collect_false)
                binding.tvCollect.setText(R.string.fragment_game_info_label_collect_false)
                binding.tvCollect.setTextColor(getContextColor(App, R.color.color_222426))
            }
        })

        viewModel.reservationLiveData.observe(viewLifecycleOwner, Observer {
            // Records the game as reserved and re-binds the launch time view for reserved games.
            // It then releases all players and resets this game's download status to UNKNOWN, so
            // the button recomputes its state.
            ReservationUtils.addReservedGame(game)
            if (game.androidStatus == "reserved") {
                binding.gameLaunchTimeView.bindGame(game, this, pageTrack)
            }
            CustomManager.releaseAll()
            DownloadManager2.setStatus(gameId, DownloadStatus.UNKNOWN)
        })

        viewModel.gameLiveData.observe(viewLifecycleOwner, Observer {
            // The observer runs on every emission, so the views appended to llGameContentContainer
            // below replace those of the previous emission; the !! throws if the live data ever
            // posts null.
            game = it!!
            if (this::game.isInitialized) {
                SensorsAnalytics.trackEvent(
                    "gamepage_view",
                    mapOf(
                        "game_id" to game.gameId,
                        "game_name" to game.showName
                    )
                )
            }
            // Marks the page as loaded, then restores the float icon that onViewCreated released.
            // From this point the icon's parameter lambda can read game.
            onPageLoaded()
            getFloatIconManager().restore()
            with(binding) {
                toolbarTitle.text = game.showName
                toolbarSubTitle.text = game.versionSuffix
                toolbarSubTitle.visibility = if (game.versionSuffix.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // 不可玩的游戏只显示不可用页面
                if (game.androidStatus == "disabled" || game.androidStatus == "pending" ||
                    (game.androidStatus == "stop_new_user" && !game.isGameUser) ||
                    (game.androidStatus == "pre_shutdown" && !game.isGameUser)
                ) {
                    svGameContentContainer.visibility = View.GONE
                    llBottomBtns.visibility = View.GONE
                    disabledContainer.visibility = View.VISIBLE
                    return@Observer
                }

                // An empty game name hides the content and the buttons, but binding below still
                // runs.
                svGameContentContainer.visibility =
                    if (game.gameName.isNotEmpty()) View.VISIBLE else View.GONE
                llBottomBtns.visibility =
                    if (game.gameName.isNotEmpty()) View.VISIBLE else View.GONE

                gameBasicInfoView.visibility = View.VISIBLE
                gameBasicInfoView.bindGame(it, pageTrack)

                // Reserved games show the launch time view in place of the peripheral view.
                if (it.androidStatus != "reserved") {
                    gamePeripheralView.visibility = View.VISIBLE
                    gamePeripheralView.bind(it, this@GameDetailFragment, pageTrack)
                } else {
                    gameLaunchTimeView.visibility = View.VISIBLE
                    gameLaunchTimeView.bindGame(it, this@GameDetailFragment, pageTrack)
                }

                // An exclusive welfare shows once its showTime (normalized to millis) has passed.
                // It is kept while hideTime is 0 or not yet reached. The list is then ordered by
                // descending weight, so weights 1, 5, 3 become 5, 3, 1.
                val exclusiveWelfares = game.welfareSetting?.exclusiveWelfare
                    ?.filter { DateUtils.normalizeMillis(it.showTime) <= System.currentTimeMillis() && (it.hideTime == 0L || it.hideTime >= TimeUtils.getTime()) }
                    ?.sortedBy { it.weight }
                    ?.reversed()
                gameExclusiveWelfareView.visibility =
                    if (exclusiveWelfares.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!exclusiveWelfares.isNullOrEmpty()) {
                    gameExclusiveWelfareView.setData(it, exclusiveWelfares, pageTrack)
                }

                val introduction = game.introduction
                gameIntroductionView.visibility = if (introduction.isNotBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (introduction.isNotBlank()) {
                    gameIntroductionView.setIntroduction(introduction)
                }

                gameArticlesView.visibility =
                    if (game.articles.isNullOrEmpty()) View.GONE else View.VISIBLE
                game.articles?.apply { gameArticlesView.bindArticles(this, this@GameDetailFragment) }

                // Removes only the rows this observer added last time. The fixed views that come
                // from the binding stay in place.
                addedContentViews.forEach { llGameContentContainer.removeView(it) }
                addedContentViews.clear()

                // Each topic with games becomes a horizontal row with the current game filtered
                // out. The emptiness check runs before that filter, so a topic listing only this
                // game still adds a row with an empty list.
                game.advertisements?.forEach { topicWrapper ->
                    val games = topicWrapper.games
                    if (!games.isNullOrEmpty()) {
                        val view = GameHorizontalGamesView(binding.root.context)
                        view.bindTopic(
                            topicWrapper,
                            games.filter { it.gameId != gameId },
                            this@GameDetailFragment,
                            pageTrack
                        )
                        llGameContentContainer.addView(view)
                        addedContentViews.add(view)
                    }
                }

                // The info and feedback rows are appended after the advertisement rows. Their
                // positions become the anchors for the welfare insertions below.
                val gameInfoView = GameInfoView(binding.root.context)
                gameInfoView.bindGameInfo(game, this@GameDetailFragment)
                llGameContentContainer.addView(gameInfoView)
                addedContentViews.add(gameInfoView)

                val problemFeedbackView = GameProblemFeedbackView(binding.root.context)
                problemFeedbackView.bind(this@GameDetailFragment)
                llGameContentContainer.addView(problemFeedbackView)
                addedContentViews.add(problemFeedbackView)

                val welfareContent = game.welfareContent
                if (!welfareContent.isNullOrEmpty()) {
                    // Welfares are ordered by descending weight, then split by location.
                    val welfareList = welfareContent.sortedBy { it.weight }.reversed()
                    // location 大于 0 的福利插在图文介绍前，其余插在游戏信息前
                    val visibleWelfares = welfareList.filter { it.location > 0 }
                    if (visibleWelfares.isNotEmpty()) {
                        // Inserting at the introduction view's index pushes the introduction down,
                        // so the welfare row lands just before it. If the introduction is not
                        // found, the row goes at index 1.
                        var index = llGameContentContainer.children.indexOfFirst { it is GameIntroductionView }
                        if (index < 0) {
                            index = 1
                        }
                        val properWelfareView = GameProperWelfareView(binding.root.context)
                        properWelfareView.setData(visibleWelfares, this@GameDetailFragment, pageTrack)
                        llGameContentContainer.addView(properWelfareView, index)
                        addedContentViews.add(properWelfareView)
                    }
                    val remainedWelfare = welfareList.filter { it.location <= 0 }
                    if (remainedWelfare.isNotEmpty()) {
                        // GameInfoView was appended above, so this lookup finds that row unless it
                        // is absent, in which case index 1 is used.
                        var index = llGameContentContainer.children.indexOfFirst { it is GameInfoView }
                        if (index < 0) {
                            index = 1
                        }
                        val properWelfareView = GameProperWelfareView(binding.root.context)
                        properWelfareView.setData(remainedWelfare, this@GameDetailFragment, pageTrack)
                        llGameContentContainer.addView(properWelfareView, index)
                        addedContentViews.add(properWelfareView)
                    }
                }

                // The introduction is looked up again after the welfare insertion. With the
                // introduction at i, the welfare row takes i and the introduction moves to i+1;
                // the comments then go in at i+1, giving the order welfare, comments,
                // introduction.
                var index = llGameContentContainer.children.indexOfFirst { it is GameIntroductionView }
                if (index < 0) {
                    index = 1
                }
                val commentsView = GameCommentsView(binding.root.context)
                commentsView.bindComments(game.comments, game, pageTrack.merge("游戏详情[${game.gameName}]"))
                llGameContentContainer.addView(commentsView, index)
                addedContentViews.add(commentsView)

                // The download button is initialised last, with the same game instance used for
                // the rest of the binding.
                binding.downloadButton.initDownloadTask(this@GameDetailFragment, pageTrack, it)
            }
            // Sent on every emission that reaches this point. The extra beginners event fires only
            // when the last page name starts with the given prefix.
            EventTracker.getInstance().trackEventWithPairs(
                "game_detail",
                "game_id", gameId,
                "game_name", game.gameName,
                "source_page", pageTrack.getLastPage()
            )
            if (pageTrack.getLastPage().startsWith("新手")) {
                EventTracker.getInstance().trackEventWithPairs(
                    "beginners_download",
                    "trigger_type", "进入游戏详情",
                    "game_id", gameId,
                    "game_name", game.gameName
                )
            }
            setPageName(game.gameName)
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            // A missing connection shows the network error view. Any other error installs a retry
            // action that reloads the detail and, for logged-in users, the collection state, just
            // as onViewCreated does.
            if (it?.reason == ErrorResponse.ErrorReason.NO_INTERNET_CONNECTION) {
                showNetworkError()
            } else {
                setRetryAction {
                    viewModel.loadGameDetail()
                    if (UserManager.isLogin()) {
                        viewModel.checkCollection(gameId)
                    }
                }
            }
        })

        viewModel.tradeLiveData.observe(viewLifecycleOwner, Observer { installGuideBean ->
            val decorView = context?.findActivity()?.window?.decorView as? ViewGroup ?: return@Observer
            InstallGuideHelper.showInstallGuide(
                decorView,
                installGuideBean,
                {
                    // 内容区域底部到底部按钮顶部的距离
                    val bottom = try {
                        binding.root.rootView.findViewById<ViewGroup>(android.R.id.content)!!.getLocationRect().bottom
                    } catch (e: Throwable) {
                        binding.root.rootView.getLocationRect().bottom
                    }
                    bottom - binding.llBottomBtns.getLocationRect().top
                },
                pageTrack.merge("游戏详情[${game.gameName}]")
            )
        })
    }
}
