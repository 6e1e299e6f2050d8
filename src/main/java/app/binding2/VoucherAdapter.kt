/*
 * Shows a list of vouchers in two row layouts: a regular voucher card and a repeat-use balance
 * card, chosen per item by getItemType and built in createItemViewHolder. onBindViewHolder fills
 * each row from the Voucher and the constructor flags, then wires taps that show the fragment's
 * detail loading state and ask the view model for the voucher detail. Only regular cards go on to
 * bindInvalidButton, which adds or moves an invalid icon inside the row's ConstraintLayout. The
 * icon's tag records where it was placed, so a recycled row is re-laid out only when that
 * placement changes. Tapping the icon calls showInvalidPopup, which picks a message by
 * AccountAction; TimeUtils is a separate static binder for validity text.
 */
package app.binding2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.binding.VoucherItemBinding4
import app.binding.VoucherRepeatUseItemBinding
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import app.model2.AccountAction
import app.model2.Voucher
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.scaleIntToPxAlt
import com.gh.zqzs.view.me.voucher.VoucherListFragment
import ui.list.BaseListAdapter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The context must be an Activity, because createItemViewHolder casts it to get a layout inflater.
 * The four show flags are fixed for the adapter's lifetime and apply to every row.
 */
class VoucherAdapter(private val context: Context, private val mViewModel: VoucherListViewModel,
                     private val fragment: VoucherListFragment, private val showSubscript: Boolean,
                     private val showTips: Boolean, private val showIncrease: Boolean, private val showRelation: Boolean) : BaseListAdapter<Voucher>(), BaseListAdapter.FooterListener {
    /**
     * Registers the adapter as its own footer listener, so the base adapter takes the footer text
     * from getFooterHint; footer clicks do nothing.
     */
    init {
        setFooterListener(this)
    }

    /**
     * Type 1 builds a BalanceViewHolder in createItemViewHolder. Any repeatUse value other than
     * exactly "on" gives type 0, the regular card.
     */
    override fun getItemType(item: Voucher): Int {
        // 可重复使用的代金券使用余额样式
        return if (item.repeatUse == "on") 1 else 0
    }

    /**
     * Status is part of the identity check, so a voucher whose status changes is treated as a
     * different item rather than the same item with new content.
     */
    override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
        return oldItem.id == newItem.id && oldItem.status == newItem.status
    }


    override fun getFooterHint(): String? =
        "到底了，请留意活动"


    override fun onFooterClick() {
    }


    /**
     * Dispatches on the holder's class. Holders of any other type, such as the footer, are not
     * touched here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Voucher, position: Int) {
        if (holder is VoucherViewHolder) {
            val binding = holder.binding
            binding.setVoucher(item)
            // The loading state is shown first, and then the view model is asked for detail by id.
            // The result comes back through the view model, not through this listener.
            binding.root.setOnClickListener {
                fragment.showDetailLoading()
                mViewModel.loadVoucherDetail(item.id)
            }


            // The currency unit is rendered at 12 and the amount at 24, both scaled, as one HTML
            // string in a single TextView.
            binding.tvMoney.setHtml(HtmlBuilder.getInstance().addTextRes(R.string.fragment_voucher_detail_money_unit, HtmlTextStyle(fontSize = 12.scaleIntToPxAlt())).addText(item.discountMoney, HtmlTextStyle(fontSize = 24.scaleIntToPxAlt())))
            if (showIncrease && item.isCanIncrease) {
                binding.ivIncreaseFlag.visibility = View.VISIBLE
            } else {
                binding.ivIncreaseFlag.visibility = View.GONE
            }


            // The relation line has two modes: the orange increase note, or the grey usage-limit
            // text naming subUserName. Each branch sets text, color and visibility, because
            // recycled holders keep the previous row's values.
            if (showIncrease && showRelation && item.isCanIncrease) {
                binding.tvRelationSubAccount.text = item.increaseNote
                binding.tvRelationSubAccount.setTextColor(App.getContextColor(R.color.color_ff8050))
                binding.tvRelationSubAccount.visibility = View.VISIBLE
            } else {
                binding.tvRelationSubAccount.text = binding.tvRelationSubAccount.context.getString(R.string.item_my_dorsania_label_usage_limit, item.subUserName)
                binding.tvRelationSubAccount.setTextColor(App.getContextColor(R.color.color_919499))
                binding.tvRelationSubAccount.visibility = if (item.subUserName.isNotEmpty()) View.VISIBLE else View.GONE
            }


            // Tips need both the adapter flag and a non-empty afterUsedText. The text itself is
            // assigned whether or not the view is shown.
            if (showTips && item.afterUsedText.isNotEmpty()) {

                binding.tvVoucherGetTips.visibility = View.VISIBLE

            } else {

                binding.tvVoucherGetTips.visibility = View.GONE

            }
            binding.tvVoucherGetTips.text = item.afterUsedText
            // The game name takes priority. Without a game, the range is shown, and a blank range
            // such as "  " becomes "-". The version suffix view is hidden when the suffix is null
            // or blank, or when there is no game.
            item.game?.let { game ->
                binding.ruleView.text = game.name
                binding.tvGameVersionSuffix.text = game.versionSuffix
                binding.tvGameVersionSuffix.visibility = if (game.versionSuffix.isNullOrBlank()) View.GONE else View.VISIBLE
            } ?: kotlin.run {
                binding.ruleView.text =
                    item.range.let {
                    when {
                        it.isBlank() -> "-"
                        else -> it
                    }
                }
                binding.tvGameVersionSuffix.visibility = View.GONE
            }


            // The subscript's visibility depends only on the flag. Its image is still chosen below
            // by voucherTag, even when it is hidden.
            if (showSubscript) {
                binding.ivSubscript.visibility = View.VISIBLE
            } else {
                binding.ivSubscript.visibility = View.GONE
            }

            // voucherTag picks the subscript icon and the expiry line. "not_effective" shows the
            // start time instead of the expiry. effectiveTime is in seconds, so it is multiplied
            // by 1000 and formatted in GMT+8; for example, 0 shows as "1970.01.01  08:00".
            when (item.voucherTag) {
                "new" -> {
                    binding.ivSubscript.setImageResource(R.drawable.ic_new_receive)
                    BindingAdapters.setValidUntilText(binding.expireView, item.expiryTime)
                }
                "not_effective" -> {
                    binding.ivSubscript.setImageResource(R.drawable.ic_not_effective)

                    val time = Date(item.effectiveTime * 1000)
                    val sdf = SimpleDateFormat("yyyy.MM.dd  HH:mm")
                    sdf.timeZone = TimeZone.getTimeZone("GMT+8")
                    binding.expireView.text = App.getContextFormattedString(R.string.item_voucher_label_valid_time, sdf.format(time))
                }
                "time_out" -> {
                    binding.ivSubscript.setImageResource(R.drawable.ic_expiring_soon)

                    BindingAdapters.setValidUntilText(binding.expireView, item.expiryTime)
                }
                else -> {
                    // Resource 0 clears any icon left over from a recycled row with a known tag.
                    binding.ivSubscript.setImageResource(0)

                    BindingAdapters.setValidUntilText(binding.expireView, item.expiryTime)
                }
            }
            // Only regular cards get the invalid icon, because the balance layout has no
            // rootLayout with these constraint ids.
            bindInvalidButton(binding.rootLayout, item)
        } else if (holder is BalanceViewHolder) {
            val binding = holder.binding
            binding.setVoucherItem(item)

            binding.root.setOnClickListener {
                fragment.showDetailLoading()
                mViewModel.loadVoucherDetail(item.id)
            }

            // The label switches between "used amount" and "balance" depending on isUsed, while
            // the number below always comes from discountMoneyValue.
            if (item.isUsed()) {
                binding.priceText.text = App.getContextString(R.string.fragment_voucher_detail_label_count_used_money)
            } else {
                binding.priceText.text = App.getContextString(R.string.fragment_voucher_detail_label_balance)
            }
            // "0.##" drops trailing zeros and keeps at most two decimals: 10.0 shows as "10" and
            // 12.5 as "12.5".
            binding.subtitleText.text = DecimalFormat("0.##").format(item.discountMoneyValue)
            if (showIncrease && item.isCanIncrease) {
                binding.ivIncreaseFlag.visibility = View.VISIBLE
            } else {
                binding.ivIncreaseFlag.visibility = View.GONE
            }


            if (showTips && item.afterUsedText.isNotEmpty()) {

                binding.tvVoucherGetTips.visibility = View.VISIBLE

            } else {

                binding.tvVoucherGetTips.visibility = View.GONE

            }
            binding.tvVoucherGetTips.text = item.afterUsedText
            // A sub-user restriction replaces the game or range text with the usage-limit message,
            // and hides both the range label and the version suffix. Otherwise the game/range rule
            // from the regular card applies and the range label is shown.
            if (item.subUserName.isNotEmpty()) {
                binding.amountText.text = App
                        .getContextFormattedString(R.string.item_my_dorsania_label_usage_limit, item.subUserName)
                binding.tvGameVersionSuffix.visibility = View.GONE
                binding.tvVoucherRangeLabel.visibility = View.GONE
            } else {
                item.game?.let { game ->
                    binding.amountText.text = game.name
                    binding.tvGameVersionSuffix.text = game.versionSuffix
                    binding.tvGameVersionSuffix.visibility = if (game.versionSuffix.isNullOrBlank()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } ?: kotlin.run {
                    binding.amountText.text = item.range.let {
                        when {
                            it.isBlank() -> "-"
                            else -> it
                        }
                    }
                    binding.tvGameVersionSuffix.visibility = View.GONE
                }
                binding.tvVoucherRangeLabel.visibility = View.VISIBLE
            }


            if (showSubscript) {
                binding.ivSubscript.visibility = View.VISIBLE
            } else {
                binding.ivSubscript.visibility = View.GONE
            }

            // Same tag rules as the regular card, but the date text goes into ruleText.
            when (item.voucherTag) {
                "new" -> {
                    binding.ivSubscript.setImageResource(R.drawable.ic_new_receive)
                    BindingAdapters.setValidUntilText(binding.ruleText, item.expiryTime)
                }
                "not_effective" -> {
                    binding.ivSubscript.setImageResource(R.drawable.ic_not_effective)

                    val time = Date(item.effectiveTime * 1000)
                    val sdf = SimpleDateFormat("yyyy.MM.dd  HH:mm")
                    sdf.timeZone = TimeZone.getTimeZone("GMT+8")
                    binding.ruleText.text = App.getContextFormattedString(R.string.item_voucher_label_valid_time, sdf.format(time))
                }
                "time_out" -> {
                    binding.ivSubscript.setImageResource(R.drawable.ic_expiring_soon)

                    BindingAdapters.setValidUntilText(binding.ruleText, item.expiryTime)
                }
                else -> {
                    binding.ivSubscript.setImageResource(0)

                    BindingAdapters.setValidUntilText(binding.ruleText, item.expiryTime)
                }
            }
            // Three tap targets are bound on every bind, so each captures the current item. The
            // tips dialog and the use-detail screen receive the fragment's page track merged with
            // the voucher-list label; the range dialog receives the item itself.
            binding.imageFive.setOnClickListener { v: View? -> BalanceUseTipsDialog.show(fragment, fragment.pageTrack.merge("我的代金券"), item.useTips) }
            binding.typeText.setOnClickListener { v: View? ->
                VoucherUsableRangeDialog(item).show(context)
            }
            binding.dateText.setOnClickListener { v: View? ->
                IntentNavigator.openVoucherUseDetail(context, item, fragment.pageTrack.merge("我的代金券"))
            }
        }
    }

    /**
     * Holds the repeat-use binding for view type 1.
     */
    class BalanceViewHolder(val binding: VoucherRepeatUseItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the regular card binding for every other view type.
     */
    class VoucherViewHolder(val binding: VoucherItemBinding4) : RecyclerView.ViewHolder(binding.root)


    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself. A context
     * that is not an Activity throws ClassCastException here.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val layoutInflater = (context as Activity).layoutInflater
                val binding = VoucherRepeatUseItemBinding.inflate(layoutInflater, parent, false)
                VoucherAdapter.BalanceViewHolder(binding)
            }
            else -> {
                val layoutInflater = (context as Activity).layoutInflater
                val binding = VoucherItemBinding4.inflate(layoutInflater, parent, false)
                VoucherAdapter.VoucherViewHolder(binding)
            }
        }
    }

    /**
     * The invalid icon is found by its id, so after the first creation it is reused within the
     * same row. Its tag holds the id of the row it is aligned to: tv_relation_sub_account when
     * subUserName is set, tv_time otherwise.
     */
    private fun bindInvalidButton(rootLayout: ConstraintLayout, voucher: Voucher) {
        var invalidButton = rootLayout.findViewById<ImageView>(R.id.id_voucher_invalid_button)
        val invalidType = voucher.invalidType

        // Without an invalidType the icon, if one exists, is only hidden. Its position and
        // constraints are left as they were for a later bind.
        if (invalidType == null) {
            invalidButton?.visibility = View.GONE
            return
        }

        // When the stored tag already matches the row the icon should sit on, the layout is
        // correct and both empty branches skip all constraint work.
        if (voucher.subUserName.isNotEmpty()
                && invalidButton?.tag == R.id.tv_relation_sub_account) {
            // 不需要修改位置
        } else if (voucher.subUserName.isEmpty()
                && invalidButton?.tag == R.id.tv_time) {
            // 不需要修改位置
        } else {
            // A new icon gets the fixed id, so the findViewById above finds it on later binds.
            // Padding is 0 at the start and 4dp on the other three sides.
            if (invalidButton == null) {
                invalidButton = ImageView(rootLayout.context)
                invalidButton.id = R.id.id_voucher_invalid_button
                invalidButton.setImageResource(R.drawable.ic_voucher_invalid)
                invalidButton.setPadding(0, 4f.dpToPx(), 4f.dpToPx(), 4f.dpToPx())
            } else {
                // An existing icon is detached so it can be added back with fresh layout params.
                rootLayout.removeView(invalidButton)
            }

            // These params hold the icon's own constraints and are applied by addView. The
            // ConstraintSet below only moves the neighbouring text views.
            val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val cs = ConstraintSet()

            // 对失效图标进行对齐样式的调整
            if (voucher.subUserName.isNotEmpty()) {
                // The icon is centred vertically on the relation line and starts at voucher_name's
                // start. The relation text is pushed to the icon's end, and tv_time is reset to
                // voucher_name's start, undoing the opposite layout.
                lp.topToTop = R.id.tv_relation_sub_account
                lp.bottomToBottom = R.id.tv_relation_sub_account
                lp.startToStart = R.id.voucher_name

                cs.clone(rootLayout)
                cs.clear(R.id.tv_relation_sub_account, ConstraintSet.START)
                cs.connect(R.id.tv_relation_sub_account, ConstraintSet.START, R.id.id_voucher_invalid_button, ConstraintSet.END)
                cs.clear(R.id.tv_time, ConstraintSet.START)
                cs.connect(R.id.tv_time, ConstraintSet.START, R.id.voucher_name, ConstraintSet.START)
                cs.applyTo(rootLayout)

                invalidButton.tag = R.id.tv_relation_sub_account

            } else if (voucher.subUserName.isEmpty()) {

                lp.topToTop = R.id.tv_time
                lp.bottomToBottom = R.id.tv_time
                lp.startToStart = R.id.voucher_name

                cs.clone(rootLayout)
                cs.clear(R.id.tv_time, ConstraintSet.START)
                cs.connect(R.id.tv_time, ConstraintSet.START, R.id.id_voucher_invalid_button, ConstraintSet.END)

                cs.clear(R.id.tv_relation_sub_account, ConstraintSet.START)
                cs.connect(R.id.tv_relation_sub_account, ConstraintSet.START, R.id.voucher_name, ConstraintSet.START)
                cs.applyTo(rootLayout)

                invalidButton.tag = R.id.tv_time
            }

            // The icon is added back with the params built above. Its tag was already set, so the
            // next bind with the same placement skips this block.
            rootLayout.addView(invalidButton, lp)
        }

        // Visibility and listener are set on every bind with a non-null invalidType, so the popup
        // always shows this voucher's reason.
        invalidButton?.visibility = View.VISIBLE
        invalidButton?.setOnClickListener {
            showInvalidPopup(it, invalidType)
        }
    }

    /**
     * The when is an expression, so it must cover every AccountAction; each value maps to exactly
     * one hint string.
     */
    private fun showInvalidPopup(anchor: View, action: AccountAction) {
        // Inflated with no parent, because the view becomes the PopupWindow's content rather than
        // part of the list.
        val view = LayoutInflater.from(context).inflate(R.layout.voucher_invalid_popup_window, null, false)
        val tvContent = view.findViewById<TextView>(R.id.content)
        val resId = when (action) {
            AccountAction.SELL_ACCOUNT -> {
                R.string.voucher_invalid_hint_sell_account
            }
            AccountAction.CHANGE_GAME -> {
                R.string.voucher_invalid_hint_change_game
            }
            AccountAction.RECYCLE -> {
                R.string.voucher_invalid_hint_recycle
            }
            AccountAction.ADMIN -> {
                R.string.voucher_invalid_hint_admin
            }
        }

        tvContent.text = getAppString(resId)

        // The popup wraps its content and is drawn on a transparent background. It is offset 8dp
        // to the left of the anchor and 2dp below it.
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(PaintDrawable(Color.TRANSPARENT))
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(anchor, (-8f).dpToPx(), 2f.dpToPx())
    }


    companion object

    object TimeUtils {
        @JvmStatic
        fun bindValidTime(textView: TextView, gameName: String?, expire: Long) {
            if (gameName == null || gameName.isBlank()) {
                textView.visibility = View.GONE
            } else {
                val time = Date(expire * 1000)
                val sdf = SimpleDateFormat("yyyy.MM.dd")
                sdf.timeZone = TimeZone.getTimeZone("GMT+8")
                textView.text = App.getInstance().getString(R.string.item_voucher_label_recharge,
                    sdf.format(time), gameName)
            }
        }
    }
}
