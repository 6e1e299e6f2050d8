/*
 * Lists the games a voucher applies to, with a search box that filters them by keyword. The
 * voucher id from the arguments goes to the view model. Each edit of the box pushes the text to
 * both the view model and the highlighting adapter, then refreshes the list. afterTextChanged
 * depends on mViewModel and mAdapter having been set by the two factory overrides first.
 * onListEmpty decides whether the search box is shown at all.
 */
package com.gh.zqzs.view.game.gamedetail.voucher

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentSearchUsableGameBinding
import app.install.SimpleTextWatcher
import app.model2.SimpleGame
import app.voucher.KeywordHighlightAdapter
import app.voucher.VoucherListViewModel as UsableGameViewModel
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

@Route(container = "toolbar_container", path = "intent_search_usable_game")
class SearchUsableGameFragment : BaseListFragment<SimpleGame, SimpleGame>() {

    private lateinit var mViewModel: UsableGameViewModel
    private lateinit var mAdapter: KeywordHighlightAdapter
    /**
     * Holds the last text typed, so onListEmpty can tell a list emptied by a filter from one that
     * has no games.
     */
    private var keyword = ""
    lateinit var binding: FragmentSearchUsableGameBinding

    override fun onCreateContentView(parent: ViewGroup): View {
        binding = FragmentSearchUsableGameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createViewModel(): BasePagingViewModel<SimpleGame, SimpleGame> {
        // The voucher id from the arguments is the scope's type (sent as voucher_id), and an absent
        // id becomes an empty string.
        mViewModel = ViewModelProvider(this).get(UsableGameViewModel::class.java)
        val voucherId = arguments?.getString("key_voucher_id")
        mViewModel.type = voucherId ?: ""
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<SimpleGame> {
        mAdapter = KeywordHighlightAdapter()
        return mAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle(getString(R.string.voucher_applicable_games))

        binding.ivClearInput.setOnClickListener {
            // Clearing the text fires afterTextChanged, which resets both keywords and refreshes
            // the list; hiding the button here repeats what that callback does for blank text.
            binding.etSearch.text.clear()
            binding.ivClearInput.visibility = View.GONE
        }
        binding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                keyword = binding.etSearch.text.toString()
                // The typed text is the search keyword, and the adapter gets the same text for
                // highlighting.
                mViewModel.keyword = keyword
                mAdapter.keyword = keyword
                // Whitespace-only text counts as blank, so the clear button stays hidden even
                // though that text is still sent as the keyword.
                if (keyword.isBlank()) {
                    binding.ivClearInput.visibility = View.GONE
                } else {
                    binding.ivClearInput.visibility = View.VISIBLE
                }
                refresh()
            }

        })
    }

    override fun onListEmpty() {
        // The search box is shown while a keyword is typed or when the list has more than 10 entries
        if (keyword.isNotBlank() || (mViewModel.listData.value?.size ?: 0) > 10) {
            binding.etSearch.visibility = View.VISIBLE
        } else {
            binding.etSearch.visibility = View.GONE
        }
    }

}
