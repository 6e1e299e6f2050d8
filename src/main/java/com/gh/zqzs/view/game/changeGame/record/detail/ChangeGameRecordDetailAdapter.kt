/*
 * Renders each income or outlay entry of a change-game record as a list row: the entry's time, its
 * welfare value in large bold red between two string resources, and an icon and texts chosen by
 * the entry's kind. The fragment that owns the list passes itself in as the listener. Only the
 * Dorsania kind shows a detail button, which sends the entry's code and subtitle to that listener.
 * setData swaps in the whole list at once and redraws every row.
 */
package com.gh.zqzs.view.game.changeGame.record.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChangeGameRecordDetailBinding2
import app.exchange.ChangeGameIncomeOutlay
import app.exchange.ExchangeKind
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import ui.list.BaseListAdapter

/**
 * The listener must outlive the adapter's rows, since their click handlers call it.
 */
class ChangeGameRecordDetailAdapter(private val listener: DorsaniaExchangeListener) :
    BaseListAdapter<ChangeGameIncomeOutlay>() {

    interface DorsaniaExchangeListener {
        fun onExchange(dorsaniaCode: String, rewardContent: String)
    }

    private class ChangeGameRecordViewHolder(val binding: ChangeGameRecordDetailBinding2) :
        RecyclerView.ViewHolder(binding.root)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChangeGameRecordDetailBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChangeGameRecordViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ChangeGameIncomeOutlay, position: Int) {
        // Holders of any other type are left untouched.
        if (holder !is ChangeGameRecordViewHolder) return
        val binding = holder.binding
        binding.timeText.text = DateUtils.formatDateMinute(item.createdTime)
        binding.tvValue.setHtml(
            HtmlBuilder.getInstance()
                .addTextRes(R.string.fragment_exchange_change_game_dorsania_label_value_1)
                .addText(
                    "${item.welfareValue}",
                    HtmlTextStyle(
                        color = ResourceUtils.getAppColor(R.color.color_ff4455),
                        isBold = true,
                        fontSize = ScreenUtils.dpToPx(16f)
                    )
                )
                .addTextRes(R.string.fragment_exchange_change_game_dorsania_label_value_2)
        )
        // Rows are recycled, so any click handler left from an earlier row is replaced here by an
        // empty one; only the Dorsania branch below sets a working handler.
        binding.tvShowDetail.setOnClickListener {  }
        // Kinds other than gift-pack and voucher show their texts with no icon and no detail
        // button.
        when (item.kind) {
            ExchangeKind.DorsaniaExchange -> {
                // Visibility is set in every branch, because a recycled row may still carry the
                // state of an entry of a different kind.
                binding.recordTypeIcon.setImageResource(R.drawable.ic_change_game_outlay_dorsania)
                binding.recordTitleText.text = item.title
                binding.recordContentText.text = item.subTitle
                binding.tvShowDetail.visibility = View.VISIBLE
                binding.tvShowDetail.setOnClickListener {
                    // An entry whose code is null ignores the tap, so the listener never receives
                    // a null code.
                    val dorsaniaCode = item.dorsaniaCode ?: return@setOnClickListener
                    listener.onExchange(dorsaniaCode, item.subTitle)
                }
            }
            ExchangeKind.VoucherExchange -> {
                binding.recordTypeIcon.setImageResource(R.drawable.ic_change_game_outlay_voucher)
                binding.recordTitleText.text = item.title
                binding.recordContentText.text = item.subTitle
                binding.tvShowDetail.visibility = View.GONE
            }
            else -> {
                binding.recordTypeIcon.setImageDrawable(null)
                binding.recordTitleText.text = item.title
                binding.recordContentText.text = item.subTitle
                binding.tvShowDetail.visibility = View.GONE
            }
        }
    }

    override fun setData(list: List<ChangeGameIncomeOutlay>) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter until setData is called again.
        items = ArrayList(list)
        setLastSize(getDataList().size)
        // The whole list is redrawn rather than only the changed items.
        notifyDataSetChanged()
        onListChanged()
    }
}
