/*
 * Drives the search page. On start it shows the default panel: history chips, hot tags loaded
 * through SearchViewModel, and a one-page hot search pager. A search hides that panel, shows the
 * result list and hands the keyword and its SearchType to the view model. Clearing the text field
 * brings the default panel back. The binding and view model are shared by all these steps, and
 * createViewModel must run before createListAdapter, which passes mViewModel to the adapter.
 */
package com.gh.zqzs.view.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.binding.SearchBinding
import app.model2.Game
import app.search.SearchListItemData
import app.search.SearchResultAdapter
import app.search.SearchType
import app.search.SearchViewModel
import app.search2.SearchResultFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.dpToPxInt
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

/**
 * Game search: the default page shows the history, the hot tags and the hot search list; a
 * keyword lists the matching games. An empty keyword searches the hint the search bar showed.
 */
@Route(path = "intent_search")
class SearchFragment : BaseListFragment<Game, SearchListItemData>() {

    private lateinit var binding: SearchBinding
    private lateinit var mViewModel: SearchViewModel

    /**
     * The hint passed by the search bar that opened this page.
     */
    private val hint by lazy { arguments?.getString(IntentNavigator.getDataKey()).orEmpty() }

    override fun createContentView(container: ViewGroup?): View {
        binding = SearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun createViewModel(): BasePagingViewModel<Game, SearchListItemData> {
        mViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        return mViewModel
    }

    /**
     * Reads mViewModel, so it relies on createViewModel having set it first.
     */
    override fun createListAdapter(): BaseListAdapter<SearchListItemData> {
        return SearchResultAdapter(mViewModel, pageTrack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etSearch.hint = hint
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        binding.btnSearch.setOnClickListener { search(binding.etSearch.text.toString(), SearchType.ACTIVE) }
        // A hardware Enter key counts as well as the keyboard's search action. Returning true
        // marks the action as handled.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search(v.text.toString(), SearchType.ACTIVE)
                true
            } else false
        }
        // Emptying the field both hides the clear button and returns to the default panel, which
        // also refreshes the history chips.
        binding.etSearch.doAfterTextChanged {
            binding.ivClear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (it.isNullOrEmpty()) showDefault()
        }
        binding.historyClear.setOnClickListener {
            mViewModel.clearHistory()
            showHistory()
        }

        // The chips are rebuilt from scratch on each emission. An empty tag list hides the title
        // and the chip box together.
        mViewModel.hotTags.observe(viewLifecycleOwner) { tags ->
            binding.hotTagFlex.removeAllViews()
            tags.forEach { tag ->
                binding.hotTagFlex.addView(createTagView(tag.name.orEmpty()) {
                    IntentNavigator.openTag(it.context, tag.tagId, tag.name, pageTrack.merge("搜索-热门标签[${tag.name}]"))
                })
            }
            val visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
            binding.hotTagTitle.visibility = visibility
            binding.hotTagFlexContainer.visibility = visibility
        }
        mViewModel.loadHotTags()
        setupHotSearch()
        showDefault()
    }

    /**
     * The hot search list is one page holding the home channel's hot games.
     */
    private fun setupHotSearch() {
        val pages = listOf<Fragment>(SearchResultFragment.newInstanceFromTopic(null))
        // FragmentPagerAdapter calls getItem only when the child fragment manager holds no
        // fragment for that page. After a restore, the restored page is shown and the new instance
        // in pages goes unused.
        binding.vpHot.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            override fun getItem(position: Int): Fragment = pages[position]

            override fun getPageTitle(position: Int): CharSequence = "热门搜索"
        }
        binding.tlHot.setupWithViewPager(binding.vpHot)
        binding.tabIndicator.setupWithTabLayout(binding.tlHot)
    }

    /**
     * SearchType tells the view model where the keyword came from: ACTIVE for typed text, HISTORY
     * for a chip, DEFAULT for the hint.
     */
    private fun search(keyword: String, type: SearchType) {
        var key = keyword.trim()
        var searchType = type
        // Example: with an empty field and the hint "A" passed in, the search runs for "A" as
        // DEFAULT. With no hint, or with the search_hint placeholder, a toast asks for input and
        // nothing else changes.
        if (key.isEmpty()) {
            // Before the default words load, ChannelTitles hands on its search_hint placeholder: no hint.
            if (hint.isBlank() || hint == getString(R.string.search_hint)) {
                ToastUtils.showShortToastAsync("请输入搜索内容")
                return
            }
            key = hint
            searchType = SearchType.DEFAULT
        }
        // The field is rewritten only when its text differs, for example to show the hint that is
        // being searched. The key is never empty here, so the text listener does not switch back
        // to the default panel.
        if (binding.etSearch.text.toString() != key) binding.etSearch.setText(key)
        binding.containerSearchDefault.visibility = View.GONE
        binding.pieceList.root.visibility = View.VISIBLE
        mViewModel.search(key, searchType)
    }

    private fun showDefault() {
        binding.pieceList.root.visibility = View.GONE
        binding.containerSearchDefault.visibility = View.VISIBLE
        showHistory()
    }

    private fun showHistory() {
        // Read afresh on each call, so clearing the history or reopening the default panel shows
        // its current state.
        val history = mViewModel.getHistory()
        binding.historyFlex.removeAllViews()
        history.forEach { name ->
            binding.historyFlex.addView(createTagView(name) { search(name, SearchType.HISTORY) })
        }
        val visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        binding.containerHistoryTitle.visibility = visibility
        binding.historyFlexContainer.visibility = visibility
    }

    private fun createTagView(name: String, onClick: (View) -> Unit): TextView {
        return TextView(requireContext()).apply {
            text = name
            setPadding(dpToPxInt(10), dpToPxInt(4), dpToPxInt(10), dpToPxInt(4))
            setOnClickListener(onClick)
        }
    }
}
