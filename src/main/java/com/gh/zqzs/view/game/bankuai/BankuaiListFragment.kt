/*
 * Shows a paged, multi-type list of topics, hosted either inside MainActivity or as a standalone
 * page reached through the "intent_bankuai" route. Arguments are read first, in onCreate and
 * createViewModel. That sets the view model's gameId and the first-position flag before the
 * adapter and views are built. onViewCreated then wires toolbar clicks, the scroll-driven header,
 * and a video driver that the adapter fetches lazily. It also observes load, refresh, atlas and
 * reservation streams, while an empty list triggers up to two extra loadMore calls.
 */
package com.gh.zqzs.view.game.bankuai

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backpress.BackPressHandler
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.util.getScreenWidth
import com.gh.zqzs.common.video.VideoAutoPlayDriver
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.float_.FloatIconManager
import app.download3.DownloadManager2
import app.floaticon.FloatIconLoadParams
import app.gamelist.HomeViewModel as BankuaiListViewModel
import app.gamelist.ListItem
import homechannel.ChannelTitles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel
import ui.list.ErrorResponse
import app.model2.HomeTabs
import app.model2.Topic
import progress.ProgressUtils

/**
 * Implements BackPressHandler so that a fullscreen video can take the back press before the host
 * does.
 */
@Route(container = "toolbar_container", path = "intent_bankuai")
class BankuaiListFragment : BaseListFragment<Topic, ListItem>(), BackPressHandler {

    /**
     * Set in onViewCreated; reading it earlier throws, and its visibility follows the first
     * visible item compared with currentPosition.
     */
    lateinit var titleContainer: RelativeLayout
    /**
     * Besides showing the count, it hosts the delayed loadMore posts in onListEmpty.
     */
    lateinit var gameCountTv: TextView
    lateinit var sortTypeTv: TextView

    /**
     * Taken from the arguments, then overridden by any saved value; only the MainActivity track
     * title reads it.
     */
    var homeTab: HomeTabs? = null
        private set

    /**
     * When empty after onCreate, onViewCreated asks the view model to load the name; gameNameLive
     * then writes it back here.
     */
    var bankuaiName: String = ""
        private set

    /**
     * Header threshold: with 99999 the header stays hidden on any normal list; with 3, first
     * visible item 3 shows it and 2 hides it.
     */
    var currentPosition = 99999

    /**
     * Counts extra loads made by onListEmpty, capped at 2.
     */
    private var retryCount = 0
    private var lastTitleClickTime = 0L  //记录版块标题上一次点击时间
    private var screenY = 0
    private var screenX = 0
    /**
     * Nullable because they are looked up without !!, so layouts lacking them just skip red-dot
     * updates.
     */
    private var tvDownloadRedDot: TextView? = null
    private var downloadSmallRedDot: TextView? = null

    private lateinit var mViewModel: BankuaiListViewModel
    private lateinit var mAdapter: BankuaiMultiTypeAdapter

    /**
     * True only when the "position" argument is 0; a missing value defaults to -1 and gives false.
     */
    private var isFirstPosition = false

    /**
     * Created in onViewCreated; the adapter's supplier dereferences it with !!, so the adapter
     * must not ask for it earlier.
     */
    private var videoDriver: VideoAutoPlayDriver? = null

    /**
     * The lambda builds the params from the current gameId and isFirstPosition when called, which
     * needs mViewModel to be initialized.
     */
    override fun createFloatIconManager(): FloatIconManager {
        return FloatIconManager.getInstance(this) {
            FloatIconLoadParams(
                    link = "bankuai",
                    bankuaiId = mViewModel.gameId,
                    isHomeFirstPage = isFirstPosition,
                    pageTrack = pageTrack,
                    pageName = ""
            )
        }
    }

    /**
     * Example: in MainActivity with a null homeTab the template yields "顶栏[null]-工具栏"; elsewhere
     * with name "Y" it yields "版块[ Y]-工具栏", keeping the space.
     */
    private fun buildTrackTitle(): String {
        return (if (activity is MainActivity) {
            "顶栏[${homeTab?.name}]"
        } else {
            "版块[ $bankuaiName]"
        }) + "-工具栏"
    }


