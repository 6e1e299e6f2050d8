/*
 * Shows the user's rebate applications as a paged list. Each row is inflated from item_rebate with
 * a shared binding component, gets its Rebate, and opens that rebate's apply detail when tapped.
 * The status binding adapter turns the server's status string into a colored label on the row.
 */
package com.gh.zqzs.view.rebate

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.Rebate
import com.gh.zqzs.databinding.ItemRebateBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

class RebateListAdapter(val mFragment: RebateListFragment) : ListAdapter<Rebate>() {
    /**
     * Passed to every inflate call, because the data binding library asks it for the instances
     * that hold non-static binding adapters such as the interface below.
     */
    private val dataBindingComponent = CompositeDataBindingComponent()

    /**
     * The parent's context must be an Activity because its layout inflater is taken by cast; any
     * other context throws ClassCastException.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRebateBinding>(
                (parent.context as Activity).layoutInflater,
                R.layout.item_rebate,
                parent,
                false,
                dataBindingComponent)
        return RebateViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Rebate, position: Int) {
        (holder as? RebateViewHolder)?.let {
            val binding = it.binding
            binding.rebate = item
            // The listener reads binding.rebate when it is clicked, not the captured item, so a
            // recycled row opens whichever rebate it shows at that moment.
            binding.root.setOnClickListener {
                IntentUtils.openRebateApplyDetail(mFragment.context, binding.rebate)
            }
        }
    }

    override fun areItemsEqual(oldItem: Rebate, newItem: Rebate): Boolean {
        return true
    }

    class RebateViewHolder(
            val binding: ItemRebateBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface ItemRebateBindingAdapter {
        @BindingAdapter("status")
        fun bindStatus(textView: TextView, status: String) {
            // A status not listed here leaves the text and color untouched, so a recycled row
            // keeps the previous row's label.
            when (status) {
                "unprocessed" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                    textView.text = "排队中"
                }
                "given" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorLightGreen))
                    textView.text = "已发放"
                }
                "disallowed" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorLightRed))
                    textView.text = "已驳回"
                }
                "submitted" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                    textView.text = "已提交"
                }
            }
        }
    }
}
