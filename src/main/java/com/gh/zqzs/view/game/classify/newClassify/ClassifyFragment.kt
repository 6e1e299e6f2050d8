/*
 * Shows a paged game list for one category or, on the "all" tab, for a set of picked second-level
 * categories. createViewModel copies the arguments set by the companion factories into
 * GameListViewModel. onViewCreated wires three panels (tags, sort, filter) behind one mask. Each
 * panel's confirm changes one view-model query field, either categoryIds, the sort type or the
 * filter map, and then reload refreshes the list. showPanel alone decides which panel is open, and
 * updateCategory brings sort and filter back to their defaults.
 */
package com.gh.zqzs.view.game.classify.newClassify

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiManager
import app.binding.FragmentCategoryGameBinding
import app.model2.Game
import app.model2.NewClassify
import app.solremex.ClassifyGameAdapter
import app.solremex.GameListViewModel
import app.solremex.TagSelectAdapter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.widget.FilterItem
import com.gh.zqzs.common.widget.FilterSelectListener
import com.gh.zqzs.common.widget.GameFilterView
import com.gh.zqzs.view.MainActivity
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

/**
 * The games of one category of the game library, or of all categories ("all" tab, where up to 5
 * second-level categories can be picked as tags), sorted and filtered.
 */
class ClassifyFragment : BaseListFragment<Game, Game>() {

    lateinit var binding: FragmentCategoryGameBinding
    private lateinit var mViewModel: GameListViewModel

    /**
     * The tab name, used in the page track.
     */
    var type = ""
        /**
         * Assigned only from the arguments and from updateCategory.
         */
        private set

    /**
     * Names of the picked tags, joined with "、", or the "all tags" label when none is picked.
     */
    val selectedTagsLabel: String
        get() = selectedTags.values.joinToString("、") { it.name }.ifBlank { getString(R.string.all_tag) }

    private var classify: NewClassify? = null
    /**
     * Keyed by the tag's adapter position and kept in pick order, so the label and the id list
     * follow that order. Checking the same position again overwrites the entry rather than adding
     * a second one. Example: picking position 4, then 1, gives ids "id4,id1".
     */
    private val selectedTags = LinkedHashMap<Int, NewClassify.SecondCategory>()
    /**
     * The last filter selection, passed back to setContents so the panel reopens with the same
     * choices. It is cleared by updateCategory.
     */
    private var selectData: List<FilterItem>? = null

