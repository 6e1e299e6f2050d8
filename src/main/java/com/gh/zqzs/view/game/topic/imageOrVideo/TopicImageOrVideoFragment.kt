/*
 * Shows a topic's games as a paged list. The topic id and name come from the fragment arguments
 * and go into a TopicViewModel that feeds ImageOrVideoAdapter. Outside MainActivity the fragment
 * shows its own toolbar, wires its search, download and back buttons, and keeps the download badge
 * in step with RxBus download events. One scroll listener does two jobs: it switches the toolbar
 * between a transparent and a white style, and on video topics it pauses the playing item once
 * more than half of it has left the visible area. That area is bounded by the toolbar and list
 * heights measured in onListLoaded.
 */
package com.gh.zqzs.view.game.topic.imageOrVideo

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import cn.jzvd.Jzvd
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.base.helper.EventHelper
import com.gh.zqzs.base.util.AppApiProvider
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.NavigationUtils
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.PagingAdapter
import com.gh.zqzs.common.arch.paging.PagingViewModel
import com.gh.zqzs.common.download_refactor.DownloadManager
import com.gh.zqzs.data.GameEntity
import com.gh.zqzs.data.TopicListItem
import com.gh.zqzs.view.MainActivity

class TopicImageOrVideoFragment : ListFragment<GameEntity, TopicListItem>() {

    /**
     * Starts hidden in the layout and is made visible in onViewCreated only when the host activity
     * is not MainActivity.
     */
    @BindView
    lateinit var toolBarContainer: LinearLayout

    @BindView
    lateinit var backIv: ImageView

    @BindView
    lateinit var searchBtn: ImageView

    @BindView
    lateinit var divider: View

    @BindView
    lateinit var title: TextView

    @BindView
    lateinit var downloadBtn: View

    @BindView
    lateinit var ivDownload: ImageView

    @BindView
    lateinit var downloadRedDotTv: TextView

    @BindView
    lateinit var downloadSmallRedDotTv: TextView

    private lateinit var mViewModel: TopicViewModel

    /**
     * Built in createAdapter. onDestroy reaches the adapter's auto-play helper through this field.
     */
    private lateinit var mAdapter: ImageOrVideoAdapter

    /**
     * Screen y coordinate of the toolbar's bottom edge: status bar height plus 55 dp, set in
     * onListLoaded. A video whose top rises above it counts as covered.
     */
    private var toolBarHeight: Int = 0

    /**
     * List height sampled in onListLoaded. The scroll listener compares it with a video's
     * on-screen bottom to judge how far the video has gone past the lower edge.
     */
    private var recyclerHeight: Int = 0

    /**
     * Time of the last title tap that did not scroll. It is not updated when a tap does scroll, so
     * a third quick tap is timed from the first one.
     */
    private var lastTitleClickTime = 0L

    /**
     * Adapter index of the video now playing, or -1 when none is. The adapter's callback sets it,
     * and the scroll listener resets it after pausing.
     */
    private var playingPosition: Int = -1

    private var topicId: String = ""
    var topicName: String = ""

    /**
     * Holds the step that removes the download-size subscription from the view model's composite
     * disposable. It stays null when the toolbar was never set up.
     */
    private var disposeDownloadSize: (() -> Unit)? = null


    override fun createContentView(): View = inflateLayout(R.layout.fragment_game_icon_wall)

    override fun createViewModel(): PagingViewModel<GameEntity, TopicListItem> {
        // A missing argument becomes an empty string. The topic id and name are pushed into the
        // view model before it loads anything.
        topicId = requireArguments().getString("topic_id") ?: ""

        topicName = requireArguments().getString("topic_name") ?: ""

        mViewModel = ViewModelProvider(this).get(TopicViewModel::class.java)

        mViewModel.setTopicName(topicName)
        mViewModel.setTopicId(topicId)

        return mViewModel
    }

