/*
 * Shows a paged grid of games for one category and lets the user narrow it with three panels:
 * category tags, sort order and a general filter. Each control writes its choice into the
 * CategoryViewModel (classify id, tags, sort, filter data) and then calls reloadList, which
 * empties the adapter and asks the paging model to fetch again. The fragment keeps the chosen tags
 * in selectedTags and mirrors them in the tag grid, the chip row and the count labels, so these
 * must be changed together. createContentView must run before anything touches mBinding, and
 * createViewModel before anything touches mViewModel. updateCategory lets a host switch category
 * and clears all three panels' state first.
 */
package com.gh.zqzs.view.game.classify.newClassify

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.PagingAdapter
import com.gh.zqzs.common.arch.paging.PagingViewModel
import com.gh.zqzs.common.widget.FilterItem
import com.gh.zqzs.common.widget.GameFilterView
import com.gh.zqzs.common.widget.OnSelectListener
import com.gh.zqzs.core.arch.ViewModelFactory
import com.gh.zqzs.core.network.AppApiProvider
import com.gh.zqzs.data.ClassifySortItem
import com.gh.zqzs.data.GameEntity
import app.binding.FragmentCategoryGameBinding
import app.binding.ItemSelectedTagBinding
import com.gh.zqzs.view.MainActivity

class CategoryGameListFragment : ListFragment<GameEntity, GameEntity>() {

    /**
     * Assigned only in createContentView; every method that touches the views depends on that
     * having run.
     */
    lateinit var mBinding: FragmentCategoryGameBinding
    private lateinit var mViewModel: CategoryViewModel

    /**
     * Parcelable passed in as sort_new_classify; it is the source of the tag grid data, read once
     * when the tag adapter is first built.
     */
    private var sortItem: ClassifySortItem? = null
    /**
     * Last filter selection, passed back into the filter view each time its panel opens so earlier
     * choices stay checked.
     */
    private var selectData: List<FilterItem>? = null

    private var classifyId = ""

    /**
     * Chosen tags keyed by tag id. Being a HashMap, its iteration order decides the order of
     * labels and of ids in the query, not the order in which the user picked them.
     */
    private val selectedTags = HashMap<Int, ClassifySortItem.Tags.Classify>()

    /**
     * Used both as the tag value meaning no tag is chosen and as the classify id sent while tags
     * are applied.
     */
    private val defaultType = "all"

    /**
     * Comes from the type argument or from updateCategory; applySort never changes it.
     */
    private var type = ""

    fun getSortType(): String {
        return type
    }

    /**
     * Joins tag names with 、 between them. Names A, B, C give A、B、C; one tag gives just its name;
     * none gives the fixed fallback label.
     */
    fun getSelectedTagLabel(): String {
        var result = ""

        for ((index, entry) in selectedTags.entries.withIndex()) {
            if (selectedTags.size > 1) {
                result += if (index != selectedTags.size - 1) {
                    entry.value.name + "、"
                } else {
                    entry.value.name
                }
            } else {
                result = entry.value.name
            }
        }

        if (result.isBlank()) {
            result = "全部标签"
        }

        return result
    }

    /**
     * All three panels are cleared before the new id is stored, so their reset calls still see the
     * old classifyId.
     */
    fun updateCategory(id: String, type: String) {
        clearSelectedTagsUi()
        resetSortToDefault()
        resetFilterState()

        // Chỉ cập nhật khi ID thay đổi
        classifyId = id
        this.type = type

        // A blank id skips the reload, although the tag, sort and filter state above has already
        // been reset.
        if (classifyId.isNotBlank()) {
            mViewModel.setClassifyId(classifyId)
            reloadList()
        }

        // Runs even for a blank id, which opens the tag panel so the user can pick tags instead.
        updateFilterPanelState()

        mBinding.resetVisible = classifyId.isBlank()
    }

    /**
     * A blank id hides the top tag bar and forces the tag panel open; otherwise the bar shows and
     * the panel closes. Sort and filter panels are closed in both cases.
     */
    private fun updateFilterPanelState() {
        if (classifyId.isBlank()) {
            mBinding.topTagsVisible = false
            toggleTagPanel(true)
        } else {
            mBinding.topTagsVisible = true
            hideTagPanel()
        }
        mBinding.sortPanelVisible = false
        mBinding.filterPanelVisible = false
    }

