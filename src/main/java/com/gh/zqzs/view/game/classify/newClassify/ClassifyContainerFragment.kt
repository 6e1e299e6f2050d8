/*
 * Shows a category page made of a list of first-level category tags and, next to it, one child
 * fragment for each kind of tag, switched by hiding and showing fragments. onCreate builds the
 * CategoryViewModel and sets its channel, and onVisible refreshes it once. The categoryData
 * observer then adds the "all" and "choice" tags when asked for, picks the first child fragment
 * and rebuilds TagAdapter. Each tag click in TagAdapter becomes a TagItem and is passed back to
 * showTagFragment. Layout, toolbar and float-icon parameters depend on whether the host activity
 * is MainActivity.
 */
package com.gh.zqzs.view.game.classify.newClassify

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.util.disposeWhenDestroyed
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.getStatusBarHeight
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.common.widget.CheckableRelativeLayout
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.float_.FloatIconManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.analytics.SensorsAnalytics
import app.download3.DownloadManager2
import app.floaticon.FloatIconLoadParams
import app.solremex.CategoryViewModel
import app.solremex.LoadState
import app.home.HomeTabContainerFragment
import homechannel.ChannelTitles
import app.model2.NewClassify
import com.gh.zqzs.common.arch.paging.ListFragment
import app.statusbar.StatusBarController

@Route(container = "toolbar_container", path = "intent_new_classify")
class ClassifyContainerFragment : HostAwareFragment(), MainActivity.Refreshable {

    /**
     * Looked up in onViewCreated before the categoryData observer is registered, so the observer
     * can always use it.
     */
    private lateinit var tagContainer: RecyclerView
    lateinit var mViewModel: CategoryViewModel
    /**
     * Set by showTagFragment just before its transaction, and holds the child fragment that is
     * being shown.
     */
    private lateinit var mNewFragment: BaseLoadingFragment
    /**
     * Last value emitted by categoryData; it is handed to the "all" fragment so that fragment can
     * read the whole category.
     */
    private var currentCategory: NewClassify? = null
    private var currentFragment: BaseLoadingFragment? = null
    /**
     * Time in milliseconds of the last title click that did not scroll, used to detect a double
     * click.
     */
    private var lastTitleClickTime: Long = 0
    private val mViewConfiguration by lazy {
        ViewConfiguration.get(requireContext())
    }

    /**
     * Hides or shows the float icons from the sign of a scroll delta reported by a child fragment,
     * and ignores deltas within the touch slop. With a slop of 8 px, 5 does nothing, 20 hides and
     * -20 shows.
     */
    private val scrollListener: (scrollY: Int) -> Unit = { scrollY ->
        if (getFloatIconManager().hasFloatIcons() && Math.abs(scrollY) > mViewConfiguration.scaledTouchSlop) {
            if (scrollY > 0) {
                getFloatIconManager().hide()
            } else {
                getFloatIconManager().show()
            }
        }
    }