    override fun createAdapter(): PagingAdapter<TopicListItem> {
        // createAdapter reads mViewModel, so it relies on createViewModel having run first.
        val mPageTrack = getPageTrack()
        mAdapter = ImageOrVideoAdapter(this, mViewModel, mPageTrack)
        mAdapter.setOnPlayPositionChangedListener {
            playingPosition = it
        }
        return mAdapter
    }

    override fun onListLoaded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only topics with a header title draw under a transparent status bar. This matches
            // the transparent toolbar style the scroll listener uses near the top.
            if (!mViewModel.getTopic()?.getHeader()?.getTitle().isNullOrBlank()) {
                val window = activity?.window
                window?.statusBarColor = Color.TRANSPARENT
                window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
        // Worked example: a 72 px status bar plus dp2px(55) = 165 px at density 3 gives a
        // toolBarHeight of 237 px.
        toolBarHeight = DensityUtils.getStatusBarHeight(resources) + AppApiProvider.dp2px(55)
        // Read after the first load, when the list has been laid out. It is not read again if the
        // list is later resized.
        recyclerHeight = getRecyclerView().height
    }

    override fun onDestroy() {
        // Frees the adapter's auto-play helper, if any, before all Jzvd players are released.
        mAdapter.getAutoPlayHelper()?.release()
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onDestroyView() {
        disposeDownloadSize?.invoke()
        disposeDownloadSize = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside MainActivity the toolbar stays hidden and its listeners and download subscription
        // are never set up.
        if (requireActivity() !is MainActivity) {
            toolBarContainer.visibility = View.VISIBLE
            initToolbarActions()
        }

        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val headTitle = mViewModel.getTopic()?.getHeader()?.getTitle()

                //有头部内容且不在首页时，随滚动切换工具栏样式
                if (!headTitle.isNullOrBlank() && requireActivity() !is MainActivity) {
                    // The scroll offset is converted from px to dp. At 200 dp or more the white
                    // style applies with the topic name shown; below that the title is cleared and
                    // the bar is transparent.
                    if (DensityUtils.px2dp(
                            getRecyclerView().computeVerticalScrollOffset()
                        ) >= 200
                    ) {
                        title.text = topicName
                        divider.visibility = View.VISIBLE
                        toolBarContainer.setBackgroundColor(Color.WHITE)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity!!.window.statusBarColor = Color.WHITE
                            activity!!.window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        }
                        // The white background needs dark icons. The transparent branch below uses
                        // white icons instead.
                        setToolbarStyle(false)
                    } else {
                        title.text = ""
                        divider.visibility = View.GONE
                        toolBarContainer.setBackgroundColor(Color.TRANSPARENT)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity!!.window.statusBarColor = Color.TRANSPARENT
                            activity!!.window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        }
                        setToolbarStyle(true)
                    }
                }

