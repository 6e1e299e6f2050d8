/*
 * Shows a searchable, paged list of JalsaZa entries for the user to pick from, in one of two modes
 * read from the boolean argument under IntentNavigator.dataKey. The base list fragment asks this
 * class for its adapter and view model, and both record the mode. After that, the search box's
 * text watcher sends the mode and the query into SelectJalsaZaViewModel, then refreshes the list.
 * A hint line above the list shows wording for the current mode and opens a web page in the
 * browser when tapped.
 */
package com.gh.zqzs.view.trade.brilevex.selectaccount

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.binding.SelectJalsaZaBinding
import app.jalsaza.ListItem
import app.jalsaza.JalsaZaAdapter
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaViewModel
import app.model2.JalsaZa
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

@Route(path = "intent_select_mini_account", container = "toolbar_container", needLogin = true)
class SelectJalsaZaFragment : BaseListFragment<JalsaZa, ListItem>() {

    /**
     * Stays false until createListAdapter reads the argument; onViewCreated and the text watcher
     * read it afterwards.
     */
    private var isTrade: Boolean = false

    lateinit var binding: SelectJalsaZaBinding

    private lateinit var mViewModel: SelectJalsaZaViewModel

    private lateinit var mAdapter: JalsaZaAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isTrade) {
            binding.tvHint.text = "部分游戏不支持交易功能 ，如有疑问，请联系客服"
        } else {
            binding.tvHint.text = "部分游戏不支持回收功能 ，如有疑问，请联系客服"
        }
        initSearchListeners()
        initClickListeners()
    }

    fun initClickListeners() {
        binding.tvHint.setOnClickListener {
            IntentNavigator.openBrowser(
                context,
                "https://static.appservice.example/web/entrance/custom",
                pageTrack.merge("选择小号")
            )
        }
    }

    private fun initSearchListeners() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every keystroke. The mode is sent again each time, and null or
            // whitespace-only input becomes an empty query: "  " searches "", while " ab" is sent
            // unchanged. refresh() then reloads the list with that query.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewModel.setTrade(isTrade)
                if (s == null || s.isBlank()) {
                    mViewModel.search("")
                } else {
                    mViewModel.search(s.toString())
                }
                refresh()
            }

        })
        // The query is already applied by the watcher, so the search action only hides the soft
        // keyboard. Returning false leaves the action to the default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val view = requireActivity().currentFocus
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive && view != null && view.windowToken != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onCreateContentView(parent: ViewGroup?): View {
        binding = SelectJalsaZaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createListAdapter(): BaseListAdapter<ListItem> {
        // getBoolean yields false when the key is absent, so a missing flag selects the non-trade
        // mode; requireArguments throws if the fragment has no arguments at all.
        isTrade = requireArguments().getBoolean(IntentNavigator.dataKey)
        mAdapter = JalsaZaAdapter(requireContext())
        mAdapter.subUserMode = isTrade
        return mAdapter
    }

    override fun createViewModel(): BasePagingViewModel<JalsaZa, ListItem> {
        mViewModel = ViewModelProvider(this).get(SelectJalsaZaViewModel::class.java)
        // Reads the argument directly instead of isTrade, so the view model's mode does not depend
        // on createListAdapter having run first.
        mViewModel.setTrade(requireArguments().getBoolean(IntentNavigator.dataKey))
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("选择小号")
    }
}