    // Click Event Binding
    fun bindClickListeners(view: View) {
        // Opens tab 1 only when nothing is downloading and an update exists, otherwise tab 0; a
        // layout without the button is skipped.
        view.findViewById<View>(R.id.btn_download)?.setOnClickListener {
            // download management
            IntentNavigator.openDownloadPage(
                    context, if (DownloadManager2.count() == 0 && UpdateChecker.hasUpdate) 1 else 0,
                    pageTrack.merge(buildTrackTitle())
            )
        }
        view.findViewById<View>(R.id.iv_search)?.setOnClickListener {
            // Search Click
            IntentNavigator.openSearch(
                context,
                false,
                ChannelTitles.randomTitle(),
                pageTrack.merge(buildTrackTitle())
            )
        }
    }

    /**
     * One track value serves all three branches; other view ids fall through and do nothing.
     */
    override fun onClickView(v: View) {
        val track = pageTrack.merge(buildTrackTitle())
        when (v.id) {
            R.id.menu_download -> {
                IntentNavigator.openDownloadDefaultPage(requireContext(), track)
            }
            R.id.menu_search -> {
                IntentNavigator.openSearch(
                    requireContext(),
                    false,
                    ChannelTitles.randomTitle(),
                    track
                )
            }
            R.id.navigation_title -> {
                // Two clicks within 300 ms scroll to the top; the stamp is not refreshed on a
                // scroll, so clicks at 0, 200 and 250 ms scroll twice.
                if (System.currentTimeMillis() - lastTitleClickTime <= 300L) {
                    recyclerView.scrollToPosition(0)
                } else {
                    lastTitleClickTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so these fields are set before any base-class setup runs.
        homeTab = arguments?.getParcelable("EXTRA_HOME_TAB")
        bankuaiName = arguments?.getString("bankuai_name") ?: ""
        if (activity is MainActivity) {
            // Replaces the page track before super.onCreate; nothing happens if the fragment has
            // no arguments.
            this.arguments?.putParcelable("key_page_track", PageTrack.create("首页"))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(parent: ViewGroup?): View {
        // The host type picks the layout, and both layouts must contain the ids fetched with !! in
        // onViewCreated.
        return if (context is MainActivity) {
            inflateView(R.layout.fragment_game_library)
        } else {
            inflateView(R.layout.fragment_bankuai)
        }
    }

    override fun createViewModel(): BasePagingViewModel<Topic, ListItem> {
        mViewModel = ViewModelProvider(this).get(BankuaiListViewModel::class.java)
        // "bankuai_id" is required; a missing argument throws here, while the view model is being
        // created.
        mViewModel.gameId = this.arguments?.getString("bankuai_id")!!
        isFirstPosition = arguments?.getInt("position", -1) == 0
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<ListItem> {
        // The driver is passed as a supplier because it only exists after onViewCreated.
        mAdapter = BankuaiMultiTypeAdapter(this, mViewModel, pageTrack) { videoDriver!! }
        return mAdapter
    }

    override fun onPause() {
        super.onPause()
        (listAdapter as BankuaiMultiTypeAdapter).onPause()
    }

    override fun onResume() {
        super.onResume()
        (listAdapter as BankuaiMultiTypeAdapter).onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners(view)

        titleContainer = view.findViewById(R.id.title_container)!!
        gameCountTv = view.findViewById(R.id.tv_game_count)!!
        sortTypeTv = view.findViewById(R.id.tv_sort_type)!!
        tvDownloadRedDot = view.findViewById(R.id.download_red_dot)
        downloadSmallRedDot = view.findViewById(R.id.download_small_red_dot)

        val parent = activity
        if (parent !is MainActivity) {
            setHostStatus(R.layout.layout_menu_search_and_download)
            if (bankuaiName.isEmpty()) {
                mViewModel.loadGameName()
            } else {
                // postValue delivers later, and the observer registered just below still receives
                // the latest value once active.
                mViewModel.gameNameLive.postValue(bankuaiName)
            }
            mViewModel.gameNameLive.observe(viewLifecycleOwner) {
                bankuaiName = it
                setHostSubtitle(it)
                setNavigationTitle(it)
            }
        } else {
            // Inside MainActivity the page drops its own status bar spacing and second container.
            view.findViewById<View>(R.id.rl_root_container)?.fitsSystemWindows = false
            view.findViewById<View>(R.id.status_bar)?.visibility = View.GONE
            view.findViewById<View>(R.id.second_container)?.visibility = View.GONE
        }
        // Posted so the list is laid out before its screen location is read; skipped if the
        // fragment is already detached.
        recyclerView.post {
            if (isDetached) return@post
            val location = IntArray(2)
            recyclerView.getLocationOnScreen(location)
            screenY = location[1]
            screenX = App.getScreenWidth()
        }
        videoDriver = VideoAutoPlayDriver(recyclerView, R.id.video_view, this)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as? LinearLayoutManager
                if (lm != null) {
                    val firstPosition = lm.findFirstVisibleItemPosition()
                    // Shows the header once scrolling passes currentPosition; layout managers that
                    // are not linear leave it unchanged.
                    if (firstPosition >= currentPosition) {
                        titleContainer.visibility = View.VISIBLE
                    } else {
                        titleContainer.visibility = View.GONE
                    }
                }
            }
        })
        sortTypeTv.setOnClickListener {
            (listAdapter as BankuaiMultiTypeAdapter).anotherTopicHolder.showSortPopup(sortTypeTv)
        }
        // Refreshes update the red dots only when hosted in MainActivity.
        mViewModel.refreshLive.observe(viewLifecycleOwner) {
            if (context is MainActivity) {
                updateDownloadRedDot()
            }
        }

        mViewModel.atlasLive.observe(viewLifecycleOwner) {
            // A true value removes all list padding; false leaves the padding as it is.
            if (it) {
                recyclerView.setPadding(0, 0, 0, 0)
            }
        }

        // refresh all items whenever the reservation state changes
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Errors are swallowed so the stream ends quietly, and items are redrawn only once the
            // adapter exists.
            ReservationUtils.changes
                    .catch { }
                    .onEach {
                        if (::mAdapter.isInitialized) {
                            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
                        }
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        mViewModel.loadState.observe(viewLifecycleOwner) {
            if (it.status == ErrorResponse.Status.SUCCESS
                    || it.status == ErrorResponse.Status.REACH_THE_END
            ) {
                // After a successful or final page, waits 100 ms before picking the visible video
                // to play.
                App.getInstance().sessionStore.mainThread()
                        .executeDelayed({
                            videoDriver?.playVisibleVideo()
                        }, 100L)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A saved tab wins; with no saved value the one read from the arguments stays.
        homeTab = savedInstanceState?.getParcelable<HomeTabs>("EXTRA_HOME_TAB") ?: homeTab
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        homeTab?.let {
            outState.putParcelable("EXTRA_HOME_TAB", it)
        }
    }

    override fun onListEmpty() {
        // request twice more
        if (retryCount < 2) {
            // Skipped while a load is running, so only real retries count; the third empty result
            // adds nothing.
            if (mViewModel.loadState.value?.status != ErrorResponse.Status.LOADING) {
                retryCount += 1
                gameCountTv.postDelayed({
                    mViewModel.loadMore()
                }, 100L)
            }
        }
    }

    val defaultTitle: String?
        get() = getString(R.string.activity_main_game_library)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Each time the page becomes visible, a manager is fetched and its float icon
            // refreshed.
            createFloatIconManager().refresh()
        }
    }

    private fun updateDownloadRedDot() {
        // Zero downloads with an update shows the small dot; zero without one hides both; five
        // downloads show the "5" badge.
        if (DownloadManager2.count() == 0) {
            if (UpdateChecker.hasUpdate) {
                tvDownloadRedDot?.visibility = View.GONE
                downloadSmallRedDot?.visibility = View.VISIBLE
            } else {
                downloadSmallRedDot?.visibility = View.GONE
                tvDownloadRedDot?.visibility = View.GONE
            }
        } else {
            downloadSmallRedDot?.visibility = View.GONE
            tvDownloadRedDot?.apply {
                visibility = View.VISIBLE
                text = "${DownloadManager2.count()}"
            }
        }
    }

    override fun onBackPressed(): Boolean {
        videoDriver?.playingView?.let {
            if (it.isIfCurrentIsFullscreen) {
                // A fullscreen player's answer comes from ProgressUtils; otherwise false lets the
                // host handle back.
                return ProgressUtils.isFullscreenPlaying(requireActivity(), it.key)
            }
        }
        return false
    }

    companion object {

        /**
         * Returns an instance with no arguments; the caller must supply "bankuai_id" and the other
         * arguments read in onCreate and createViewModel.
         */
        fun createFragment(): BankuaiListFragment {
            return BankuaiListFragment()
        }
    }
}