    override fun createContentView(container: ViewGroup?): View {
        binding = FragmentCategoryGameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createViewModel(): BasePagingViewModel<Game, Game> {
        val factory = ViewModelProviderFactory(GameListViewModel(requireActivity().application, ApiManager.appService))
        mViewModel = ViewModelProvider(this, factory).get(GameListViewModel::class.java)
        type = arguments?.getString("type") ?: ""
        // Set only by newInstanceForAll; otherwise null, and it is passed as is to buildGameList.
        classify = arguments?.getParcelable("classify")
        mViewModel.categoryIds = arguments?.getString("classify_id") ?: ""
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<Game> {
        return ClassifyGameAdapter(this, pageTrack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag tab exists only on the "all" tab, which lists every category.
        binding.selectAll = isAllTab()
        binding.countText.text = selectedTagsLabel
        // Each header toggles its own panel: if that panel's flag is already true, the call passes
        // false and so closes everything. The != true check treats an unset (null) flag as closed.
        binding.selectAllView.setOnClickListener { showPanel(tags = binding.showMask != true) }
        binding.container2.setOnClickListener { showPanel(sort = binding.tagsExpanded != true) }
        binding.container3.setOnClickListener {
            // The filter contents are rebuilt on every open, with the previous picks restored from
            // selectData.
            binding.filterPanel.setContents(GameFilterView.createFilters(activity !is MainActivity), selectData)
            showPanel(filter = binding.timeSorted != true)
        }
        binding.maskView.setOnClickListener { showPanel() }
        binding.sortText.setOnClickListener { applySort(0) }
        binding.countSortText.setOnClickListener { applySort(1) }
        binding.priceSortText.setOnClickListener { applySort(2) }
        binding.filterPanel.setOnSelectListener(object : FilterSelectListener {
            override fun onSelect(selectData: MutableList<FilterItem>, queryMap: HashMap<String, Any>) {
                this@ClassifyFragment.selectData = selectData
                val count = GameFilterView.countSelected(selectData)
                // Example: two picked filters give the filter label followed by "(2)"; zero gives
                // the bare label.
                binding.priceText.text = if (count > 0) getString(R.string.filter) + "($count)" else getString(R.string.filter)
                // The map is copied, so later changes the filter view makes to queryMap do not
                // reach the view model.
                mViewModel.setFilterMap(HashMap(queryMap))
                showPanel()
                reload()
            }
        })
        setupTagPanel()
        // applySortState, not applySort, so the default sort is set without closing panels or
        // reloading.
        applySortState(0)
        binding.executePendingBindings()
    }

    /**
     * This check is valid in onViewCreated only; once tags are confirmed, categoryIds holds their
     * ids instead of "all".
     */
    private fun isAllTab() = mViewModel.categoryIds == "all"

    /**
     * Opens at most one of the tag, sort and filter panels; with no argument all are closed.
     */
    private fun showPanel(tags: Boolean = false, sort: Boolean = false, filter: Boolean = false) {
        binding.showMask = tags
        binding.tagsExpanded = sort
        binding.timeSorted = filter
        // The filter panel drives two flags, timeSorted and filterVisible, while tags and sort
        // drive one each.
        binding.filterVisible = filter
        binding.executePendingBindings()
    }

    private fun setupTagPanel() {
        val items = mViewModel.buildGameList(classify)
        // The grid has three columns; the lookup below makes a group title take all three.
        binding.tagContainer.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A group title spans the whole row, a tag takes one of the three columns.
                override fun getSpanSize(position: Int) = if (items[position].title != null) 3 else 1
            }
        }
        // i is the tag's position in items, which becomes the key in selectedTags.
        val adapter = TagSelectAdapter(items, this) { i: Int, checked: Boolean, item: NewClassify.SecondCategory ->
            if (checked) selectedTags[i] = item else selectedTags.remove(i)
            // Example: two checked tags show the "chosen" text, then "(2", the "piece" text and
            // ")".
            binding.tvSelectCount.text = "${getString(R.string.chosen)}(${selectedTags.size}${getString(R.string.piece)})"
        }
        binding.tagContainer.adapter = adapter
        binding.tvReset.setOnClickListener {
            // Reset clears both the adapter's checks and the map. categoryIds and the list stay as
            // they are until tvDetermine is pressed.
            adapter.clearSelection()
            selectedTags.clear()
            binding.tvSelectCount.text = "${getString(R.string.chosen)}(0${getString(R.string.piece)})"
        }
        binding.tvDetermine.setOnClickListener {
            // The picked second-level categories are queried together; none picked means all.
            mViewModel.categoryIds = selectedTags.values.joinToString(",") { it.id }
            binding.countText.text = selectedTagsLabel
            showPanel()
            reload()
        }
    }

    /**
     * 0 is the default (hot) sort, 1 the newest, 2 the highest score; all descending.
     */
    private fun applySort(index: Int) {
        applySortState(index)
        showPanel()
        reload()
    }

    private fun applySortState(index: Int) {
        // Exactly one of the three flags is true for index 0, 1 or 2. Any other index clears all
        // three and leaves the sort type unchanged.
        binding.sortActive = index == 0
        binding.countSorted = index == 1
        binding.priceSorted = index == 2
        when (index) {
            0 -> {
                mViewModel.setSortType("hot:-1")
                binding.timeText.text = getString(R.string.defaul_sort)
            }
            1 -> {
                mViewModel.setSortType("online_time:-1")
                binding.timeText.text = getString(R.string.newest)
            }
            2 -> {
                mViewModel.setSortType("official_score_float:-1")
                binding.timeText.text = getString(R.string.score)
            }
        }
    }

    private fun reload() {
        mViewModel.refresh()
    }

    /**
     * Points this page at another category; its sort and filters start over.
     */
    fun updateCategory(id: String, name: String) {
        type = name
        // type is updated even when the id is unchanged. An unchanged id then returns early and
        // keeps the current sort, filters and list.
        if (id == mViewModel.categoryIds) return
        mViewModel.categoryIds = id
        selectData = null
        // The filter map is emptied first, then initFilterMap runs on it; the visible filter label
        // is reset to match.
        mViewModel.setFilterMap(HashMap())
        mViewModel.initFilterMap()
        binding.priceText.text = getString(R.string.filter)
        applySortState(0)
        showPanel()
        reload()
    }

    companion object {
        fun newInstanceByClassify(id: String, name: String): ClassifyFragment {
            // Gives a single category. classify stays absent, so the tag panel is built from null.
            return ClassifyFragment().apply { arguments = bundleOf("classify_id" to id, "type" to name) }
        }

        fun newInstanceForAll(name: String, classify: NewClassify?): ClassifyFragment {
            // Marks the tab with the id "all", which isAllTab checks, and passes the categories
            // that fill the tag panel.
            return ClassifyFragment().apply { arguments = bundleOf("classify_id" to "all", "type" to name, "classify" to classify) }
        }
    }
}
