/*
 * Shows one topic as a paged list whose rows are a topic header followed by games, and drives its
 * toolbar and inline video playback from scroll events. createViewModel copies the topic_id and
 * topic_name arguments into TopicViewModel, and createListAdapter then uses that view model, so it
 * must run second. The adapter gets a lambda rather than the driver, because videoDriver is only
 * built in onViewCreated. Scrolling restyles the toolbar over a header picture and pauses the
 * clicked video once half of it leaves view, using the bounds recorded in onListEmpty. Each
 * successful load starts autoplay after a short delay.
 */
package app.bigpicture

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.setImageTint
import com.gh.zqzs.common.video.VideoAutoPlayDriver
import com.gh.zqzs.view.MainActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import app.binding.FragmentGameIconWallBinding
import app.download3.DownloadManager2
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import homechannel.ChannelTitles
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel
import ui.list.ErrorResponse
import app.model2.Game
import app.model2.IconWallItemListData

class TopicFragment : BaseListFragment<Game, IconWallItemListData>() {
    lateinit var binding: FragmentGameIconWallBinding
    private lateinit var viewModel: TopicViewModel
    private lateinit var adapter: BigPictureTopicAdapter
    /**
     * Screen y-coordinate used as the top boundary for the downward pause check; it stays 0 until
     * onListEmpty sets it.
     */
    private var toolbarOffset = 0
    /**
     * List height used as the bottom boundary for the upward pause check; it is also 0 until
     * onListEmpty runs.
     */
    private var recyclerHeight = 0
    /**
     * Time of the last toolbar-title click that did not scroll, read by the double-click check.
     */
    private var lastClickTime = 0L
    /**
     * Current RxBus subscription, kept so a later bindEvents call can remove it from the view
     * model's disposables.
     */
    private var busDisposable: Disposable? = null

    /**
     * Created in onViewCreated for this fragment's list, so it is null before that; the adapter
     * reads it through a lambda each time.
     */
    var videoDriver: VideoAutoPlayDriver? = null
        private set

    private var topicId: String = ""
    var topicName = ""
    /**
     * Adapter position of the video the user last clicked, or -1 when none is tracked; the scroll
     * listener resets it after pausing.
     */
    private var playingPosition = -1

