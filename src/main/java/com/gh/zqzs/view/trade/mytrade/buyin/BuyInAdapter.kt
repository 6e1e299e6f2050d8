/*
 * Shows a user's bought-account orders, binding each order into a row whose labels and buttons
 * depend on its status string: "unprocessed", "cancel" or "success". bindItem sends row and button
 * clicks to the listener with a numeric flag. For unprocessed orders it also starts a per-row
 * countdown that rewrites the pay text every second. When the countdown ends, it marks the order
 * cancelled and redraws that row. The nested interface's binding adapters turn the status into
 * text, colors and visibility.
 */
package com.gh.zqzs.view.trade.mytrade.buyin

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elnebex.sdk.util.TimeUtils
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.data.MyTradeBuyin
import com.gh.zqzs.databinding.ItemMytradeBuyInBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

class BuyInAdapter(
    private val context: Context,
    var listener: OnItemClickListener
) : ListAdapter<MyTradeBuyin>() {

    /**
     * Every timer started in bindItem is added here. A timer is removed only when its holder is
     * rebound, so timers that run out on their own stay in the list.
     */
    val countDownTimers = mutableListOf<CountDownTimer>()

    interface OnItemClickListener {
        // 0: 支付 1：取消， 2：删除， 3：购买成功如何登陆, 4: 进入详情页
        fun onItemClick(flag: Int, data: Any?, position: Int)
    }

    class ViewHolder(var binding: ItemMytradeBuyInBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Timer of the order currently bound to this row, or null when that order is not
         * unprocessed.
         */
        var countDownTimer: CountDownTimer? = null
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context must be an Activity, or this cast throws. The composite component is passed
        // so that the instance binding adapters in ItemBuyInAccountBindingAdapter can be reached.
        val binding = DataBindingUtil.inflate<ItemMytradeBuyInBinding>(
            (context as Activity).layoutInflater,
            R.layout.item_mytrade_buy_in,
            parent,
            false,
            CompositeDataBindingComponent()
        )
        return ViewHolder(binding)
    }

    override fun areItemsEqual(oldItem: MyTradeBuyin, newItem: MyTradeBuyin): Boolean {
        // Status is part of identity, so an order that went from unprocessed to cancel counts as a
        // different item, not an updated one.
        return oldItem.id == newItem.id && oldItem.sub_user_id == newItem.sub_user_id && oldItem.status == newItem.status
    }

    override fun areContentsEqual(oldItem: MyTradeBuyin, newItem: MyTradeBuyin): Boolean {
        return oldItem.id == newItem.id && oldItem.sub_user_id == newItem.sub_user_id && oldItem.status == newItem.status
    }

    /**
     * leftTime is in seconds. For example, 350 gives 5 minutes 50 seconds and shows （5分50秒后关闭）,
     * while 45 drops the minutes and shows （45秒后关闭）.
     */
    fun formatCountDown(leftTime: Long): String {
        if (leftTime <= 0) return ""
        val minutes = (leftTime / 60).toInt()
        val seconds = (leftTime - minutes * 60).toInt()
        return if (minutes == 0) "（${seconds}秒后关闭）" else "（${minutes}分${seconds}秒后关闭）"
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: MyTradeBuyin, position: Int) {
        if (holder is ViewHolder) {
            // Cancels the timer left from the order this recycled row showed before, so it cannot
            // keep writing into the row or flip the old order to cancel.
            holder.countDownTimer?.let {
                it.cancel()
                countDownTimers.remove(it)
            }
            holder.countDownTimer = null
            holder.binding.buyIn = item

            // position is captured at bind time and passed unchanged on every click, the flag 4
            // row click included.
            holder.binding.root.setOnClickListener {
                listener.onItemClick(4, item, position)
            }

            when (item.status) {
                "unprocessed" -> { // 待支付状态
                    /*
                       *设置倒计时，10分钟内支付
                       *当前时间 - 创建时间 < 10分钟
                       */
                    val leftSecond = item.created_time + 600 - TimeUtils.getTime(context)
                    val countDownTimer = object : CountDownTimer(leftSecond * 1000, 1000) {
                        override fun onFinish() {
                            // 时间结束，订单取消
                            item.status = "cancel"
                            // Uses the holder's current adapter position.
                            val currentPosition = holder.adapterPosition
                            // The order is changed in place, so the redraw binds it as "cancel". A
                            // holder no longer in the adapter reports NO_POSITION and is skipped.
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                notifyItemChanged(currentPosition)
                            }
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // The timer is cancelled when its holder is rebound.
                            holder.binding.payText.text = formatCountDown(millisUntilFinished / 1000)
                        }
                    }
                    // Each holder keeps one timer, replaced on rebind; whoever owns the adapter
                    // must still cancel the list.
                    holder.countDownTimer = countDownTimer
                    countDownTimers.add(countDownTimer)
                    countDownTimer.start()

                    // 设置去支付按钮
                    holder.binding.toPayText.setOnClickListener { listener.onItemClick(0, item, position) }
                    // 设置取消按钮
                    holder.binding.buyStatusText.setOnClickListener { listener.onItemClick(1, item, position) }
                }

                "cancel" -> { // 已取消状态
                    // 设置删除按钮
                    holder.binding.buyStatusText.setOnClickListener { listener.onItemClick(2, item, position) }
                }

                "success" -> { // 购买成功状态
                    // 设置“如何登录”按钮
                    holder.binding.buyStatusText.setOnClickListener { listener.onItemClick(3, item, position) }
                }
            }
        }
    }

    interface ItemBuyInAccountBindingAdapter {

        @BindingAdapter("setBuyStatus")
        fun bindBuyStatus(textView: TextView, status: String) {
            val context = textView.context
            // Any other status leaves the view's earlier text, color and background as they were.
            when (status) {
                "unprocessed" -> {
                    textView.text = "取消"
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorCountDown))
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bg_border_gray_style)
                }
                "cancel" -> {
                    textView.text = "删除"
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorCountDown))
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bg_border_gray_style)
                }
                "success" -> {
                    textView.text = "如何登录"
                    textView.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bg_border_orange_style)
                }
            }
        }

        @BindingAdapter("toPay")
        fun bindToPay(textView: TextView, status: String) {
            val context = textView.context
            // Only unprocessed orders show the pay button; every other status hides it.
            when (status) {
                "unprocessed" -> {
                    textView.text = "支付"
                    textView.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bg_border_orange_style)
                    textView.visibility = View.VISIBLE
                }
                else -> {
                    textView.visibility = View.GONE
                }
            }
        }

        @BindingAdapter("setBuyInStatus")
        fun bindBuyInStatus(textView: TextView, status: String) {
            when (status) {
                "unprocessed" -> {
                    textView.text = "待支付"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorLightRed))
                }
                "cancel" -> {
                    textView.text = "已取消"
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                }
                "success" -> {
                    textView.text = "已购买"
                    textView.setTextColor(ContextCompat.getColor(textView.context, cn.jzvd.R.color.colorBlueTheme))
                }
            }
        }

        @BindingAdapter("isShowNote")
        fun bindShowNote(textView: TextView, buyIn: MyTradeBuyin) {
            // The note shows only for successful purchases with a non-blank role_note.
            if (buyIn.role_note.isBlank() || buyIn.status != "success") {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
            }
        }
    }
}
