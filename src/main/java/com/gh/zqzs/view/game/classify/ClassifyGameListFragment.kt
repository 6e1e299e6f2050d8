/*
 * Shows a game list filtered by per-category tags, a size range and a hot-or-latest sort, with the
 * same filter controls in two places. One set sits in the collapsing app bar and the other in a
 * compact bar that appears once the app bar is mostly scrolled away. The category rows arrive
 * through classifyLiveData and build the parallel id and name lists that selectTag turns into a
 * tag query. Every filter change updates both sets of controls, passes the new value to the view
 * model, expands the app bar, empties the adapter and calls onRefresh so the list reloads with the
 * new filter.
 */
package com.gh.zqzs.view.game.classify

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.SolreMex
import com.gh.zqzs.data.Tag
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlin.math.abs

@Route(path = "intent_classify_game")
class ClassifyGameListFragment : ListFragment<Game, Game>(), Injectable {
    @Inject
    lateinit var factory: ViewModelProviderFactory<ClassifyGameListViewModel>

    /**
     * Assigned inside createViewModel, so createAdapter and onCreate can only read it after
     * createViewModel has run; reading it earlier throws.
     */
    private lateinit var viewModel: ClassifyGameListViewModel
    private lateinit var topAdapter: ClassifyRowAdapter
    private lateinit var bottomAdapter: ClassifyRowAdapter
    /**
     * A copy of the observed list that holds the same row objects, so changing a tag's isCheck
     * here also changes what both row adapters display.
     */
    private lateinit var classifyList: ArrayList<SolreMex>

    /**
     * Holds one entry per category row, in row order. selectedIds and selectedNames are indexed
     * the same way, with "all" and an empty name meaning no tag is chosen in that row.
     */
    private val classifyIds = ArrayList<String>()
    private val selectedIds = ArrayList<String>()
    private val selectedNames = ArrayList<String>()
    /**
     * Rebuilt on each tag selection as comma-separated "categoryId:selectedId" pairs, for example
     * "1:all,2:7".
     */
    private val tagUrl = StringBuilder()

    /**
     * Stores the exact view id last clicked, so the top bar and compact bar buttons for the same
     * size count as different values.
     */
    private var checkedSizeId = R.id.btn_all_size
    /**
     * The size buttons currently chosen in each bar; they start as the all-size buttons in
     * initDefaults and are restyled to unselected before being replaced.
     */
    private lateinit var currentSizeBtn: TextView
    private lateinit var currentScreenSizeBtn: TextView

    /**
     * The labels below each end with "·" when set, so joining them leaves one trailing separator,
     * which the compact bar text and getSelectedText remove.
     */
    private val selectedLabelBuilder = StringBuilder()
    private var sortLabel = ""
    private var sizeLabel = ""
    private var filterText = ""
    private lateinit var arrowUpDrawable: Drawable
    private lateinit var arrowDownDrawable: Drawable

    /**
     * Starts true to match the hot sort that initDefaults highlights, so a first tap on hot
     * returns early without a reload.
     */
    private var isHotSort = true

    @BindView(R.id.app_bar_classify)
    lateinit var mAppBar: AppBarLayout