    /**
     * Clearing and notifying the adapter first keeps games from the old query off screen while the
     * new first page loads.
     */
    private fun reloadList() {
        adapter.getDataList().clear()
        adapter.notifyDataSetChanged()
        listViewModel.refresh(true)
        onRefresh()
    }

    private fun resetFilterState() {
        // Empty list, not null, so the filter view reopens with nothing checked.
        selectData = listOf()
        mViewModel.clearFilterData()
        mBinding.tvFilter.text = getString(R.string.filter)
    }

    private fun resetSortToDefault() {
        mViewModel.setSort("hot:-1")
        mBinding.sortDefaultChecked = true
        mBinding.sortNewestChecked = false
        mBinding.sortScoreChecked = false
        mBinding.tvSort.text = getString(R.string.defaul_sort)
    }

    /**
     * The tag adapter may not exist yet, so the cast is nullable and reset is skipped. Also sets
     * the model's tags back to defaultType, but does not reload by itself.
     */
    private fun clearSelectedTagsUi() {
        (mBinding.tagContainer.adapter as TagAdapter?)?.reset()
        selectedTags.clear()
        mBinding.tvAll.text = getString(R.string.all_tag)
        mBinding.bottomContainer.visibility = View.GONE
        mViewModel.setTags(defaultType)
        mBinding.selectedContainer.removeAllViews()
        mBinding.selectedContainer.visibility = View.GONE
    }

    /**
     * 0 is default, 1 newest, 2 score. Any other value unchecks all three and leaves the sort as
     * it was, yet still closes the panel and reloads. The parameter shadows the type field.
     */
    private fun applySort(type: Int) {
        mBinding.sortDefaultChecked = type == 0
        mBinding.sortNewestChecked = type == 1
        mBinding.sortScoreChecked = type == 2

        when (type) {
            0 -> {
                mViewModel.setSort("hot:-1")
                mBinding.tvSort.text = getString(R.string.defaul_sort)
            }

            1 -> {
                mViewModel.setSort("online_time:-1")
                mBinding.tvSort.text = getString(R.string.newest)
            }

            2 -> {
                mViewModel.setSort("official_score_float:-1")
                mBinding.tvSort.text = getString(R.string.score)
            }
        }
        mBinding.sortPanelVisible = false
        reloadList()
    }

    /**
     * Both labels get the same text; two tags give the chosen label followed by (2 and the piece
     * label).
     */
    private fun updateSelectCount() {
        mBinding.tvSelectCount.text =
            "${getString(R.string.chosen)}(${selectedTags.size}${getString(R.string.piece)})"
        mBinding.tvAll.text =
            "${getString(R.string.chosen)}(${selectedTags.size}${getString(R.string.piece)})"
    }

    /**
     * Each chip stores its tag id in View.tag so its delete button can find the entry later.
     */
    private fun renderSelectedTags(selectItems: HashMap<Int, ClassifySortItem.Tags.Classify>) {
        mBinding.selectedContainer.removeAllViews()

        selectItems.entries.forEach { (key, item) ->
            val tagBinding = ItemSelectedTagBinding.inflate(layoutInflater, mBinding.selectedContainer, false)

            tagBinding.root.tag = key
            tagBinding.tvName.text = item.name

            tagBinding.ivDelete.setOnClickListener {
                removeSelectedTag(tagBinding.root.tag as Int)
            }

            mBinding.selectedContainer.addView(tagBinding.root)
        }

        mBinding.selectedContainer.visibility = View.VISIBLE
    }

