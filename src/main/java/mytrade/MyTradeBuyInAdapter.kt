/*
 * Lists a user's buy-in trade orders and drives the controls on each row. The BuyInViews helpers
 * turn an order's status string into label text, colours, backgrounds and visibility.
 * onBindViewHolder wires click handlers that report numeric action codes to the listener. Each
 * unpaid order gets a one-second CountDownTimer that writes the remaining time into the row and,
 * when it runs out, switches the item to "cancel" and re-binds the row. Timers are tracked both on
 * the holder and in countDownTimers, and every rebind cancels the holder's previous timer first.
 */
package mytrade

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RebateBaseBinding
import app.model2.MyTradeBuyin
import com.beieryouxi.zqyxh.R
import com.elnebex.sdk.util.TimeUtils
import ui.list.BaseListAdapter

/**
 * Rows must come from createItemViewHolder, because onBindViewHolder only handles this class's
 * ViewHolder and ignores any other holder type.
 */
class MyTradeBuyInAdapter(private val context: Context, private var listener: OnBuyInActionListener) : BaseListAdapter<MyTradeBuyin>() {

    /**
     * Every running timer started in onBindViewHolder is kept here; rebinding a row cancels and
     * replaces the timer of its holder.
     */
    val countDownTimers = mutableListOf<CountDownTimer>()

    /**
     * Static helpers keyed on the status strings "unprocessed", "cancel" and "success". Any other
     * status matches no branch and leaves the view untouched, so a recycled row keeps the previous
     * row's text and styling.
     */
    object BuyInViews {

        @JvmStatic
        fun bindStatusText(textView: TextView, status: String) {
            when(status) {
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
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                }
            }
        }

        // "unprocessed" and "cancel" share the grey border style, while "success" switches text
        // and background to the orange style.
        @JvmStatic
        fun bindActionButton(textView: TextView, status: String) {
            val context = textView.context
            when(status) {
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

        // Visible only when the status is "success" and roleNote holds non-whitespace text. For
        // example, a "success" order whose roleNote is "  " stays hidden.
        @JvmStatic
        fun bindPayVisibility(textView: TextView, buyIn: MyTradeBuyin) {
            if (buyIn.roleNote.isBlank() || buyIn.status != "success") {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
            }
        }

        // Unlike the status and action helpers, this one also sets visibility, hiding the view for
        // every status except "unprocessed".
        @JvmStatic
        fun bindPayButton(textView: TextView, status: String) {
            val context = textView.context
            if (status == "unprocessed") {
                textView.text = "支付"
                textView.setTextColor(ContextCompat.getColor(context, R.color.orange))
                textView.background = ContextCompat.getDrawable(context, R.drawable.bg_border_orange_style)
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }

    }

    /**
     * Example: 125 seconds gives minutes 2 and remainder 5, so both parts appear; 45 seconds gives
     * minutes 0, so only the seconds part appears.
     */
    fun formatCountdown(seconds: Long): String {
        if (seconds > 0) {
            val minutes = (seconds / 60).toInt()
            val remainingSeconds = (seconds - minutes * 60).toInt()
            return when {
                minutes != 0 -> {
                    "（${minutes}分${remainingSeconds}秒后关闭）"
                }
                else -> "（${remainingSeconds}秒后关闭）"
            }
        } else {
            // Zero or negative input yields an empty string, so the final tick (under one second
            // left) clears the countdown text.
            return ""
        }
    }

    /**
     * Identity includes status, so an order whose status changes, for example on timer expiry, is
     * treated as a different item rather than an updated one.
     */
    override fun areItemsTheSame(oldItem: MyTradeBuyin, newItem: MyTradeBuyin): Boolean {
        return oldItem.id == newItem.id
                && oldItem.subUserId == newItem.subUserId
                && oldItem.status == newItem.status
    }

    /**
     * Content equality checks the same three fields, so changes to any other field, such as
     * roleNote, are not seen as content changes.
     */
    override fun areContentsTheSame(oldItem: MyTradeBuyin, newItem: MyTradeBuyin): Boolean {
        return oldItem.id == newItem.id
                && oldItem.subUserId == newItem.subUserId
                && oldItem.status == newItem.status
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: MyTradeBuyin, position: Int) {
        if (holder is ViewHolder) {
            holder.binding.model = item
            // Without this, a recycled holder would keep an old timer writing another order's
            // countdown into the same nameView.
            holder.timer?.let { it.cancel(); countDownTimers.remove(it) }
            holder.timer = null

            holder.binding.root.setOnClickListener {
                // Action 4 is a tap on the whole row, for every status.
                listener.onAction(4, item, position)
            }

            if (item.status == "unprocessed") {
                // An unpaid order closes 600 seconds after it was created
                val countdown = (item.createdTime + 600 - TimeUtils.getTime()) * 1000

                // A non-positive countdown makes Android's CountDownTimer call onFinish straight
                // away on start, so an already-expired order flips to "cancel" at once.
                val timer = object: CountDownTimer(countdown, 1000) {

                    override fun onFinish() {
                        // Mutates the shared item, so the next bind takes the "cancel" branch.
                        item.status = "cancel"
                        // Uses the holder's current position rather than the captured position,
                        // and skips the refresh when the holder is no longer attached to the
                        // adapter.
                        val current = holder.adapterPosition
                        if (current != RecyclerView.NO_POSITION) notifyItemChanged(current)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        val time = millisUntilFinished / 1000
                        // The countdown text is written into nameView of the holder captured at
                        // bind time; the timer is cancelled when that holder is rebound.
                        holder.binding.nameView.text = formatCountdown(time)
                    }
                }
                countDownTimers += timer
                holder.timer = timer
                timer.start()

                // moneyView carries the cancel button and actionView the pay button (see the
                // row binding's bindActionButton / bindPayButton).
                holder.binding.moneyView.setOnClickListener {
                    listener.onAction(0, item, position)
                }

                holder.binding.actionView.setOnClickListener {
                    listener.onAction(1, item, position)
                }
            } else if (item.status == "cancel") {
                // Action 2 is the button on a cancelled order.
                holder.binding.moneyView.setOnClickListener {
                    listener.onAction(2, item, position)
                }
            } else if (item.status == "success") {
                // Action 3 is the button on a successful order.
                holder.binding.moneyView.setOnClickListener {
                    listener.onAction(3, item, position)
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Casting context to Activity throws if the adapter was built with a non-Activity context.
        val binding = DataBindingUtil.inflate<RebateBaseBinding>(
                (context as Activity).layoutInflater,
                R.layout.item_mytrade_buy_in, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RebateBaseBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds at most one running countdown; it is null for rows that are not "unprocessed".
         */
        var timer: CountDownTimer? = null
    }

    /**
     * Action codes: 0 cancel unpaid order, 1 pay, 2 cancelled-order button, 3 successful-order
     * button, 4 row tap. model is the bound MyTradeBuyin.
     */
    interface OnBuyInActionListener {

        fun onAction(type: Int, model: Any, position: Int)

    }

}
