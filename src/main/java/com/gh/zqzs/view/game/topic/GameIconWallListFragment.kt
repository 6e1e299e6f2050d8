/*
 * Shows a topic's games as a paged icon-wall list, using either the host GhostActivity's titled
 * toolbar or its own overlay toolbar, chosen by the "key_switch" argument. createViewModel reads
 * the route arguments and hands the topic id and name to GameIconWallListViewModel. createAdapter
 * builds the adapter from that model and the switch type, so it relies on createViewModel having
 * run first. When the host is a GhostActivity, initListeners wires the search, download and back
 * buttons and subscribes to download-size events. That subscription is held in disposeDownloadSize
 * until onDestroyView.
 */
package com.gh.zqzs.view.game.topic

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

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.download_refactor.DownloadMessageHandler
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.IconWallItemListData
import com.gh.zqzs.view.game.selected.SelectedGameListFragment

import java.util.Random
import javax.inject.Inject

/**
 * The bundle is read for "key_id", "key_name" and "key_switch", and each one falls back to an
 * empty string when it is absent.
 */
@Route(path = "intent_icon_wall_topic")
class GameIconWallListFragment : ListFragment<Game, IconWallItemListData>(), Injectable {

    @BindView
    lateinit var toolBarContainer: LinearLayout

    @BindView
    lateinit var backIv: ImageView

    @BindView
    lateinit var title: TextView

    @BindView
    lateinit var divider: View

    @BindView
    lateinit var searchBtn: ImageView

    @BindView
    lateinit var ivDownload: ImageView

    /**
     * Two badges: downloadRedDotTv shows the active download count and downloadSmallRedDotTv is a
     * bare dot for pending updates; updateDownloadRedDot never shows both at once.
     */
    @BindView
    lateinit var downloadRedDotTv: TextView

    @BindView
    lateinit var downloadSmallRedDotTv: TextView

    @BindView
    lateinit var downloadBtn: View

    @Inject
    lateinit var factory: ViewModelProviderFactory<GameIconWallListViewModel>

    private lateinit var mViewModel: GameIconWallListViewModel

    private var topicId = ""
    var topicName = ""

    /**
     * A value of "icon_wall" selects the host toolbar; any other value, including empty, selects
     * the overlay toolbar with the scroll-driven colour change.
     */
    private var switchType = ""

    /**
     * Set only by initListeners, so it stays null when the host is not a GhostActivity.
     */
    private var disposeDownloadSize: (() -> Unit)? = null

    override fun createAdapter(): ListAdapter<IconWallItemListData> {
        val track = track
        // mViewModel is lateinit, so calling this before createViewModel throws
        // UninitializedPropertyAccessException.
        return GameIconWallListAdapter(this, mViewModel, switchType, track)
    }