    @BindView(R.id.linear_screen)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.btn_screen)
    lateinit var screenBtn: TextView

    @BindView(R.id.btn_screen_last)
    lateinit var screenLastBtn: TextView

    @BindView(R.id.btn_screen_hot)
    lateinit var screenHotBtn: TextView

    @BindView(R.id.btn_size)
    lateinit var sizeBtn: TextView

    @BindView(R.id.btn_screen_size)
    lateinit var screenSizeBtn: TextView

    @BindView(R.id.recyclerview)
    lateinit var gameListContainer: RecyclerView

    @BindView(R.id.container_classify)
    lateinit var classifyContainer: RecyclerView

    @BindView(R.id.container_screen_classify)
    lateinit var screenClassifyContainer: RecyclerView

    @BindView(R.id.btn_screen_500m)
    lateinit var screenFifthBtn: TextView

    @BindView(R.id.btn_screen_100m)
    lateinit var screenForthBtn: TextView

    @BindView(R.id.btn_screen_50m)
    lateinit var screenThirdBtn: TextView

    @BindView(R.id.btn_screen_20m)
    lateinit var screenSecondBtn: TextView

    @BindView(R.id.btn_screen_more)
    lateinit var screenMoreBtn: TextView

    @BindView(R.id.btn_screen_all_size)
    lateinit var screenAllSizeBtn: TextView

    @BindView(R.id.btn_500m)
    lateinit var fifthBtn: TextView

    @BindView(R.id.btn_100m)
    lateinit var forthBtn: TextView

    @BindView(R.id.btn_50m)
    lateinit var thirdBtn: TextView

    @BindView(R.id.btn_20m)
    lateinit var secondBtn: TextView

    @BindView(R.id.btn_more)
    lateinit var moreBtn: TextView

    @BindView(R.id.btn_all_size)
    lateinit var allSizeBtn: TextView

    @BindView(R.id.container_all_size)
    lateinit var allSizeContainer: LinearLayout

    @BindView(R.id.container_screen_all_size)
    lateinit var screenAllSizeContainer: LinearLayout

    @BindView(R.id.container_screen)
    lateinit var screenContainer: LinearLayout

    @BindView(R.id.btn_hot)
    lateinit var hotBtn: TextView

    @BindView(R.id.btn_last)
    lateinit var lastBtn: TextView

    override fun createAdapter(): ListAdapter<Game> = ClassifyGameListAdapter(
        this, viewModel, getPageTrack()
    )

    override fun createViewModel(): ListViewModel<Game, Game> = ViewModelProvider(
        this, factory
    ).get(ClassifyGameListViewModel::class.java).apply {
        viewModel = this
    }

    override fun createContentView(): View = inflateView(R.layout.fragment_classify_game)

    @OnClick(
        R.id.btn_all_size,
        R.id.btn_50m,
        R.id.btn_20m,
        R.id.btn_100m,
        R.id.btn_500m,
        R.id.btn_more,
        R.id.view_blank,
        R.id.btn_size,
        R.id.linear_screen,
        R.id.btn_screen_all_size,
        R.id.btn_screen_50m,
        R.id.btn_screen_20m,
        R.id.btn_screen_100m,
        R.id.btn_screen_500m,
        R.id.btn_screen_more,
        R.id.view_screen_blank,
        R.id.btn_screen_size,
        R.id.btn_hot,
        R.id.btn_last,
        R.id.btn_screen_hot,
        R.id.btn_screen_last
    )
    /**
     * Both the top bar and the compact bar route their clicks here, and paired ids share a branch
     * so either copy of a control has the same effect.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_all_size, R.id.btn_50m, R.id.btn_20m, R.id.btn_100m, R.id.btn_500m, R.id.btn_more ->
                selectSizeFilter(view.id)
            R.id.btn_size, R.id.view_blank -> toggleAllSize()
            R.id.linear_screen -> openScreenFilter()
            R.id.btn_screen_all_size, R.id.btn_screen_50m, R.id.btn_screen_20m, R.id.btn_screen_100m, R.id.btn_screen_500m, R.id.btn_screen_more ->
                selectSizeFilter(view.id)
            R.id.view_screen_blank, R.id.btn_screen_size -> toggleScreenSize()
            R.id.btn_hot, R.id.btn_screen_hot -> selectSort(true)
            R.id.btn_last, R.id.btn_screen_last -> selectSort(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which must already have created the view model through
        // createViewModel, or the lateinit read fails.
        viewModel.getClassify()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as? GhostActivity)?.setPageTitle("分类")
        arrowUpDrawable = checkNotNull(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_classify_arrow_up
            )
        )
        arrowDownDrawable = checkNotNull(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_classify_arrow_down
            )
        )

        mAppBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
            // collapses. With totalScrollRange 300, the compact bar shows once abs(offset) exceeds
            // 200.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (abs(verticalOffset) > appBarLayout!!.totalScrollRange * 2 / 3) {
                    screenLayout.visibility = View.VISIBLE
                    // Example: the selected tags give "A·", sortLabel is "最新·" and sizeLabel is
                    // empty. That yields "A·最新·", and the substring drops the final "·" to show
                    // "A·最新".
                    filterText = selectedLabelBuilder.toString() + sortLabel + sizeLabel
                    if (filterText == "") {
                        screenBtn.text = "筛选"
                    } else {
                        screenBtn.text = filterText.substring(0, filterText.length - 1)
                    }
                } else {
                    screenLayout.visibility = View.GONE
                }
                // Pull-to-refresh works only while the app bar is fully expanded, so a downward
                // drag on a partly collapsed bar expands it instead of refreshing.
                mSwipeRefreshLayout.isEnabled = verticalOffset >= 0
            }
        })

        viewModel.classifyLiveData.observe(viewLifecycleOwner, Observer { list ->
            classifyList = ArrayList(list)
            // For every category, the first tag is checked and the row starts as unselected in the
            // parallel lists, which matches the "all" state selectTag writes for tag index 0.
            list.forEach {
                // 默认所有tags的check状态是“全部”
                it.tags.forEachIndexed { index, tag ->
                    tag.isCheck = index == 0
                }

                classifyIds.add(it.id)
                selectedIds.add("all")
                selectedNames.add("")
            }
            classifyContainer.layoutManager = LinearLayoutManager(context)
            // The two adapters get the same list, differing only in the boolean, which is passed
            // back to selectTag as isBottom so it knows which adapter to refresh.
            topAdapter = ClassifyRowAdapter(this, true, list)
            classifyContainer.adapter = topAdapter

            screenClassifyContainer.layoutManager = LinearLayoutManager(context)
            bottomAdapter = ClassifyRowAdapter(this, false, list)
            screenClassifyContainer.adapter = bottomAdapter
        })

        gameListContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any drag or fling of the game list closes the expanded filter panel opened from
                // the compact bar.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    screenContainer.visibility = View.GONE
                }
            }
        })
        initDefaults()
    }

    /**
     * Replaces the one-line compact bar with its full filter panel; the scroll listener hides that
     * panel again.
     */
    private fun openScreenFilter() {
        MtaHelper.onEvent("分类页筛选项点击事件", "筛选", "展开筛选")
        screenLayout.visibility = View.GONE
        screenContainer.visibility = View.VISIBLE
    }

    /**
     * Opening the size panel highlights the current compact-bar size button. This is the only
     * place it gets the selected style after a change, because selectSizeFilter only resets the
     * old one. Closing the panel shows the chosen size's text on the toggle button with a down
     * arrow.
     */
    private fun toggleScreenSize() {
        if (screenAllSizeContainer.visibility == View.VISIBLE) {
            screenAllSizeContainer.visibility = View.GONE
            screenSizeBtn.text = currentScreenSizeBtn.text
            // setCompoundDrawables draws nothing unless the drawable has bounds, so each arrow is
            // sized to its minimum dimensions before use.
            arrowDownDrawable.setBounds(
                0, 0, arrowDownDrawable.minimumWidth, arrowDownDrawable.minimumHeight
            )
            screenSizeBtn.setCompoundDrawables(null, null, arrowDownDrawable, null)
        } else {
            screenAllSizeContainer.visibility = View.VISIBLE
            currentScreenSizeBtn.apply {
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_border_blue_solid_style)
            }
            screenSizeBtn.text = "收起"
            arrowUpDrawable.setBounds(
                0, 0, arrowUpDrawable.minimumWidth, arrowUpDrawable.minimumHeight
            )
            screenSizeBtn.setCompoundDrawables(null, null, arrowUpDrawable, null)
        }
    }

    /**
     * Does the same as toggleScreenSize for the size panel in the top bar, and also logs an event
     * for opening or closing it.
     */
    private fun toggleAllSize() {
        if (allSizeContainer.visibility == View.VISIBLE) {
            MtaHelper.onEvent("分类页筛选项点击事件", "全部大小", "收起")
            allSizeContainer.visibility = View.GONE
            sizeBtn.text = currentSizeBtn.text
            arrowDownDrawable.setBounds(
                0, 0, arrowDownDrawable.minimumWidth, arrowDownDrawable.minimumHeight
            )
            sizeBtn.setCompoundDrawables(null, null, arrowDownDrawable, null)
        } else {
            MtaHelper.onEvent("分类页筛选项点击事件", "全部大小", "展开")
            allSizeContainer.visibility = View.VISIBLE
            currentSizeBtn.apply {
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_border_blue_solid_style)
            }
            sizeBtn.text = "收起"
            arrowUpDrawable.setBounds(
                0, 0, arrowUpDrawable.minimumWidth, arrowUpDrawable.minimumHeight
            )
            sizeBtn.setCompoundDrawables(null, null, arrowUpDrawable, null)
        }
    }

    /**
     * Must run after the views are bound and before any size click, because selectSizeFilter and
     * both toggles read the lateinit current size buttons set here.
     */
    private fun initDefaults() {
        MtaHelper.onEvent("分类页筛选项点击事件", "排序", "最热（启动）")
        MtaHelper.onEvent("分类页筛选项点击事件", "全部大小", "全部大小（启动）")
        currentSizeBtn = allSizeBtn
        currentScreenSizeBtn = screenAllSizeBtn
        allSizeBtn.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
        currentScreenSizeBtn.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
        updateSortButtons(true)
    }

    /**
     * Tapping the already checked id does nothing. Otherwise the old buttons in both bars are
     * reset to white with the recommend color, the matching pair in both bars becomes current, and
     * the view model gets the new size bounds.
     */
    private fun selectSizeFilter(sizeId: Int) {
        if (checkedSizeId == sizeId) return
        currentSizeBtn.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
            setBackgroundColor(Color.WHITE)
        }
        currentScreenSizeBtn.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
            setBackgroundColor(Color.WHITE)
        }
        when (sizeId) {
            R.id.btn_50m, R.id.btn_screen_50m -> {
                MtaHelper.onEvent("分类页筛选项点击事件", "全部大小", "20-50M")
                currentSizeBtn = thirdBtn
                currentScreenSizeBtn = screenThirdBtn
                viewModel.setSize("20M", "50M")
            }
            R.id.btn_20m, R.id.btn_screen_20m -> {
                MtaHelper.onEvent("分类页筛选项点击事件", "全部大小", "20M以下")
                currentSizeBtn = secondBtn
                currentScreenSizeBtn = screenSecondBtn
                viewModel.setSize("0M", "20M")
            }
            R.id.btn_100m, R.id.btn_screen_100m -> {
                MtaHelper.onEvent("分类页筛选项点击事件", "全部大小", "50-100M）")
                currentSizeBtn = forthBtn
                currentScreenSizeBtn = screenForthBtn
                viewModel.setSize("50M", "100M")
            }
            R.id.btn_500m, R.id.btn_screen_500m -> {
                MtaHelper.onEvent("分类页筛选项点击事件", "全部大小", "100-500M")
                currentSizeBtn = fifthBtn
                currentScreenSizeBtn = screenFifthBtn
                viewModel.setSize("100M", "500M")
            }
            R.id.btn_more, R.id.btn_screen_more -> {
                MtaHelper.onEvent("分类页筛选项点击事件", "全部大小", "500M以上")
                currentSizeBtn = moreBtn
                currentScreenSizeBtn = screenMoreBtn
                viewModel.setSize("500M", "")
            }
            R.id.btn_all_size, R.id.btn_screen_all_size -> {
                MtaHelper.onEvent("分类页筛选项点击事件", "全部大小", "全部大小")
                currentSizeBtn = allSizeBtn
                currentScreenSizeBtn = screenAllSizeBtn
                viewModel.setSize("0M", "")
            }
            else -> {
            }
        }
        // Both size panels close and both toggle buttons show the new size text, so the two bars
        // stay in step whichever one was tapped.
        checkedSizeId = sizeId
        allSizeContainer.visibility = View.GONE
        sizeBtn.text = currentSizeBtn.text
        screenAllSizeContainer.visibility = View.GONE
        screenSizeBtn.text = currentScreenSizeBtn.text
        // Choosing all sizes clears the label, so the compact bar text shows no size. Any other
        // choice adds the button text plus a "·" separator.
        sizeLabel = if (sizeId == R.id.btn_all_size || sizeId == R.id.btn_screen_all_size) {
            ""
        } else {
            "${currentSizeBtn.text.toString()}·"
        }

        // Expanding the app bar brings the offset back toward zero, so the offset listener hides
        // the compact bar and the user sees the top bar controls.
        expandAppBar()

        // The adapter is emptied and notified before onRefresh, so results from the old filter are
        // not shown while the new ones load.
        mListAdapter.items.clear()
        mListAdapter.notifyDataSetChanged()
        onRefresh()
    }

    private fun selectSort(isHot: Boolean) {
        if (isHotSort == isHot) return
        // After a change the label always names the sort, so the compact bar text includes the
        // sort even after switching back to hot.
        sortLabel = if (isHot) "最热·" else "最新·"

        expandAppBar()

        // Called before isHotSort is updated. The method only reads its argument, so the order
        // does not change the result.
        updateSortButtons(isHot)
        isHotSort = isHot
        viewModel.setSort(isHot)

        mListAdapter.items.clear()
        mListAdapter.notifyDataSetChanged()
        onRefresh()
    }

    /**
     * Styles the hot and latest buttons in both bars together: the active one gets white text on
     * the blue background and the other gets white background with the recommend color. Each call
     * also logs a sort event, initDefaults included.
     */
    private fun updateSortButtons(isHot: Boolean) {
        if (isHot) {
            MtaHelper.onEvent("分类页筛选项点击事件", "排序", "最热")
            hotBtn.setTextColor(Color.WHITE)
            hotBtn.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
            lastBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
            lastBtn.setBackgroundColor(Color.WHITE)
            screenHotBtn.setTextColor(Color.WHITE)
            screenHotBtn.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
            screenLastBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.recommendColor
                )
            )
            screenLastBtn.setBackgroundColor(Color.WHITE)
        } else {
            MtaHelper.onEvent("分类页筛选项点击事件", "排序", "最新")
            hotBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
            hotBtn.setBackgroundColor(Color.WHITE)
            lastBtn.setTextColor(Color.WHITE)
            lastBtn.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
            screenHotBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.recommendColor
                )
            )
            screenHotBtn.setBackgroundColor(Color.WHITE)
            screenLastBtn.setTextColor(Color.WHITE)
            screenLastBtn.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
        }
    }

    /**
     * Returns the selected tag names joined by "·" with the single trailing separator removed, for
     * example "A·B·" becomes "A·B", or an empty string when no tag is chosen.
     */
    fun getSelectedText(): String {
        return selectedLabelBuilder.removeSuffix("·").toString()
    }

    /**
     * Requires classifyLiveData to have been delivered, because classifyList, the adapters and the
     * parallel lists are only set in its observer.
     */
    fun selectTag(isBottom: Boolean, tag: Tag, classifyIndex: Int, tagIndex: Int) {
        // Only the tapped tag stays checked in that category row. Other rows keep their selection.
        classifyList[classifyIndex].tags.forEachIndexed { index, it ->
            it.isCheck = index == tagIndex
        }
        // Only the adapter of the bar that was tapped is notified. The other adapter shares the
        // same tag objects and shows the change the next time it rebinds.
        if (isBottom) {
            bottomAdapter.setList(classifyList)
            bottomAdapter.notifyDataSetChanged()
        } else {
            topAdapter.setList(classifyList)
            topAdapter.notifyDataSetChanged()
        }
        expandAppBar()
        // Both builders are cleared and rebuilt from every row, not just the one changed, so
        // labels and query pairs stay in row order.
        tagUrl.delete(0, tagUrl.length)
        selectedLabelBuilder.delete(0, selectedLabelBuilder.length)
        // Tag index 0 is the "all" entry per the observer's default. Choosing it stores "all" and
        // an empty name so the row drops out of the label.
        if (tagIndex == 0) {
            selectedIds[classifyIndex] = "all"
            selectedNames[classifyIndex] = ""
        } else {
            selectedIds[classifyIndex] = tag.id
            selectedNames[classifyIndex] = tag.name
        }
        // Example: ids ["1","2"], selected ["all","7"] and names ["", "B"] give the tag string
        // "1:all,2:7" and the label "B·". The last row is written without a trailing comma.
        for (i in 0 until classifyIds.size) {
            if (selectedNames[i] != "") {
                selectedLabelBuilder.append(selectedNames[i] + "·")
            }

            if (i == classifyIds.size - 1) {
                tagUrl.append(classifyIds[i] + ":" + selectedIds[i])
            } else {
                tagUrl.append(classifyIds[i] + ":" + selectedIds[i] + ",")
            }
        }

        viewModel.setTags(tagUrl.toString())

        // Clears the list before reloading, the same as the size and sort handlers.
        mListAdapter.items.clear()
        mListAdapter.notifyDataSetChanged()
        onRefresh()
    }

    /**
     * Public, and called by every filter handler here after a change.
     */
    fun expandAppBar() {
        mAppBar.setExpanded(true)
    }
}