    /**
     * Finds the chip whose View.tag equals id, unselects it in the tag grid, updates the count and
     * drops the chip; the first match ends the loop.
     */
    private fun removeSelectedTag(id: Int) {
        selectedTags.remove(id)

        for (i in 0 until mBinding.selectedContainer.childCount) {
            val view = mBinding.selectedContainer.getChildAt(i)
            if (view.tag == id) {
                (mBinding.tagContainer.adapter as TagAdapter).unselect(view.tag as Int)
                updateSelectCount()
                mBinding.selectedContainer.removeView(view)
                break
            }
        }

        // Nếu không còn tag nào thì reset
        val tags = if (selectedTags.isEmpty()) {
            mBinding.selectedContainer.visibility = View.GONE
            clearSelectedTagsUi()
            defaultType
        } else {
            var result = ""
            selectedTags.entries.forEach { entry ->
                result += if (result.isBlank()) entry.value.id else ",${entry.value.id}"
            }
            result
        }
        // With no tags left the real classify id is restored; with tags left the query uses
        // defaultType as classify id and the joined ids as tags.
        mViewModel.setClassifyId(if (tags == defaultType) classifyId else defaultType)
        mViewModel.setTags(tags)
        reloadList()
    }

    /**
     * Builds the tag grid lazily on first use, then toggles it. force true always opens it.
     */
    private fun toggleTagPanel(force: Boolean) {
        if (mBinding.tagContainer.adapter == null) {
            val datas = mViewModel.getTagDatas(sortItem)
            mBinding.tagContainer.apply {
                // Three spans per row: a header item spans the whole row, each tag takes one span,
                // so tags sit three per row.
                val manager = GridLayoutManager(requireContext(), 3).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if ((datas[position] as ClassifyItem).header != null) 3 else 1
                        }
                    }
                }
                layoutManager = manager