    override fun createViewModel(): ListViewModel<Game, IconWallItemListData> {
        topicId = this.requireArguments().getString("key_id") ?: ""
        topicName = this.requireArguments().getString("key_name") ?: ""
        switchType = this.requireArguments().getString("key_switch") ?: ""

        // topicId must be set here, before any load starts, because both loadGames and
        // fetchTopicDetail read it.
        mViewModel = ViewModelProvider(this, factory).get(GameIconWallListViewModel::class.java)
        mViewModel.setTopicName(topicName)
        mViewModel.topicId = topicId
        return mViewModel
    }

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_game_icon_wall)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(context is GhostActivity){
            val ghostActivity = context as GhostActivity
            if (switchType == "icon_wall") {
                ghostActivity.setPageTitle(topicName)
                initListeners()
            }else{
                ghostActivity.hideToolbar()
                toolBarContainer.visibility = View.VISIBLE
                initListeners()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ghostActivity.window.statusBarColor = Color.TRANSPARENT
                    // Lets the content draw under a transparent status bar, so the top of the list
                    // shows through until the toolbar turns white.
                    ghostActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }
        }
        // Uses the total vertical offset rather than dy, so fast flings and jumps still settle in
        // the right toolbar state.
        if (switchType != "icon_wall") {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val scrollY = this@GameIconWallListFragment.recyclerView.computeVerticalScrollOffset()
                    // At 200 dp or more the toolbar becomes white, with the title and dark icons;
                    // at 199 dp it stays transparent, with no title and white icons.
                    if (DisplayUtils.pxToDp(scrollY.toFloat()) >= 200) {
                        title.text = topicName
                        divider.visibility = View.VISIBLE
                        toolBarContainer.setBackgroundColor(Color.WHITE)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity!!.window.statusBarColor = Color.WHITE
                            // The light-status-bar flag draws dark status icons, which keeps them
                            // visible on the white bar.
                            activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        }
                        setIconColorScheme(false)
                    } else {
                        title.text = ""
                        divider.visibility = View.GONE
                        toolBarContainer.setBackgroundColor(Color.TRANSPARENT)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity!!.window.statusBarColor = Color.TRANSPARENT
                            activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        }
                        setIconColorScheme(true)
                    }
                }
            })
        }
    }

    private fun setIconColorScheme(isLightIcon: Boolean) {
        if (isLightIcon) {
            backIv.setImageResource(R.drawable.ic_back_light_white)
            searchBtn.setImageResource(R.drawable.ic_search_big_white)
            ivDownload.setImageResource(R.drawable.ic_download_white)
        } else {
            backIv.setImageResource(R.drawable.ic_back)
            searchBtn.setImageResource(R.drawable.ic_search_big)
            ivDownload.setImageResource(R.drawable.ic_download)
        }
    }

    private fun initListeners() {
        searchBtn.setOnClickListener {
            // The string resource is used when the shared hint list is empty; otherwise one entry
            // is picked at random, for example an index from 0 to 2 for a list of three.
            var hint = resources.getString(R.string.search_hint)
            if (SelectedGameListFragment.searchHintList.isNotEmpty()) {
                val index = Random().nextInt(SelectedGameListFragment.searchHintList.size)
                hint = SelectedGameListFragment.searchHintList[index]
            }
            IntentUtils.openSearch(requireContext(), false, hint,
                    track.merge("图标墙-工具栏"))
        }

        downloadBtn.setOnClickListener {
            // Tab 1 opens only when nothing is downloading and an update is available (count 0
            // with an update gives 1); any running download gives 0.
            val index = if (DownloadMessageHandler.getDownloadCount() == 0 && DownloadMessageHandler.isUpdateAvailable()) 1 else 0
            IntentUtils.openDownloadWithIndex(requireContext(), index,
                    track.merge("图标墙-工具栏"))
        }

        backIv.setOnClickListener {
            val activity = activity
            activity?.onBackPressed()

        }

        // The subscription is released in onDestroyView, together with this view.
        val downloadSizeSubscription = RxBus.toObservable(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE, RxEvent::class.java)
                .subscribe { updateDownloadRedDot() }
        disposeDownloadSize = { downloadSizeSubscription.dispose() }
        // Sets the badges once right away, because the subscription only reacts to later events.
        updateDownloadRedDot()
    }

    override fun onDestroyView() {
        disposeDownloadSize?.invoke()
        disposeDownloadSize = null
        super.onDestroyView()
    }

    private fun updateDownloadRedDot() {
        // The count wins over updates: with 3 downloads the numeric badge shows "3"; with none,
        // only the small dot shows, and only if an update is available.
        if (DownloadMessageHandler.getDownloadCount() == 0) {
            if (DownloadMessageHandler.isUpdateAvailable()) {
                downloadRedDotTv.visibility = View.GONE
                downloadSmallRedDotTv.visibility = View.VISIBLE
            } else {
                downloadSmallRedDotTv.visibility = View.GONE
                downloadRedDotTv.visibility = View.GONE
            }
        } else {
            downloadSmallRedDotTv.visibility = View.GONE
            downloadRedDotTv.visibility = View.VISIBLE
            downloadRedDotTv.text = DownloadMessageHandler.getDownloadCount().toString()
        }
    }
}