                //正在播放的视频滑出可见区域一半以上时停止播放
                if (mViewModel.getTopic()?.getType() == "game_video" && playingPosition >= 0) {
                    val videoViewHolder =
                        recyclerView.layoutManager?.findViewByPosition(playingPosition)
                            ?.findViewById<Jzvd>(R.id.video_view)
                    videoViewHolder?.let {
                        val location = IntArray(2)
                        it.getLocationOnScreen(location)
                        val top = location[1]
                        val bottom = location[1] + videoViewHolder.height
                        //向上滑动
                        if (dy > 0) {
                            // Worked example with toolBarHeight 237 and a 300 px video: a top of
                            // 100 leaves 137 px covered, which is not more than 150, so the video
                            // keeps playing. A top of 50 covers 187 px and pauses it.
                            if (toolBarHeight > top && toolBarHeight - top > videoViewHolder.height / 2) {
                                // Marks the item's video as paused and rebinds that row so the
                                // adapter shows the paused state. Then no position counts as
                                // playing.
                                mAdapter.getDataList()[playingPosition].getGame()?.getVideo()?.setPaused(true)
                                mAdapter.notifyItemChanged(playingPosition)
                                playingPosition = -1
                            }
                            //向下滑动
                        } else {
                            // Worked example with recyclerHeight 1800 and a 300 px video: a bottom
                            // of 2000 is 200 px past the edge, which is more than 150, so the
                            // video is paused. A bottom of 1900 is only 100 px past, so it keeps
                            // playing.
                            if (recyclerHeight < bottom && bottom - recyclerHeight > videoViewHolder.height / 2) {
                                mAdapter.getDataList()[playingPosition].getGame()?.getVideo()?.setPaused(true)
                                mAdapter.notifyItemChanged(playingPosition)
                                playingPosition = -1
                            }
                        }
                    }

                }
            }
        })
    }

    private fun initToolbarActions() {
        searchBtn.setOnClickListener {
            NavigationUtils.startSearchActivity(
                requireContext(),
                false,
                EventHelper.getSearchHint(),
                getPageTrack().merge("图标墙-工具栏")
            )
        }
        downloadBtn.setOnClickListener {
            // The flag passed here is the same condition that shows the small red dot: nothing is
            // downloading and an unread download exists.
            NavigationUtils.startDownloadActivity(
                requireContext(),
                DownloadManager.getDownloadingCount() == 0 && DownloadManager.hasUnreadDownload(),
                getPageTrack().merge("图标墙-工具栏")
            )
        }
        backIv.setOnClickListener { activity?.onBackPressed() }

        // The subscription is held by the view model's composite disposable and is removed
        // when the view is destroyed.
        val downloadSizeSubscription =
            RxBus.toObservable(RxEvent.RxAction.ACTION_UPDATE_DOWNLOAD_SIZE, RxEvent::class.java)
                .subscribe { updateDownloadRedDot() }
        mViewModel.getCompositeDisposable().add(downloadSizeSubscription)
        disposeDownloadSize = { mViewModel.getCompositeDisposable().remove(downloadSizeSubscription) }
        // Two taps within 300 ms scroll the list back to the first item. A slower tap only records
        // its time.
        title.setOnClickListener {
            if (System.currentTimeMillis() - lastTitleClickTime <= 300) {
                getRecyclerView().scrollToPosition(0)
            } else {
                lastTitleClickTime = System.currentTimeMillis()
            }
        }
        // Sets the badge once at start-up, because the subscription only reacts to later size
        // events.
        updateDownloadRedDot()
    }

    /**
     * isLightColor selects white icons for a transparent toolbar. Otherwise the default dark icons
     * are used for the white toolbar.
     */
    private fun setToolbarStyle(isLightColor: Boolean) {
        if (isLightColor) {
            backIv.setImageResource(R.drawable.ic_back_light_white)
            searchBtn.setImageResource(R.drawable.ic_search_big_white)
            ivDownload.setImageResource(R.drawable.ic_download_white)
        } else {
            backIv.setImageResource(R.drawable.ic_back)
            searchBtn.setImageResource(R.drawable.ic_search_big)
            ivDownload.setImageResource(R.drawable.ic_download)
        }
    }

    /**
     * Shows one of three states. With downloads running, the large dot shows their count. With
     * none running and an unread download, only the small dot shows. Otherwise both dots are
     * hidden.
     */
    private fun updateDownloadRedDot() {
        val downloadSize = DownloadManager.getDownloadingCount()
        if (downloadSize == 0) {
            if (DownloadManager.hasUnreadDownload()) {
                downloadRedDotTv.visibility = View.GONE
                downloadSmallRedDotTv.visibility = View.VISIBLE
            } else {
                downloadSmallRedDotTv.visibility = View.GONE
                downloadRedDotTv.visibility = View.GONE
            }
        } else {
            downloadSmallRedDotTv.visibility = View.GONE
            downloadRedDotTv.visibility = View.VISIBLE
            downloadRedDotTv.text = "$downloadSize"
        }
    }
}
