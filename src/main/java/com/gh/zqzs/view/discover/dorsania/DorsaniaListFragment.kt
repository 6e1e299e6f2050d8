/*
 * Lists Dorsania entries in one of two modes picked by the "key_data" argument: "time" uses
 * DorsaniaTimeAdapter and hides the search bar, and any other value uses DorsaniaPagingAdapter
 * with a keyword search. createViewModel reads the argument and builds the view model, so it must
 * run before createAdapter and onViewCreated, which both read listType and mViewModel. A search
 * pushes the keyword into the view model and calls onRefresh to reload. A successful activity
 * result marks one row as used.
 */
package com.gh.zqzs.view.discover.dorsania

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.core.utils.AnalyticsTracker
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.PagingAdapter
import com.gh.zqzs.common.arch.paging.PagingViewModel
import com.gh.zqzs.common.view.SpaceItemDecoration
import com.gh.zqzs.data.DorsaniaEntity

class DorsaniaListFragment : ListFragment<DorsaniaEntity, DorsaniaEntity>() {

    @BindView(R.id.list_container)
    lateinit var listContainer: RelativeLayout

    @BindView(R.id.search_container)
    lateinit var searchContainer: View

    @BindView(R.id.search_et)
    lateinit var searchEt: EditText

    /**
     * Empty until createViewModel runs; an empty value counts as the non-time mode.
     */
    private var listType: String = ""
    /**
     * Row index set by the host through setPosition and read in onActivityResult; it must lie
     * within listAdapter.dataList or the lookup throws.
     */
    private var position: Int = 0

    fun setPosition(position: Int) {
        this.position = position
    }

    private lateinit var mViewModel: DorsaniaListViewModel

    override fun createAdapter(): PagingAdapter<DorsaniaEntity> {
        return if (listType == "time") {
            DorsaniaTimeAdapter(this, mViewModel)
        } else {
            DorsaniaPagingAdapter(this, mViewModel)
        }
    }

    override fun createViewModel(): PagingViewModel<DorsaniaEntity, DorsaniaEntity> {
        // The !! throws if the fragment was created without a "key_data" string.
        listType = requireArguments().getString("key_data")!!
        mViewModel = ViewModelProvider(this).get(DorsaniaListViewModel::class.java)
        mViewModel.setListType(listType)
        return mViewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // The opened page reported success: mark the item at the remembered position as used
                293 -> {
                    listAdapter.dataList[position].status = "used"
                    listAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (listType == "time") {
            searchContainer.visibility = View.GONE
        } else {
            searchContainer.visibility = View.VISIBLE
            searchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the IME search action is handled and consumed; other actions return
                    // false so the editor handles them as usual.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        AnalyticsTracker.trackEvent("dorsania_center_click", "搜索关键词", searchEt.text.toString())
                        mViewModel.setSearchKeyword(searchEt.text.toString())
                        onRefresh()
                        return true
                    }

                    return false
                }
            })
            // Focus moves to the list container so the search box is not focused when the page
            // opens.
            searchEt.clearFocus()
            listContainer.requestFocus()
        }
        // Applies in both modes: a 1dp gap, converted to pixels, below each item.
        recyclerView.addItemDecoration(SpaceItemDecoration(
                selfDivider = true,
                bottom = DensityUtils.dpToPx(context, 1f)))
    }

    override fun createContentView() = inflateView(R.layout.fragment_dorsania_list)
}
