/*
 * Runs a game search screen with two states: a default view holding the played-games list and the
 * search history, and a result list in pieceList. onViewCreated wires the input and buttons,
 * observes the played-games results and asks the view model to load them. search switches to the
 * result list, and emptying the input switches back through showDefault. The history is read from
 * SpUtils under "search_history" and redrawn from there each time it is shown.
 */
package com.gh.zqzs.view.game.evreVo.searchGame

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentSearchGameBinding
import app.bravimex.search.BravimexSearchAdapter
import app.bravimex.search.GameSearchAdapter
import app.bravimex.search.GameSearchViewModel
import app.model2.Game
import app.search.SearchListItemData
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.dpToPxInt
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

/**
 * Picks the game to recommend on the wall: the games the user played are offered first, and a
 * keyword search finds any other; a chosen game opens the publish screen.
 */
@Route(path = "intent_search_game_for_bravimex")
class SearchGameForBravimexFragment : BaseListFragment<Game, SearchListItemData>() {

    private lateinit var binding: FragmentSearchGameBinding
    private lateinit var mViewModel: GameSearchViewModel

    override fun createContentView(container: ViewGroup?): View {
        binding = FragmentSearchGameBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun createViewModel(): BasePagingViewModel<Game, SearchListItemData> {
        mViewModel = ViewModelProvider(this).get(GameSearchViewModel::class.java)
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<SearchListItemData> {
        return GameSearchAdapter(mViewModel, this, pageTrack.merge("搜索想要安利的游戏"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { activity?.finish() }
        // Setting empty text fires the doAfterTextChanged listener below, which hides this button
        // and brings back the default view.
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        binding.btnSearch.setOnClickListener { search(binding.etSearch.text.toString()) }
        // Either the keyboard's search action or an Enter key event starts a search. event can be
        // null for plain IME actions, hence the safe call. Returning true consumes the action.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search(v.text.toString())
                true
            } else false
        }
        // Clearing the keyword goes back to the played games and the history.
        binding.etSearch.doAfterTextChanged {
            binding.ivClear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (it.isNullOrEmpty()) showDefault()
        }
        binding.historyClear.setOnClickListener {
            mViewModel.clearSearchHistory()
            showHistory()
        }

        binding.playedGameList.layoutManager = LinearLayoutManager(requireContext())
        // Each emission replaces the played-games adapter. A null or empty list hides both its
        // title and its list.
        mViewModel.getSearchResults().observe(viewLifecycleOwner) {
            val visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.playedGameTitle.visibility = visibility
            binding.playedGameList.visibility = visibility
            binding.playedGameList.adapter = BravimexSearchAdapter(it, this)
        }
        mViewModel.loadRecommendedGames()
        showDefault()
    }

    private fun search(keyword: String) {
        // Example: "  abc " becomes "abc". A blank keyword only shows the toast and leaves the
        // screen as it is.
        val key = keyword.trim()
        if (key.isEmpty()) {
            ToastUtils.showShortToastAsync("请输入游戏名称")
            return
        }
        // The field is rewritten only when it differs, as after trimming or a history tap. Because
        // the text is non-empty, the text listener does not call showDefault, so the switch to the
        // result list below holds.
        if (binding.etSearch.text.toString() != key) binding.etSearch.setText(key)
        mViewModel.saveSearchHistory(key)
        // The keyword and the grouping flag are set before refresh, which loads the list with
        // them.
        mViewModel.setKeyword(key)
        mViewModel.setGroupFirstThree(true)
        binding.defaultContainer.visibility = View.GONE
        binding.pieceList.root.visibility = View.VISIBLE
        mViewModel.refresh()
    }

    /**
     * Hides the results and shows the default view. It runs at start and whenever the input
     * becomes empty.
     */
    private fun showDefault() {
        binding.pieceList.root.visibility = View.GONE
        binding.defaultContainer.visibility = View.VISIBLE
        showHistory()
    }

    /**
     * History is one comma-terminated string, newest first; each entry becomes a tag that searches
     * it again.
     */
    private fun showHistory() {
        // Blank pieces are dropped, so the trailing comma adds no empty tag. Example: "b,a," gives
        // the tags b and a.
        val history = SpUtils.getString2("search_history").split(",").filter { it.isNotBlank() }
        // The container is cleared first, so redrawing after a search or a clear does not
        // duplicate tags.
        binding.historyFlex.removeAllViews()
        history.forEach { name ->
            binding.historyFlex.addView(TextView(requireContext()).apply {
                text = name
                setPadding(dpToPxInt(10), dpToPxInt(4), dpToPxInt(10), dpToPxInt(4))
                // A tag tap runs the full search path, which also writes the name into the input
                // field.
                setOnClickListener { search(name) }
            })
        }
        // With no history, both the title row and the tag area are hidden.
        val visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        binding.historyTitleContainer.visibility = visibility
        binding.historyFlexContainer.visibility = visibility
    }
}
