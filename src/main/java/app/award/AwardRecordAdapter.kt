/*
 * Shows activity award records in a list, binding each record through a generic item binding
 * inflated from one layout. The adapter registers itself as its own footer listener in init, and
 * tapping the footer does nothing.
 */
package app.award

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseItemBinding
import app.model2.ActivityAwardRecord
import com.beieryouxi.zqyxh.R
import ui.list.BaseListAdapter

class AwardRecordAdapter(private val layoutInflater: LayoutInflater) : BaseListAdapter<ActivityAwardRecord>(),
        BaseListAdapter.FooterListener {
    override fun areItemsTheSame(oldItem: ActivityAwardRecord, newItem: ActivityAwardRecord): Boolean {
        // Records count as the same item when their created_time matches, so two records created
        // at the same moment are diffed as one.
        return oldItem.created_time == newItem.created_time
    }

    override fun getFooterHint(): String? {
        // Example: with 8 records loaded the footer text is empty; with 9 the end-of-list hint
        // appears.
        return if (getDataList().size > 8) "到底啦~" else ""
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ActivityAwardRecord, position: Int) {
        // Holders of any other type are left unbound here.
        if (holder is AwardViewHolder) {
            holder.binding.setItem(item)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BaseItemBinding>(layoutInflater, R.layout.item_activity_award_record, parent, false)
        return AwardViewHolder(binding)
    }

    init {
        setFooterListener(this)
    }

    override fun onFooterClick() {}

    class AwardViewHolder(mBinding: BaseItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val binding: BaseItemBinding
        init {
            binding = mBinding
        }
    }
}