                // The callback runs on each tag check or uncheck; it updates selectedTags, shows
                // the bottom bar only while at least one tag is chosen, and refreshes the count.
                adapter = TagAdapter(datas, this@CategoryGameListFragment) { id, isChecked, item ->
                    if (isChecked) selectedTags[id] = item
                    else selectedTags.remove(id)

                    if (selectedTags.isNotEmpty()) mBinding.bottomContainer
                        .visibility = View.VISIBLE else
                        mBinding.bottomContainer.visibility = View.GONE

                    updateSelectCount()

                    // These listeners are set inside the callback, so the buttons get them only
                    // after a tag has been toggled; each toggle replaces them.
                    mBinding.btnClear.setOnClickListener {
                        clearSelectedTagsUi()
                        mViewModel.setClassifyId(classifyId)
                        reloadList()
                    }

                    mBinding.btnConfirm.setOnClickListener {
                        var tags = ""
                        selectedTags.entries.forEach { entry ->
                            tags += if (tags.isBlank()) {
                                entry.value.id
                            } else {
                                ",${entry.value.id}"
                            }
                        }

                        mBinding.topTagsVisible = true
                        mViewModel.setClassifyId(defaultType)
                        mViewModel.setTags(tags)

                        // If no tags are left, Confirm runs removeSelectedTag, which reloads the
                        // list itself, and the reloadList below then runs a second time.
                        if (selectedTags.isNotEmpty()) renderSelectedTags(selectedTags)
                        else removeSelectedTag(id)

                        hideTagPanel()
                        reloadList()
                    }
                }
            }
        }

        with(mBinding) {
            // A panel never shown yet (null) opens; otherwise it flips. Opening it closes the
            // other two panels.
            tagPanelVisible = if (tagPanelVisible == null || force) true else !tagPanelVisible!!
            if (tagPanelVisible == true) {
                sortPanelVisible = false
                filterPanelVisible = false
            }
        }
    }

    private fun hideTagPanel() {
        mBinding.tagPanelVisible = false
    }

    override fun createViewModel(): PagingViewModel<GameEntity, GameEntity> {
        val factory = ViewModelFactory(
            CategoryViewModel(
                AppApiProvider.application(),
                AppApiProvider.apiService(),
                AppApiProvider.appExecutor()
            )
        )

        // Stored here so the other methods and createAdapter can reach the typed model; the
        // classify id from the arguments is pushed into it before it is returned.
        mViewModel = ViewModelProvider(this, factory)[CategoryViewModel::class.java]

        sortItem = arguments?.getParcelable("sort_new_classify")
        classifyId = arguments?.getString("classify_id").toString()
        type = arguments?.getString("type").toString()

        mViewModel.setClassifyId(classifyId)

        return mViewModel
    }

    @OnClick(
        R.id.container1,
        R.id.container2,
        R.id.container3,
        R.id.tv_default,
        R.id.tv_newest,
        R.id.tv_score,
        R.id.mask_view
    )
    /**
     * container1 to 3 toggle the tag, sort and filter panels; opening one closes the others. The
     * three sort rows apply their order.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.container1 -> {
                mBinding.topTagsVisible = true
                toggleTagPanel(false)
            }

            R.id.container2 -> {
                mBinding.sortPanelVisible = if (mBinding.sortPanelVisible == null) {
                    true
                } else {
                    !mBinding.sortPanelVisible!!
                }

                if (mBinding.sortPanelVisible == true) {
                    mBinding.tagPanelVisible = false
                    mBinding.filterPanelVisible = false
                }
            }

            R.id.container3 -> {
                // The filter options are rebuilt each time, differing when the host is not
                // MainActivity, with the last selection restored.
                mBinding.filterView.setData(
                    GameFilterView.FilterUtils.create(activity !is MainActivity),
                    selectData
                )

                mBinding.filterPanelVisible = if (mBinding.filterPanelVisible == null) {
                    true
                } else {
                    !mBinding.filterPanelVisible!!
                }

                if (mBinding.filterPanelVisible == true) {
                    mBinding.tagPanelVisible = false
                    mBinding.sortPanelVisible = false
                }
            }

            // This mask closes only the sort panel; mask_view2 in onViewCreated closes the filter
            // panel.
            R.id.mask_view -> {
                mBinding.sortPanelVisible = false
            }

            R.id.tv_default -> applySort(0)
            R.id.tv_newest -> applySort(1)
            R.id.tv_score -> applySort(2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateFilterPanelState()
        mBinding.filterView.setOnSelectListener(object : OnSelectListener {
            // Counts the chosen filter items and shows the count in the label, e.g. 3 gives the
            // filter label followed by (3), then sends queryMap to the model and reloads.
            override fun onSelect(selectData: List<FilterItem>, queryMap: HashMap<String, Any>) {
                this@CategoryGameListFragment.selectData = selectData
                mBinding.filterPanelVisible = false
                val count = GameFilterView.FilterUtils.count(selectData)
                if (count > 0) {
                    mBinding.tvFilter.text = getString(R.string.filter) + "($count)"
                } else {
                    mBinding.tvFilter.text = getString(R.string.filter)
                }
                mViewModel.setFilterData(queryMap)
                reloadList()
            }
        })
        mBinding.sortDefaultChecked = true
        mBinding.resetVisible = classifyId.isBlank()
        // mask_view2 is looked up and wired only when the host is MainActivity.
        if (activity is MainActivity) {
            view.findViewById<View>(R.id.mask_view2).setOnClickListener {
                mBinding.filterPanelVisible = false
            }
        }
    }

    /**
     * Reads mViewModel, so it depends on createViewModel having run first. Under MainActivity the
     * page track gets an extra named entry.
     */
    override fun createAdapter(): PagingAdapter<GameEntity> {
        val pageTrack = if (activity is MainActivity)
            pageTrack().create("首页分类Tab") else pageTrack()
        return CategoryGameAdapter(this, mViewModel, pageTrack)
    }

    /**
     * The reset button clears tags, sort and filter. With no classify id it opens the tag panel
     * instead of reloading, because there is then no category to query.
     */
    override fun showEmptyState() {
        errorTextView.text = getString(R.string.no_match_game)
        errorButton.apply {
            visibility = View.VISIBLE
            text = getString(R.string.reset)
            setOnClickListener {
                clearSelectedTagsUi()
                resetSortToDefault()
                resetFilterState()

                mViewModel.setClassifyId(classifyId)
                if (classifyId.isBlank()) {
                    toggleTagPanel(true)
                } else {
                    reloadList()
                }
            }
        }
    }

    override fun createContentView(): View {
        with(FragmentCategoryGameBinding.inflate(layoutInflater)) {
            mBinding = this
            return this.root
        }
    }
}
