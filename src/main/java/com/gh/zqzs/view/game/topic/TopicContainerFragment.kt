/*
 * Loads a topic by the id in its arguments, then embeds a child fragment chosen by the topic's
 * type and sets up a toolbar around it. onCreate starts the load through the view model and
 * observes its topic and error LiveData. A new topic hides the reload and error pieces before the
 * toolbar and content are built. Tapping the error piece shows the reload piece and loads again.
 * Back presses and visibility hints are passed down to the embedded child.
 */
package com.gh.zqzs.view.game.topic

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.Disposable
import app.analytics.BaseFragment
import app.backpress.BackPressHandler
import app.analytics.SensorsAnalytics
import app.binding.TopicContainerBinding
import app.bigpicture.TopicFragment
import app.topic.TopicDetailFragment as TopicIconWallFragment
import app.model2.Topic
import progress.ProgressUtils
import app.topicdetail.TopicDetailFragment
import app.topicdetail.TopicInfoViewModel as TopicContainerViewModel
import app.topic2.TopicFragment as TopicTabFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.common.widget.ToolbarView
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import homechannel.ChannelTitles
import ui.list.ErrorResponse

@Route(container = "router_container", path = "intent_topic_container")
@Suppress("DEPRECATION")
class TopicContainerFragment : BaseFragment(), View.OnClickListener, BackPressHandler {

    lateinit var binding: TopicContainerBinding
    private var currentFragment: Fragment? = null
    private lateinit var mViewModel: TopicContainerViewModel
    private var styleType: String = ""
    private var downloadDotHelper: Disposable? = null

    /**
     * Packs the topic's id, name and sort type, plus the current page track, into the arguments
     * handed to whichever child fragment is shown.
     */
    private fun createArguments(topic: Topic): Bundle {
        val bundle = Bundle()
        bundle.putString("topic_id", topic.topicId)
        bundle.putString("topic_name", topic.topicName)
        bundle.putString("sort_type", topic.sortType)
        bundle.putParcelable("key_page_track", pageTrack)
        return bundle
    }

    /**
     * Reuses a child already registered under the class name as its tag, for example one restored
     * by the child manager; otherwise it creates one reflectively through the no-arg constructor.
     * Arguments are overwritten either way. The result is recorded as currentFragment so back
     * handling can reach it.
     */
    private fun findOrCreateFragment(clazz: Class<out BaseLoadingFragment>, arguments: Bundle?): Fragment {

        val targetFragment = childFragmentManager.findFragmentByTag(clazz.name)
                ?: clazz.newInstance()
        targetFragment.arguments = arguments

        currentFragment = targetFragment
        return targetFragment
    }

    private fun setupContent(topic: Topic) {
        styleType = topic.type.orEmpty()
        // "game" and "game_video" share TopicFragment, while a null or unknown type falls back to
        // TopicDetailFragment, the same as "vertical".
        val fragmentClazz: Class<out BaseLoadingFragment> = when (topic.type) {
            "vertical" -> TopicDetailFragment::class.java
            "icon_wall" -> TopicIconWallFragment::class.java
            "tab" -> TopicTabFragment::class.java
            "game" -> TopicFragment::class.java
            "game_video" -> TopicFragment::class.java
            else -> TopicDetailFragment::class.java
        }

        // Reports a view event whose style label follows the same type switch; unknown types get
        // the generic list label.
        SensorsAnalytics.trackEvent("gamecard_view",
                mapOf(
                        "topic_id" to topic.topicId,
                        "topic_name" to topic.topicName,
                        "topic_style" to when (topic.type) {
                    "vertical" -> "竖版列表"
                    "icon_wall" -> "图标墙"
                    "tab" -> "分TAB排序"
                    "game" -> "游戏大图"
                    "game_video" -> "游戏视频"
                    else -> "游戏列表"
                }
                ))



        val fragment = findOrCreateFragment(fragmentClazz, createArguments(topic))
        // The tag is the class name, which is what findOrCreateFragment looks up on the next topic
        // change.
        childFragmentManager.beginTransaction()
                .replace(R.id.content_container, fragment, fragmentClazz.name)
                .commit()
    }

