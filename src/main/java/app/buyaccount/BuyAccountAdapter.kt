/*
 * Shows accounts for sale as a list of rows. createItemViewHolder inflates item_buy_account into a
 * GameIconBinding wrapped in BuyAccountViewHolder, and onBindItemViewHolder fills that binding's
 * icon, platform markers, subtitle label, view model and price line from one SellingAccountEntity.
 * Tapping a row records an analytics event and then opens the account detail screen, passing the
 * pageTrack given at construction.
 */
package app.buyaccount

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.binding.GameIconBinding
import app.model2.SellingAccountEntity
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.data.PageTrack
import java.text.DecimalFormat
import ui.list.BaseListAdapter

class BuyAccountAdapter(private val context: Context, private val pageTrack: PageTrack) :
        BaseListAdapter<SellingAccountEntity>() {

    private fun onBuyAccountClick(view: View, item: SellingAccountEntity) {
        SensorsAnalytics.trackEvent("transaction_buypage_accountpage_click", mapOf(
                "game_id" to item.game_id,
                "game_name" to item.showName))


        IntentNavigator.openBuyAccountDetail(context, item.id, item.game_id, pageTrack)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: SellingAccountEntity, position: Int) {
        // The cast relies on every holder coming from createItemViewHolder below.
        holder as BuyAccountViewHolder
        val binding = holder.binding
        // The listener is set again on each bind so that a recycled row opens its current item,
        // not the one it showed before.
        binding.root.setOnClickListener { v -> onBuyAccountClick(v, item) }
        binding.gameIcon.setMarks(item.game_icon, item.cornerMark)
        // An exact "android" shows only the icon, and an exact "ios" shows only the arrow. A
        // comma-separated list shows both. Any other value hides both views.
        binding.iconView.visibility = View.GONE
        // Both views are hidden before the branch because a recycled row would otherwise keep the
        // visibility set for its previous item.
        binding.arrowView.visibility = View.GONE
        item.apply {
            if (platform == "android") {
                binding.iconView.visibility = View.VISIBLE
            } else if (platform == "ios") {
                binding.arrowView.visibility = View.VISIBLE
            } else if (platform.contains(",")){
                binding.iconView.visibility = View.VISIBLE
                binding.arrowView.visibility = View.VISIBLE
            }
        }
        if (item.status == "sell_out") {
            binding.subtitleView.text = "成交时间："
            // For sold-out items the entity's reviewed_time is overwritten with finish_time before
            // binding, so the bound time shows the finish time, and the list item keeps this
            // change.
            item.reviewed_time = item.finish_time
            binding.viewModel = item
        } else {
            binding.subtitleView.text = "上架时间："
            binding.viewModel = item
        }
        // The amount is formatted to two decimals, so 12.5 becomes "12.50" inside the string
        // resource. Assigning flags replaces any existing paint flags with strike-through only,
        // and anti-aliasing is then switched back on.
        binding.titleView.apply {
            text = App
                    .getContextFormattedString(R.string.item_buy_account_real_pay_amount, DecimalFormat("0.00").format(item.realPayAmount))
            paint.apply {
                flags = Paint.STRIKE_THRU_TEXT_FLAG
                isAntiAlias = true
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context cast to Activity, so the list must be
        // hosted directly in an Activity.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                (parent.context as Activity).layoutInflater,
                R.layout.item_buy_account,
                parent,
                false
        )
        // The cast assumes item_buy_account generates a GameIconBinding.
        return BuyAccountViewHolder(binding as GameIconBinding)
    }

    class BuyAccountViewHolder(val binding: GameIconBinding) : RecyclerView.ViewHolder(binding.root)
}
