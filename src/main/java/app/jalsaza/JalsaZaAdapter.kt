/*
 * Shows a list that mixes headline rows and sub user cards, and lets the user pick a sub user
 * whose sell status allows it. getItemType chooses a row kind from the item and the shared
 * subUserMode flag. createItemViewHolder inflates the matching binding, and bindViewHolder hands
 * the item to that holder. Both card holders read subUserMode when binding and again when clicked.
 * A click on a card whose status is "on" returns the sub user in a result intent under "sub_user"
 * with RESULT_CODE and finishes the activity; any other status shows a toast naming the reason.
 */
package app.jalsaza

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemJalsaZaInfoSellBinding
import app.binding.JalsaZaInfoBinding
import app.binding.ImageTextItemBinding as PieceMyJalsaZaHeadlineBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextFormattedString
import java.text.DecimalFormat
import ui.list.BaseListAdapter

/**
 * context must be an Activity: createItemViewHolder casts it to one to reach its layout inflater,
 * and AccountCardViewHolder casts it again to set the result.
 */
class JalsaZaAdapter(val context: Context) : BaseListAdapter<ListItem>() {

    companion object {
        /**
         * Passed to setResult, together with the chosen sub user, when a card with status "on" is
         * clicked.
         */
        const val RESULT_CODE = 1
    }