    private fun setupToolbar(topic: Topic) {
        // Inside MainActivity the toolbar stays hidden whatever the topic type.
        if (requireActivity() is MainActivity) {
            binding.toolbarContainer.visibility = View.GONE
        } else {
            val toolbarContainer = binding.toolbarContainer
            if (topic.type == "game" || topic.type == "game_video") {
                toolbarContainer.visibility = View.GONE
            } else {
                toolbarContainer.visibility = View.VISIBLE
                val toolbar = binding.toolbar
                toolbar.setTitle(topic.topicName)
                toolbar.inflateMenu(R.layout.layout_menu_search_and_download)
                // Menu item clicks are routed to onClick, where menu_search and menu_download are
                // handled.
                toolbar.setOnMenuItemClickListener(this)
                toolbar.setNavigationOnClickListener { onNavigationClick(it) }

                // The badge subscription is kept so onDestroy can dispose it.
                downloadDotHelper = ToolbarActivity.bindBadges(binding.root.findViewById(R.id.download_red_dot),
                        binding.root.findViewById(R.id.download_small_red_dot), true)


                setPageTitle(topic.topicName)
            }
        }
    }

    private fun onNavigationClick(v: View?) {
        activity?.onBackPressed()
    }

    /**
     * A null topic only clears the reload and error pieces and leaves the current content in
     * place.
     */
    private fun onTopicChanged(topic: Topic?) {
        binding.pieceReload.container.visibility = View.GONE
        binding.pieceLoadError.container.visibility = View.GONE

        if (topic != null) {
            setupToolbar(topic)
            setupContent(topic)
        }
    }

    private fun onLoadError(errorResponse: ErrorResponse?) {
        binding.pieceReload.container.visibility = View.GONE
        binding.pieceLoadError.container.visibility = View.VISIBLE
    }

    /**
     * When the field is still null, falls back to whatever child already sits in the content
     * container.
     */
    private fun getCurrentFragment(): Fragment? {
        if (currentFragment == null) {
            childFragmentManager.findFragmentById(R.id.content_container)
                    ?.let { currentFragment = it }
        }
        return currentFragment
    }

    override fun onCreateView(container: ViewGroup?): View {
        binding = TopicContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Returns true only when the child is a TopicFragment whose video driver has a playing view
     * that is fullscreen and that ProgressUtils reports as playing fullscreen. Any null along that
     * chain yields false, leaving the back press to the activity.
     */
    override fun onBackPressed(): Boolean {
        val fragment = getCurrentFragment()
        if (fragment is TopicFragment) {
            return fragment.videoDriver?.playingView?.let {
                if (it.isIfCurrentIsFullscreen && ProgressUtils.isFullscreenPlaying(requireActivity(), it.key))
                    return@let true
                else
                    return@let false
            } ?: false
        }
        return false
    }

    override fun onClick(v: View?) {
        // The label embeds the topic name. If the topic has not loaded yet, the name reads "null".
        val pageTrack = pageTrack.merge("专题详情[${mViewModel.topicLiveData.value?.topicName}]-工具栏")
        when (v?.id) {
            R.id.menu_search -> IntentNavigator.openSearch(requireContext(),
                    false,
                    ChannelTitles.randomTitle(),
                    pageTrack)
            R.id.menu_download -> IntentNavigator.openDownloadDefaultPage(requireContext(), pageTrack)
            // Retry path: shows the reload piece and requests the topic again; the observers hide
            // it once a result or error arrives.
            R.id.piece_load_error -> {
                binding.pieceReload.container.visibility = View.VISIBLE
                mViewModel.loadTopic()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 首页需要提前统计
        if (activity is MainActivity && arguments != null) {
            arguments!!.putParcelable("key_page_track", PageTrack.create("首页"))
        }

        super.onCreate(savedInstanceState)
        // Without a topic_id nothing can be loaded, so creation fails immediately.
        val topicId = arguments?.getString("topic_id") ?: throw IllegalStateException("Required value was null.")

        mViewModel = ViewModelProvider(this).get(TopicContainerViewModel::class.java)
        mViewModel.topicId = topicId
        // Loading starts before the observers are attached. That order is harmless, since LiveData
        // delivers its latest value to an observer once the fragment is started.
        mViewModel.loadTopic()
        mViewModel.topicLiveData.observe(this, Observer { onTopicChanged(it) })
        mViewModel.errorLiveData.observe(this, Observer { onLoadError(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the badge updates bound in setupToolbar. It is null when the toolbar was never
        // shown.
        downloadDotHelper?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pieceLoadError.container.setOnClickListener(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 将可见状态同步给子Fragment
        if (isAdded) {
            if (childFragmentManager.fragments.isNotEmpty()) {
                childFragmentManager.fragments.forEach {
                    it.setUserVisibleHint(isVisibleToUser)
                }
            }
        }
    }

    companion object

}
