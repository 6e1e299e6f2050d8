/*
 * Lists accounts on sale through BuyAccountListViewModel, which is created with the injected
 * factory. The view model's type is the game id from key_id, or "all" when none is passed. onClick
 * switches the sort between price and newest, or clears the chosen game. Each change rewrites a
 * view model field, updates the labels and reloads the list through refresh().
 */
package com.gh.zqzs.view.trade.buyaccount

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import app.model2.SellingAccountEntity
import javax.inject.Inject

/**
 * A game's accounts on sale (the trade tab of the older game page): newest first, or by price.
 */
class BuyAccountListFragment : ListFragment<SellingAccountEntity, SellingAccountEntity>(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<BuyAccountListViewModel>

    lateinit var mChangeType: LinearLayout
    lateinit var ivArrow: ImageView
    lateinit var tvType: TextView
    lateinit var ivClear: ImageView
    lateinit var tvSelectGameName: TextView
    lateinit var functionBar: LinearLayout
    lateinit var mDivider: View

    private lateinit var mViewModel: BuyAccountListViewModel

    override fun createViewModel(): ListViewModel<SellingAccountEntity, SellingAccountEntity> {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(BuyAccountListViewModel::class.java)
        // the game of the page this tab sits in
        mViewModel.type = arguments?.getString("key_id") ?: "all"
        return mViewModel
    }

    override fun createAdapter(): ListAdapter<SellingAccountEntity> = BuyAccountListAdapter(requireContext())

    override fun createContentView(): View = inflateLayout(R.layout.fragment_buy_account)

    fun onClick(v: View) {
        when (v.id) {
            R.id.select_type -> {
                // newest first, or cheapest first
                val byPrice = mViewModel.sort != "price:1"
                // Any sort value other than "price:1" switches to price, so the first tap sorts by
                // price whatever the starting value. A second tap goes back to reviewed_time in
                // descending order.
                mViewModel.sort = if (byPrice) "price:1" else "reviewed_time:-1"
                tvType.text = getString(if (byPrice) R.string.buy_account_sort_price else R.string.buy_account_sort_newest)
                refresh()
            }
            R.id.clear_selected_game -> {
                // "all" is also the value used when no game id was passed, so the list returns to
                // every game.
                mViewModel.type = "all"
                tvSelectGameName.text = ""
                ivClear.visibility = View.GONE
                refresh()
            }
        }
    }
}
