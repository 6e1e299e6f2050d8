/*
 * Binds a list of ExchangeDorsania entries into rows, each showing a styled price line, the name,
 * the content and one action button. Rows whose status is DorsaniaStatus.Attain get an exchange
 * button labelled with the item's changeGamePoint, and taps go to DorsaniaListener.onSell. Every
 * other status gets a show button whose taps go to DorsaniaListener.onShowDorsania. setData
 * replaces the whole list and redraws every row.
 */
package com.gh.zqzs.view.game.changeGame.exchange.dorsania

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExchangeChangeGameDorsaniaBinding
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import app.obtario.ExchangeDorsania
import app.obtario.DorsaniaStatus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ResourceUtils.getAppColor
import com.gh.zqzs.common.util.getAppString
import ui.list.BaseListAdapter

class DorsaniaAdapter(private var listener: DorsaniaListener) : BaseListAdapter<ExchangeDorsania>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ExchangeChangeGameDorsaniaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DorsaniaViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ExchangeDorsania, position: Int) {
        if (holder is DorsaniaViewHolder) {
            // The value line is built from three pieces in order: a leading label resource, the
            // price in bold teal at 15dp converted to pixels, then a trailing label resource.
            holder.binding.tvValue.setHtml(
                HtmlBuilder.getInstance()
                    .addTextRes(R.string.fragment_exchange_change_game_dorsania_label_value_1)
                    .addText(item.price, HtmlTextStyle(color = getAppColor(R.color.color_009988), fontSize = ScreenUtils.dpToPx(15f), isBold = true))
                    .addTextRes(R.string.fragment_exchange_change_game_dorsania_label_value_2)
            )
            holder.binding.dorsaniaTitleText.text = item.name
            holder.binding.dorsaniaContentText.text = item.content
            // Each branch sets both the button text and its click listener, so a recycled holder
            // never keeps the previous row's action.
            if (item.status == DorsaniaStatus.Attain) {
                holder.binding.exchangeText.text = holder.binding.root.context.getString(R.string.fragment_exchange_change_game_dorsania_btn_exchange, item.changeGamePoint)
                holder.binding.exchangeText.setOnClickListener {
                    listener.onSell(item)
                }
            } else {
                holder.binding.exchangeText.text = getAppString(R.string.fragment_exchange_change_game_dorsania_btn_show_dorsania)
                holder.binding.exchangeText.setOnClickListener {
                    listener.onShowDorsania(item)
                }
            }
        }
    }

    override fun setData(list: List<ExchangeDorsania>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        items = ArrayList(list)
        setLastSize(getDataList().size)
        // Every row is redrawn rather than diffed, after the size from getDataList() has been
        // passed to setLastSize.
        notifyDataSetChanged()
        onListChanged()
    }

    private inner class DorsaniaViewHolder(val binding: ExchangeChangeGameDorsaniaBinding) : RecyclerView.ViewHolder(binding.root)

    interface DorsaniaListener {
        fun onSell(item: ExchangeDorsania)
        fun onShowDorsania(item: ExchangeDorsania)
    }
}
