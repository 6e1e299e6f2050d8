/*
 * Shows a paged gift list in one of two modes, picked by a string argument. With "time" it uses
 * GiftTimeAdapter and hides the search box. With any other value it uses GiftAdapter and a search
 * field whose IME search action stores the text as the view model's category and refreshes the
 * list. The argument is read in createViewModel and copied into GiftViewModel.type, which picks
 * the API call.
 */
package app.gift

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.binding.GiftSearchBinding
import app.model2.Dorsania
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.ListViewModel

class GiftListFragment : BaseListFragment<Dorsania, Dorsania>() {

    companion object {}

    /**
     * Assigned in onCreateContentView; reading it before then throws.
     */
    lateinit var binding: GiftSearchBinding

    private lateinit var mViewModel: GiftViewModel

    private var tabType: String = ""

    /**
     * Index of the row to mark "used" on a successful result; it must be a valid index into the
     * adapter's data when the result arrives.
     */
    var position = 0

    override fun onCreateContentView(group: ViewGroup?): View {
        binding = GiftSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Reads tabType and mViewModel, which createViewModel sets, so this must run after
     * createViewModel or the lateinit access throws.
     */
    override fun createListAdapter(): BaseListAdapter<Dorsania> {
        return if (tabType == "time") {
            GiftTimeAdapter(this, mViewModel)
        } else {
            GiftAdapter(this, mViewModel)
        }
    }

    override fun createViewModel(): ListViewModel<Dorsania, Dorsania> {
        // A missing key gives "", which selects the non-time mode; with no arguments bundle at
        // all, requireArguments throws.
        tabType = requireArguments().getString(IntentNavigator.dataKey) ?: ""
        mViewModel = ViewModelProvider(this).get(GiftViewModel::class.java)
        mViewModel.type = tabType
        return mViewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (tabType == "time") {
            binding.containerSearch.visibility = View.GONE
        } else {
            binding.containerSearch.visibility = View.VISIBLE
            binding.etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mViewModel.category = binding.etSearch.text.toString()
                    refresh()
                    return@setOnEditorActionListener true
                }
                // Returning false leaves every other editor action to the default handling.
                false
            }

            // Moves focus to the list so the search field is not focused when the screen opens.
            binding.etSearch.clearFocus()
            binding.pieceList.recyclerView.requestFocus()
        }

        // Adds 1dp of top spacing between rows, leaving the first row unoffset.
        recyclerView.addItemDecoration(SpacingItemDecoration(top = ScreenUtils.dpToPxWithContext(context, 1f), notDecorateTheFirstItem = true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 293) {
                // Changes the item in place and redraws only that row.
                listAdapter.getDataList()[position].dorsaniaStatus = "used"
                listAdapter.notifyItemChanged(position)
            }
        }
    }
}