    /**
     * Decides which card kind rows without a jalsaZa get (true gives SubUserViewHolder). Inside
     * both holders it also picks the sale rather than the recycle wording for unlisted statuses.
     * It is read at bind time and again inside click listeners, so a change shows in already bound
     * rows only after a rebind, while their toasts follow the new value at once.
     */
    var subUserMode = false

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Rows match by mini account name and sub user id, so sub user rows, having no mini
        // account, compare equal only when they hold the same sub user.
        return oldItem.jalsaZa?.name == newItem.jalsaZa?.name && oldItem.subUsers?.subUserId == newItem.subUsers?.subUserId
    }

    // 0: headline, 1: sub user card in sale mode, 2: sub user card otherwise
    override fun getItemType(item: ListItem): Int {
        // An item with a jalsaZa value is always a headline, whatever subUserMode says; only rows
        // without one are split by the flag.
        return when {
            item.jalsaZa != null -> 0
            subUserMode -> 1
            else -> 2
        }
    }

    /**
     * Dispatches on the holder class rather than on the view type, and a headline holder receives
     * only item.jalsaZa.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        when (holder) {
            is HeadlineViewHolder -> {
                holder.binding.setItem(item.jalsaZa)
            }
            is SubUserViewHolder -> {
                holder.bind(item)
            }
            is AccountCardViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 and 1 get their own layouts, and every other value falls through to the
        // account card.
        return when (viewType) {
            // The headline layout goes through DataBindingUtil with a layout resource, while the
            // other two rows use their generated inflate methods.
            0 -> HeadlineViewHolder(DataBindingUtil.inflate(
                    (context as Activity).layoutInflater,
                    R.layout.piece_my_mini_account_headline,
                    parent,
                    false)
            )
            1 -> SubUserViewHolder(ItemJalsaZaInfoSellBinding.inflate(
                    (context as Activity).layoutInflater,
                    parent,
                    false
            ))
            else -> AccountCardViewHolder(JalsaZaInfoBinding.inflate(
                    (context as Activity).layoutInflater,
                    parent,
                    false
            ))

        }
    }

    /**
     * Holds no logic of its own; bindViewHolder sets its item directly on the binding.
     */
    class HeadlineViewHolder(val binding: PieceMyJalsaZaHeadlineBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Card for a sub user when subUserMode is true; shows the status as a coloured background and
     * formats both amounts to two decimals.
     */
    private inner class SubUserViewHolder(val binding: ItemJalsaZaInfoSellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem) {
            binding.setItem(item.subUsers)
            // Receives subUserMode as it stands when this row is bound.
            binding.setSold(subUserMode)
            applyStatus(binding.time, item.subUsers?.sellStatus, subUserMode)
            // DecimalFormat("0.00") pads to two places: a payAmount of 12.5 shows as "12.50", and
            // a missing sub user or amount shows as "0.00". The real pay amount on the next line
            // is formatted the same way.
            binding.status.text = App.getContextFormattedString(R.string.item_mini_account_info_label_total_recharge, DecimalFormat("0.00").format(item.subUsers?.payAmount ?: 0.0))
            binding.price.text = App.getContextFormattedString(R.string.item_mini_account_info_label_real_recharge, DecimalFormat("0.00").format(item.subUsers?.realPayAmount ?: 0.0))
            binding.root.setOnClickListener {
                // Only status "on" can be selected; every other status, null included, leads to a
                // toast.
                if (item.subUsers?.sellStatus == "on") {
                    val activity = context.findActivity()
                    // When findActivity finds no activity, the click has no effect.
                    if (activity != null) {
                        val intent = Intent()
                        // The chosen sub user goes back under "sub_user" with RESULT_CODE, and
                        // finish closes the screen so that the result is delivered to the activity
                        // that started it.
                        intent.putExtra("sub_user", item.subUsers)
                        activity.setResult(RESULT_CODE, intent)
                        activity.finish()
                    }
                } else {
                    // The toast text follows the same cases as applyStatus: each listed status has
                    // its own message, and null or unlisted statuses get the sale or the recycle
                    // refusal depending on subUserMode at click time.
                    ToastUtils.showShortToastAsync(
                            getAppString(
                                    when (item.subUsers?.sellStatus) {
                                        "busy" -> R.string.item_mini_account_info_toast_trading_is_busy
                                        "less_72" -> R.string.item_mini_account_info_toast_less_72
                                        "pay_less_10" -> R.string.item_mini_account_info_toast_pay_less_10
                                        "pay_less_50" -> R.string.item_mini_account_info_toast_pay_less_50
                                        "selling" -> R.string.item_mini_account_info_toast_be_in_sale
                                        "sub_user_frozen" -> R.string.item_mini_account_info_toast_sub_user_frozen
                                        else -> if (subUserMode) {
                                            R.string.item_mini_account_info_toast_not_allow_sale
                                        } else {
                                            R.string.item_mini_account_info_toast_not_allow_recycle
                                        }
                                    }
                            )
                    )
                }
            }
        }

        /**
         * Maps a status to a background drawable and a label. "on" and "selling" each have their
         * own drawable, and every other status, listed or not, shares one drawable. The sale flag
         * matters only in the fallback branch.
         */
        private fun applyStatus(view: TextView, sellStatus: String?, sale: Boolean) {
            when (sellStatus) {
                "on" -> {
                    view.setBackgroundResource(R.drawable.bg_219bfd_corner_4dp)
                    view.setText(R.string.item_mini_account_info_label_normal)
                }
                "busy" -> {
                    view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp)
                    view.setText(R.string.item_mini_account_info_label_trading_is_busy)
                }
                "less_72" -> {
                    view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp)
                    view.setText(R.string.item_mini_account_info_label_less_72)
                }
                "pay_less_10" -> {
                    view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp)
                    view.setText(R.string.item_mini_account_info_label_pay_less_10)
                }
                "pay_less_50" -> {
                    view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp)
                    view.setText(R.string.item_mini_account_info_label_pay_less_50)
                }
                "selling" -> {
                    view.setBackgroundResource(R.drawable.bg_ff4455_corner_4dp)
                    view.setText(R.string.item_mini_account_info_label_be_in_sale)
                }
                "sub_user_frozen" -> {
                    view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp)
                    view.setText(R.string.item_mini_account_info_label_sub_user_frozen)
                }
                else -> {
                    // Covers null and any status string not listed above.
                    view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp)
                    if (sale) {
                        view.setText(R.string.item_mini_account_info_label_not_allow_sale)
                    } else {
                        view.setText(R.string.item_mini_account_info_label_not_allow_recycle)
                    }
                }
            }
        }

    }

    /**
     * Card used for viewType 2, that is when subUserMode was false at creation; it shows the
     * status through text colour instead of a background.
     */
    private inner class AccountCardViewHolder(val binding: JalsaZaInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem) {
            binding.setAccount(item.subUsers)
            // setVisible receives subUserMode as it stands at bind time.
            binding.setVisible(subUserMode)
            // The real pay amount goes through toString rather than DecimalFormat, so 12.5 shows
            // as "12.5" and a missing value as "0".
            binding.tvName.text = context.getString(
                    R.string.item_mini_account_info_label_real_recharge,
                    (item.subUsers?.realPayAmount ?: 0).toString()
            )
            // A null status becomes an empty string, which lands in the fallback branch of
            // applyStatusColor.
            applyStatusColor(binding.tvAction, item.subUsers?.sellStatus ?: "", subUserMode)

            binding.root.setOnClickListener {
                // Same selection rule as SubUserViewHolder, but the activity here is the adapter's
                // context itself.
                if (item.subUsers?.sellStatus == "on") {
                    val activity = context as Activity
                    val intent = Intent()
                    intent.putExtra("sub_user", item.subUsers)
                    activity.setResult(RESULT_CODE, intent)
                    activity.finish()
                } else {
                    ToastUtils.showShortToastAsync(
                            getAppString(
                                    when (item.subUsers?.sellStatus) {
                                        "busy" -> R.string.item_mini_account_info_toast_trading_is_busy
                                        "less_72" -> R.string.item_mini_account_info_toast_less_72
                                        "pay_less_10" -> R.string.item_mini_account_info_toast_pay_less_10
                                        "pay_less_50" -> R.string.item_mini_account_info_toast_pay_less_50
                                        "selling" -> R.string.item_mini_account_info_toast_be_in_sale
                                        "sub_user_frozen" -> R.string.item_mini_account_info_toast_sub_user_frozen
                                        else -> if (subUserMode) {
                                            R.string.item_mini_account_info_toast_not_allow_sale
                                        } else R.string.item_mini_account_info_toast_not_allow_recycle
                                    }
                            )
                    )
                }
            }
        }

        /**
         * Covers the same status cases as applyStatus but sets the text colour instead: "on" uses
         * the blue theme colour, "selling" its own colour, and every other status one shared
         * colour. For "on" the label is a string literal rather than a resource.
         */
        fun applyStatusColor(textView: TextView, status: String, sale: Boolean) {
            when (status) {
                "on" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                    textView.text = "正常"
                }
                "busy" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.setText(R.string.item_mini_account_info_label_trading_is_busy)
                }
                "less_72" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.setText(R.string.item_mini_account_info_label_less_72)
                }
                "pay_less_10" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.setText(R.string.item_mini_account_info_label_pay_less_10)
                }
                "pay_less_50" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.setText(R.string.item_mini_account_info_label_pay_less_50)
                }
                "selling" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.recommendColor))
                    textView.setText(R.string.item_mini_account_info_label_be_in_sale)
                }
                "sub_user_frozen" -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    textView.setText(R.string.item_mini_account_info_label_sub_user_frozen)
                }
                else -> {
                    // Reached by the empty string that bind substitutes for a null status, and by
                    // any unlisted status.
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorCountDown))
                    if (sale) {
                        textView.setText(R.string.item_mini_account_info_label_not_allow_sale)
                    } else {
                        textView.setText(R.string.item_mini_account_info_label_not_allow_recycle)
                    }
                }
            }
        }
    }
}