    /**
     * The cast throws when currentFragment is null or is not a ListFragment, and the catch turns
     * that case into a no-op.
     */
    fun scrollToTop() {
        try {
            (currentFragment as ListFragment<*, *>).scrollToTop()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The lambda supplies the load parameters; the page name is left empty on the main tab and set
     * to the page title elsewhere.
     */
    override fun getFloatIconManager(): FloatIconManager =
        FloatIconManager.getInstance(this) {
            FloatIconLoadParams("category", pageTrack = pageTrack, pageName = if (activity is MainActivity) "" else "分类")
        }

    /**
     * Guards the one-time refresh in onVisible.
     */
    private var loaded = false

    override fun createContentView(container: ViewGroup): View {
        val layoutId = if (activity is MainActivity) R.layout.fragment_classify_for_home_page
        else R.layout.fragment_classify_container
        return inflateLayout(layoutId)
    }

    /**
     * Called from the host activity; it only restyles the status bar (transparent, light, drawn
     * under it) and does not reload any data.
     */
    override fun refresh() {
        activity?.window?.let { StatusBarController(it) }?.run {
            setLightStatusBar(true)
            setLayoutFullscreen(true)
            setStatusBarColor(Color.TRANSPARENT)
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Data loads only the first time the page is shown; the observers registered in
        // onViewCreated then render it.
        if (!loaded) {
            loaded = true
            mViewModel.refresh()
        }
        // On the main tab the view event is sent again each time the page is shown. On the first
        // showing the value is still null, so the observer sends the event instead.
        if (activity is MainActivity) {
            mViewModel.categoryData.value?.let {
                trackCategoryView(it.name)
            }
        }
    }

    override fun onClickView(v: View) {
        val ft = pageTrack.merge("游戏分类(新)-工具栏")
        when {
            v.id == R.id.menu_download -> IntentNavigator.openDownloadDefaultPage(requireContext(), ft)
            v.id == R.id.menu_search -> IntentNavigator.openSearch(requireContext(), false, ChannelTitles.randomTitle(), ft)
            // The first click stores its time and a second click within 300 ms scrolls to the top.
            // With clicks at 1000 and 1250 the second click scrolls; the time is not updated then,
            // so a click at 1280 scrolls as well.
            v.id == R.id.navigation_title -> {
                //判断300毫秒内连续点击两次
                if (System.currentTimeMillis() - lastTitleClickTime <= 300) {
                    scrollToTop()
                } else {
                    lastTitleClickTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the data lives as long as the fragment and not the activity.
        mViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        // Without a category_id argument (the main tab, intent_classify_page) the channel's category is loaded.
        mViewModel.channel = arguments?.getString("category_id") ?: CategoryViewModel.ALL_CHANNEL
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tagContainer = view.findViewById(R.id.tag_container)!!
        // As a standalone page the host toolbar gets the search and download menu; on the main tab
        // this fragment's own toolbar is set up.
        if (activity !is MainActivity) {
            setHostStatus(R.layout.layout_menu_search_and_download)
        } else {
            setupToolbar(view)
        }

        val badgeDispose = ToolbarActivity.bindBadges(
                view.findViewById(R.id.download_red_dot),
                view.findViewById(R.id.download_small_red_dot),
                true
        )
        // Ties the badge subscription, when one is returned, to this fragment's destruction.
        badgeDispose?.disposeWhenDestroyed(this)

        mViewModel.categoryData.observe(viewLifecycleOwner, {
            val inMain = activity is MainActivity
            if (inMain) {
                // Inside HomeTabContainerFragment the toolbar is removed by setupToolbar, so there
                // is no title to set.
                if (parentFragment !is HomeTabContainerFragment) {
                    view.findViewById<TextView>(R.id.tv_title)?.text = it.name
                }
                startManualTrackFragmentAppViewScreen()
                trackCategoryView(it.name)
            } else {
                setHostSubtitle(it.name)
                setPageName(it.name)
            }
            currentCategory = it

            // The none checks keep a repeated emission of the same object from adding the tags
            // twice. "All" is added at index 0 first and "choice" is added at index 0 after it, so
            // with both shown the order is choice, all, then the real categories. That matches the
            // adapter's initial selection at position 0.
            if (it.showAllTabs && it.firstCategory.none { c -> c.id == "1" }) {
                val allName = getString(R.string.all)
                it.firstCategory.add(0, NewClassify.FirstCategory("1", allName))
            }

            if (it.showChoiceTabs && it.firstCategory.none { c -> c.id == "0" }) {
                val choiceName = getContextString(App.instance, R.string.choice)
                it.firstCategory.add(0, NewClassify.FirstCategory("0", choiceName))
            }

            // 展示 choice 时，需要展开 choice 二级 tab
            when {
                it.showChoiceTabs -> {
                    showTagFragment(TagItem.Choice(mViewModel.channel, getContextString(App.instance, R.string.choice)))
                }
                it.showAllTabs -> {
                    showTagFragment(TagItem.All(getContextString(App.instance, R.string.all)))
                }
                else -> {
                    // Uses the first second-level id when there is one. A first category "12" with
                    // children "120" and "121" gives id "120", with no children it gives "12", and
                    // an empty list gives id "" and name "".
                    try {
                        val firstCategory = it.firstCategory.firstOrNull()
                        val secondId = firstCategory?.secondCategory?.firstOrNull()?.id
                        val id = secondId ?: firstCategory?.id ?: ""
                        val name = firstCategory?.name ?: ""
                        showTagFragment(TagItem.Category(id, name, firstCategory))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            // Runs on every emission with a new adapter, which resets the selected tag to position
            // 0.
            with(tagContainer) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = TagAdapter(it.firstCategory, layoutInflater) { item ->
                    showTagFragment(item)
                }
            }
        })

        // Maps the three load states onto the loading and error views.
        mViewModel.loadState.observe(viewLifecycleOwner, {
            when (it) {
                LoadState.Loading -> {
                    showLoadingLayout()
                }
                LoadState.Success -> {
                    hideLoadingLayout()
                }
                LoadState.Error -> {
                    showErrorLayout()
                }
            }
        })
    }

    /**
     * Passes the visibility hint to every child fragment and refreshes the float icons when the
     * page becomes visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            val fragments = childFragmentManager.fragments
            fragments.forEach {
                it.setUserVisibleHint(isVisibleToUser)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (isVisibleToUser) {
            getFloatIconManager().refresh()
        }
    }

    private fun setupToolbar(view: View) {
        // When nested in the home tab container, the whole toolbar is removed and nothing else is
        // set up.
        if (parentFragment is HomeTabContainerFragment) {
            (view as ViewGroup).removeView(view.findViewById(R.id.toolbar_container))
        } else {
            view.findViewById<View>(R.id.ll_root_container)?.run {
                // The layout runs under the status bar, so its height is the top padding.
                setPadding(paddingLeft, getStatusBarHeight(resources), paddingRight, paddingBottom)
            }

            val fragment = this
            view.findViewById<ConstraintLayout>(R.id.btn_download)
                    ?.setOnClickListener {
                        // Opens tab 1 only when there are no downloads and an update is available,
                        // and tab 0 otherwise.
                        val tabIndex = if (DownloadManager2.count() == 0 && UpdateChecker.hasUpdate) 1 else 0
                        IntentNavigator.openDownloadPage(view.context, tabIndex, fragment.pageTrack)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
            view.findViewById<ImageView>(R.id.iv_search)
                    ?.setOnClickListener {
                        SensorsAnalytics.trackEvent("classification_search_click")
                        IntentNavigator.openSearch(view.context, false, ChannelTitles.randomTitle(), fragment.pageTrack)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
        }
    }

    private fun trackCategoryView(categoryName: String) {
        SensorsAnalytics.trackEvent("classification_view", mapOf(
                "category_name" to categoryName
        ))
    }

    /**
     * Fragment tags are per kind and not per category, so every real category shares one
     * ClassifyFragment that is retargeted with updateCategory, while "all" and "choice" each keep
     * one instance.
     */
    private fun showTagFragment(item: TagItem) {
        SensorsAnalytics.trackEvent("classification_tap_click", mapOf(
                "one_category_name" to item.name
        ))

        val fragment = childFragmentManager.findFragmentByTag(item.tag)
        if (fragment == null) {
            // 创建新的Fragment
            mNewFragment = when (item) {
                is TagItem.Choice -> ChoiceClassifyFragment.newInstance(mViewModel.channel)
                is TagItem.Category -> {
                    ClassifyFragment.newInstanceByClassify(item.id, item.name)
                }
                is TagItem.All -> {
                    // 查看全部按钮
                    ClassifyFragment.newInstanceForAll(item.name, currentCategory)
                }
            }.setOnScrollListener(scrollListener)
        } else if (fragment is BaseLoadingFragment) {
            // Only category tags need new data pushed; the "all" and "choice" fragments are reused
            // as they are.
            if (item is TagItem.Category) {
                (fragment as ClassifyFragment).updateCategory(item.id, item.name)
            }
            mNewFragment = fragment
        }

        // 处理各个fragment的显示隐藏问题
        childFragmentManager.beginTransaction().also { transaction ->
            // 隐藏当前已经存在的fragment
            childFragmentManager.fragments.forEach {
                transaction.hide(it)
            }

            // 添加或显示targetFragment
            if (!mNewFragment.isAdded) {
                // Added with the item's tag so that findFragmentByTag finds it on the next
                // selection of the same kind.
                transaction.add(R.id.state_view, mNewFragment, item.tag)
            } else {
                transaction.show(mNewFragment)
            }

            // commit only schedules the transaction, but currentFragment is updated at once, so
            // scrollToTop targets the new fragment straight away.
            transaction.commit()
            currentFragment = mNewFragment
        }
    }

    /**
     * Shows the loading container with its animation running and hides the error hint.
     */
    private fun showLoadingLayout() {
        //加载中
        view?.findViewById<ViewGroup>(R.id.piece_loading_view)?.visibility = View.VISIBLE
        view?.findViewById<LottieAnimationView>(R.id.lottieLoadingView)?.let {
            it.playAnimation()
            it.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.errorHintTv)?.visibility = View.GONE
    }

    /**
     * Hides the whole loading container and stops the animation.
     */
    private fun hideLoadingLayout() {
        //隐藏加载中
        view?.findViewById<LottieAnimationView>(R.id.lottieLoadingView)?.let {
            it.cancelAnimation()
            it.visibility = View.GONE
        }
        view?.findViewById<ViewGroup>(R.id.piece_loading_view)?.visibility = View.GONE
    }

    /**
     * Keeps the container visible but swaps the animation for the hint. A click on the hint
     * refreshes the view model, and the new load states then drive these views again.
     */
    private fun showErrorLayout() {
        //错误布局
        view?.findViewById<ViewGroup>(R.id.piece_loading_view)?.visibility = View.VISIBLE
        view?.findViewById<LottieAnimationView>(R.id.lottieLoadingView)?.let {
            it.cancelAnimation()
            it.visibility = View.GONE
        }
        view?.findViewById<TextView>(R.id.errorHintTv)?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                mViewModel.refresh()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    companion object {}

    /**
     * Each subclass has a fixed tag, so there is at most one child fragment for each kind.
     */
    sealed class TagItem(open val name: String) {
        abstract val tag: String

        data class Category(val id: String, override val name: String, val type: NewClassify.FirstCategory?) : TagItem(name) {
            override val tag: String
                get() = "category"
        }

        data class All(override val name: String) : TagItem(name) {
            override val tag: String
                get() = "all"
        }

        data class Choice(val id: String, override val name: String) : TagItem(name) {
            override val tag: String
                get() = "choice"
        }
    }

    /**
     * dataList is the same list the observer added the "all" and "choice" tags to.
     */
    class TagAdapter(
            private val dataList: ArrayList<NewClassify.FirstCategory>,
            private val layoutInflater: LayoutInflater,
            private val clickListener: (ClassifyContainerFragment.TagItem) -> Unit
    ) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {
        /**
         * Starts at 0 to match the fragment the observer shows first.
         */
        private var selectedPosition = 0

        override fun getItemCount(): Int = dataList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            val view = layoutInflater.inflate(R.layout.item_classify_tag, parent, false)
            return TagViewHolder(view)
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val adapterPosition = holder.adapterPosition
            val item = dataList[adapterPosition]
            holder.titleView.text = item.name
            holder.layout.isChecked = selectedPosition == adapterPosition

            val firstCategory = item.secondCategory?.firstOrNull()
            // The recommend flag is shown only when the first second-level category has
            // showRecommendTabs set to true.
            val show = firstCategory?.showRecommendTabs == true
            holder.flagView.visibility = if (show) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                // Ids "0" and "1" are the tags the observer adds; any other id is a real category
                // that opens its first second-level id. The full rebind afterwards moves the
                // checked state to the clicked row.
                selectedPosition = adapterPosition
                val targetItem = when (item.id) {
                    "0" -> TagItem.Choice(item.id, item.name)
                    "1" -> TagItem.All(item.name)
                    else -> {
                        val id = item.secondCategory?.firstOrNull()?.id ?: item.id
                        TagItem.Category(id, item.name, item)
                    }
                }
                clickListener(targetItem)
                notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.tv_tag_name)!!
            val flagView: ImageView = itemView.findViewById(R.id.iv_tag_flag_recommend)!!
            /**
             * The root view of the item layout must be a CheckableRelativeLayout, otherwise this
             * cast throws.
             */
            val layout: CheckableRelativeLayout = itemView as CheckableRelativeLayout
        }
    }
}
