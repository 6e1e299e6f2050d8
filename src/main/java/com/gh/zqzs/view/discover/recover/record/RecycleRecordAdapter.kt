/*
 * Binds each recycled-account record to an item row and reports redeem clicks back to the
 * fragment. bindItem sets the binding's view model, attaches a click listener only for can_redeem
 * rows, and fills the title with the record's coin or score value. The date and status text come
 * from the two binding adapters, which the layout's data binding calls by attribute name. The
 * listener receives the record together with its adapter position at click time.
 */
package com.gh.zqzs.view.discover.recover.record

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentPageBinding
import app.model2.RecycleAccount
import app.startup.PlatformScoreManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import ui.list.BaseListAdapter

class RecycleRecordAdapter(private val context: Context, private val listener: OnRedeemClickListener) : BaseListAdapter<RecycleAccount>() {

    /**
     * Rows count as the same record when their ids match, whatever else has changed.
     */
    override fun areItemsTheSame(oldItem: RecycleAccount, newItem: RecycleAccount): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: RecycleAccount, position: Int) {
        val binding = (holder as RecycleRecordViewHolder).binding
        binding.viewModel = item
        // Other statuses clear the listener, because a recycled holder could still carry one from
        // an earlier can_redeem row.
        if (item.status == "can_redeem") {
            binding.leftText.setOnClickListener {
                // The position is taken at click time; it is stored by the fragment and used for
                // notifyItemChanged.
                val currentPosition = holder.adapterPosition
                // NO_POSITION means the holder is being removed or is not laid out, so the click
                // is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onRedeemClick(item, currentPosition)
                }
            }
        } else {
            binding.leftText.setOnClickListener(null)
        }
        // Non-coin types show score. With platform score on, coin is divided by 10 and score by
        // 100; for example, a score of 250 becomes 2.5 before formatting.
        binding.titleText.text = if (item.recycleType == "coin")
            if (PlatformScoreManager.isPlatformScoreEnabled()) {
                binding.root.context.getString(R.string.fragment_account_recover_label_cost_platform_score, StringUtils.formatDecimal2(item.coin / 10f))
            } else {
                binding.root.context.getString(R.string.fragment_account_recover_label_cost_coin, item.coin)
            }
        else if (PlatformScoreManager.isPlatformScoreEnabled()) {
            binding.root.context.getString(R.string.fragment_account_recover_label_cost_platform_score, StringUtils.formatDecimal2(item.score / 100f))
        } else {
            binding.root.context.getString(R.string.fragment_account_recover_label_cost_score, item.score)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context passed to the adapter must be an Activity, or this cast throws.
        val binding = DataBindingUtil.inflate<ContentPageBinding>((context as Activity).layoutInflater, R.layout.item_account_recycle_record, parent, false)
        return RecycleRecordViewHolder(binding)
    }

    interface OnRedeemClickListener {
        fun onRedeemClick(recycleAccount: RecycleAccount, position: Int)
    }

    object RecordBindingAdapters {
        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        @BindingAdapter("android:text")
        fun setTime(textView: TextView, time: Long) {
            // time is in seconds. A fixed GMT+8 zone is used whatever the device zone is, so 0
            // shows 1970年01月01日 08:00:00.
            val date = Date(time * 1000)
            val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
            sdf.timeZone = TimeZone.getTimeZone("GMT+8")
            textView.text = sdf.format(date)
        }

        @JvmStatic
        @BindingAdapter("bind:status")
        fun setStatusText(textView: TextView, status: String) {
            // Statuses not listed leave the text, color and background unchanged, which on a
            // reused view means the previous row's values.
            when (status) {
                "give_again_3" -> {
                    textView.text = "补发3%"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = null
                }

                "can_redeem" -> {
                    textView.text = "赎回小号"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_border_blue_nomal_style)
                }

                "redeem", "redeem_give_again_3" -> {
                    // redeem is also the value the fragment sets after a successful redeem, so
                    // that row switches to this label.
                    textView.text = "已赎回"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = null
                }
                "recycle" -> {
                    textView.text = "已回收"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.background = null
                }
            }
        }
    }

    /**
     * Keeps the generated binding so bindItem can reach its views without lookups.
     */
    class RecycleRecordViewHolder(val binding: ContentPageBinding) : RecyclerView.ViewHolder(binding.root)
}
