/*
 * Binds accounts for sale into RecyclerView rows, each inflated from item_buy_account through data
 * binding. bindItem gives the row a click listener that opens the goods detail screen and logs
 * analytics events. It then sets the platform icons from the item's platform string, picks the
 * time label by status, and hands the item to the binding as its view model. Rows are reused, so
 * icon visibility and subtitle text are set on every bind rather than carried over from an earlier
 * item.
 */
package com.gh.zqzs.view.trade.buyaccount

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import app.model2.SellingAccountEntity
import app.binding.GameIconBinding as ItemBuyAccountBinding

class BuyAccountListAdapter(val context: Context) : ListAdapter<SellingAccountEntity>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context must be an Activity, because the layout inflater is taken through
        // that cast; any other context throws ClassCastException here.
        return ViewHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_buy_account, parent, false))
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: SellingAccountEntity, position: Int) {
        // The cast relies on createItemViewHolder above building this adapter's ViewHolder.
        val binding = (holder as ViewHolder).binding
        binding.root.setOnClickListener {
            // 进入商品详情
            IntentUtils.openGoodsDetail(context, item.id, item.game_id)
            MtaHelper.onEvent("买号点击事件", "点击商品", item.game_name)
            // Each click also logs one price bucket. The ranges are inclusive, so a price of 20
            // logs "0-20" and a price of 21 logs "21-50".
            when (item.price) {
                in 0..20 -> {
                    MtaHelper.onEvent("买号点击事件", "点击商品的价格区间", "0-20")
                }
                in 21..50 -> {
                    MtaHelper.onEvent("买号点击事件", "点击商品的价格区间", "21-50")
                }
                in 51..100 -> {
                    MtaHelper.onEvent("买号点击事件", "点击商品的价格区间", "51-100")
                }
                in 101..200 -> {
                    MtaHelper.onEvent("买号点击事件", "点击商品的价格区间", "101-200")
                }
                in 201..400 -> {
                    MtaHelper.onEvent("买号点击事件", "点击商品的价格区间", "201-400")
                }
                in 401..600 -> {
                    MtaHelper.onEvent("买号点击事件", "点击商品的价格区间", "401-600")
                }
                else -> {
                    // Only prices above 600 log here, so 601 logs "600+". A negative price also
                    // reaches else but logs no bucket at all.
                    if (item.price > 600) {
                        MtaHelper.onEvent("买号点击事件", "点击商品的价格区间", "600+")
                    }
                }
            }

        }

        val platform = item.platform

        // Platform is matched exactly first; any value containing a comma shows both icons, and
        // any other value hides both.
        binding.iconView.visibility = View.GONE
        binding.arrowView.visibility = View.GONE
        when {
            platform == "android" -> {
                binding.iconView.visibility = View.VISIBLE
            }
            platform == "ios" -> {
                binding.arrowView.visibility = View.VISIBLE
            }
            // 既有 "android" 又有 "ios"
            platform.contains(",") -> {
                binding.iconView.visibility = View.VISIBLE
                binding.arrowView.visibility = View.VISIBLE
            }
        }

        if (item.status == "sell_out") {
            binding.subtitleView.text = "成交时间："
            // A sold item has its reviewed_time replaced by finish_time before binding, to go with
            // the "成交时间" label. The change is made on the list item itself, so it stays if the row
            // is bound again.
            item.reviewed_time = item.finish_time
            binding.setViewModel(item)
        } else {
            binding.subtitleView.text = "上架时间："
            binding.setViewModel(item)
        }
        //删除线
        binding.titleView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG;
        //抗锯齿
        binding.titleView.paint.isAntiAlias = true;
    }

    class ViewHolder(val binding: ItemBuyAccountBinding) : RecyclerView.ViewHolder(binding.root)
}