    override fun onCreateContentView(container: ViewGroup?): View {
        binding = FragmentGameIconWallBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createViewModel(): BasePagingViewModel<Game, IconWallItemListData> {
        // Missing arguments fall back to empty strings, which are then passed to the view model as
        // the id for its requests.
        topicId = requireArguments().getString("topic_id") ?: ""
        topicName = requireArguments().getString("topic_name") ?: ""
        viewModel = ViewModelProvider(this).get(TopicViewModel::class.java)
        viewModel.topicName = topicName
        viewModel.topicId = topicId
        return viewModel
    }

    override fun createListAdapter(): BaseListAdapter<IconWallItemListData> {
        // The lambda returns videoDriver's current value on each call, so rows bound after
        // onViewCreated see the driver even though it is null at this point.
        adapter = BigPictureTopicAdapter(this, viewModel, getPageTrack()) { videoDriver }.also {
            it.setOnPositionClickListener { position ->
                playingPosition = position
            }
        }
        return adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside MainActivity the fragment's own toolbar keeps its layout visibility, and no click
        // or bus handlers are bound.
        if (requireActivity() !is MainActivity) {
            binding.toolbar.visibility = View.VISIBLE
            bindEvents()
        }

        videoDriver = VideoAutoPlayDriver(recyclerView, R.id.video_view, this)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Toolbar restyling applies only when the topic header has a non-blank picture and
                // the fragment is not inside MainActivity.
                val picture = viewModel.topicDetail?.top?.picture
                // 有头图时根据滑动距离切换工具栏样式
                if (!picture.isNullOrBlank() && requireActivity() !is MainActivity) {
                    // Past 200 dp of scroll the toolbar turns opaque. At density 3 that is 600 px
                    // of scroll offset; below that it stays transparent over the picture.
                    if (DimensionUtils.pxToDp(this@TopicFragment.recyclerView.computeVerticalScrollOffset()) >= 200) {
                        binding.toolbarTitle.text = topicName
                        binding.divider.visibility = View.VISIBLE
                        binding.toolbar.setBackgroundColor(Color.WHITE)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity!!.window.run {
                                statusBarColor = Color.WHITE
                                // The light-status-bar flag asks for dark status bar icons so they
                                // show against the white bar.
                                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        }
                        // false selects the black back, search and download icons to match the
                        // white toolbar.
                        setToolbarTheme(false)
                    } else {
                        binding.toolbarTitle.text = ""
                        binding.divider.visibility = View.GONE
                        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity!!.window.run {
                                statusBarColor = Color.TRANSPARENT
                                // Returns to drawing behind the transparent status bar while the
                                // header picture is in view.
                                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                        }
                        setToolbarTheme(true)
                    }
                }

                // 图标墙视频滑出一半以上时暂停
                if (viewModel.topicDetail?.type == "game_video") {
                    // Only a video the user clicked is checked; otherwise playingPosition is -1.
                    if (playingPosition >= 0) {
                        // findViewByPosition returns null once the row is detached, and in that
                        // case nothing is paused here.
                        val rvChildView = recyclerView.layoutManager?.findViewByPosition(playingPosition)
                        val targetView = rvChildView?.findViewById<GSYVideoPlayer>(R.id.video_view)
                        targetView?.let {
                            val targetLocation = IntArray(2)
                            it.getLocationOnScreen(targetLocation)
                            // videoTop and videoBottom are the screen coordinates of the player
                            // view.
                            val videoTop = targetLocation[1]
                            val videoBottom = targetLocation[1] + it.height
                            if (dy > 0) {
                                // 滑到下方
                                if (toolbarOffset > videoTop && (toolbarOffset - videoTop) > it.height / 2) {
                                    // Marking the game's video paused and rebinding the row lets
                                    // the adapter show it paused. Resetting playingPosition stops
                                    // further checks until another click.
                                    val game = adapter.getDataList()[playingPosition].game
                                    game?.gameVideo?.isPause = true
                                    adapter.notifyItemChanged(playingPosition)
                                    playingPosition = -1
                                }
                            } else {
                                // 滑到上方
                                if (recyclerHeight < videoBottom && (videoBottom - recyclerHeight) > it.height / 2) {
                                    val game = adapter.getDataList()[playingPosition].game
                                    game?.gameVideo?.isPause = true
                                    adapter.notifyItemChanged(playingPosition)
                                    playingPosition = -1
                                }
                            }
                        }
                    }
                }
            }
        })

        // Every load state change is passed on and may start autoplay.
        viewModel.loadState.observe(viewLifecycleOwner, Observer {
            onResultChanged(it)
        })
    }

    /**
     * Resets the status bar to transparent when a header picture exists, then records the two
     * bounds the scroll listener needs.
     */
    override fun onListEmpty() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val picture = viewModel.topicDetail?.top?.picture
            if (!picture.isNullOrBlank()) {
                activity?.window?.run {
                    statusBarColor = Color.TRANSPARENT
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }
        }

        // Status bar height plus 55 dp, in pixels.
        toolbarOffset = ScreenUtils.getStatusBarHeight(resources) + dpToPxInt(55)
        recyclerHeight = recyclerView.height
    }

    private fun onResultChanged(response: ErrorResponse) {
        // Only SUCCESS and REACH_THE_END start playback; every other status does nothing here.
        if (response.status == ErrorResponse.Status.SUCCESS || response.status == ErrorResponse.Status.REACH_THE_END) {
            // The 100 ms delay lets the list bind the new rows before playVisibleVideo looks for a
            // visible player.
            App.getInstance().sessionStore.mainThread().executeDelayed(Runnable {
                autoPlayVideo()
            }, 100)
        }
    }

    private fun autoPlayVideo() {
        videoDriver?.playVisibleVideo()
    }

    /**
     * With no downloads, a pending update shows only the small dot. With downloads, the count is
     * shown instead; for example, 3 downloads shows "3" and hides the small dot.
     */
    private fun updateCountBadge() {
        if (DownloadManager2.count() == 0) {
            if (UpdateChecker.hasUpdate) {
                binding.downloadRedDot.visibility = View.GONE
                binding.downloadSmallRedDot.visibility = View.VISIBLE
            } else {
                binding.downloadSmallRedDot.visibility = View.GONE
                binding.downloadRedDot.visibility = View.GONE
            }
        } else {
            binding.downloadSmallRedDot.visibility = View.GONE
            binding.downloadRedDot.run {
                visibility = View.VISIBLE
                text = DownloadManager2.count().toString()
            }
        }
    }

    private fun bindEvents() {
        binding.ivSearch.setOnClickListener { onSearchClick(it) }
        binding.btnDownload.setOnClickListener { onDownloadClick(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        // The subscription is tied to the view model's disposables, so it lasts at most as long as
        // the view model. The one made for a previous view is removed first.
        busDisposable?.let { viewModel.compositeDisposable.remove(it) }
        // Refresh and other bus events both lead to updateCountBadge, run on the main thread
        // because it changes views.
        val disposable = Observable.merge(RxBus.toObservable(BusEvent.RefreshEvent::class.java),
                        RxBus.toObservable(BusEvent.OtherEvent::class.java))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            onDataChanged(it)
                        }
        busDisposable = disposable
        viewModel.compositeDisposable.add(disposable)
        binding.toolbarTitle.setOnClickListener { onTopBarClick(it) }
        // Sets the badge once at bind time, before any bus event arrives.
        updateCountBadge()
    }

    private fun onSearchClick(view: View?) {
        IntentNavigator.openSearch(requireContext(), false, ChannelTitles.randomTitle(), getPageTrack().merge("图标墙-工具栏"))
    }

    private fun onDownloadClick(view: View?) {
        // This is 1 in exactly the case where the badge shows only the small update dot.
        val needUpdated = if (DownloadManager2.count() == 0 && UpdateChecker.hasUpdate) 1 else 0
        IntentNavigator.openDownloadPage(requireContext(), needUpdated, getPageTrack().merge("图标墙-工具栏"))
    }

    private fun onBackClick(view: View?) {
        activity?.onBackPressed()
    }

    private fun onDataChanged(any: Any?) {
        updateCountBadge()
    }

    // 双击标题栏回到顶部
    private fun onTopBarClick(view: View?) {
        // A second click within 300 ms scrolls to the top. lastClickTime is not updated then, so a
        // third click still within 300 ms of the first also scrolls.
        if ((System.currentTimeMillis() - lastClickTime) <= 300) {
            recyclerView.scrollToPosition(0)
        } else {
            lastClickTime = System.currentTimeMillis()
        }
    }

    /**
     * true gives white icons for the transparent toolbar over the picture; false gives black icons
     * for the white toolbar.
     */
    private fun setToolbarTheme(light: Boolean) {
        if (light) {
            binding.ivBack.setImageResource(R.drawable.ic_back_light_white)
            binding.ivSearch.setImageTint(Color.WHITE)
            binding.ivDownload.setImageTint(Color.WHITE)
        } else {
            binding.ivBack.setImageResource(R.drawable.ic_back)
            binding.ivSearch.setImageTint(Color.BLACK)
            binding.ivDownload.setImageTint(Color.BLACK)
        }
    }
}
