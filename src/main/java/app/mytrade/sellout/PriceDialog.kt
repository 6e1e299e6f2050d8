/*
 * Wraps a CommonDialog in which the seller types a new whole-number price for a listed account,
 * and each edit refreshes a tip line with the estimated proceeds from priceHint. The description
 * and the current price can be set before or after show(). The setters store the values and write
 * them to the views once those exist, and the view-created callback applies the stored values.
 * Confirm checks the typed value against the floor of 6 and against the current price before
 * handing it to the onChangePrice callback.
 */
package app.mytrade.sellout

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.dialog.CommonDialog
import app.startup.PlatformScoreManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString

/**
 * 修改账号售价
 */
class PriceDialog {

    private val dialog = CommonDialog()
    /**
     * Null until the content layout is created, so every access is null-safe and the setters may
     * run before show().
     */
    private var priceEdit: EditText? = null
    /**
     * Current listed price. The confirm check rejects a value equal to it.
     */
    private var price = 0

    private var tipsView: TextView? = null
    private var descriptionView: TextView? = null

    /**
     * Kept so that a description set before the view exists is applied in the view-created
     * callback.
     */
    private var description: Spanned? = null

    private var onChangePrice: ((price: Int) -> Unit)? = null

    init {
        dialog.setTitle(R.string.dialog_change_my_trade_sellout_title)
                .setContentLayout(R.layout.dialog_change_my_trade_sellout)
                .setOnViewCreated { binding ->
                    descriptionView = binding.root.findViewById(R.id.tv_description)
                    priceEdit = binding.root.findViewById(R.id.et_price)
                    tipsView = binding.root.findViewById(R.id.tv_tips)
                    // Caps input at four characters, so the typed number is at most 9999 and
                    // toIntOrNull cannot overflow.
                    priceEdit?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                    priceEdit?.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            val value = s?.toString() ?: ""
                            if (!value.isBlank()) {
                                // Text that does not parse as an integer counts as 0 and gets the
                                // price-limit tip.
                                val parsedPrice = value.toIntOrNull() ?: 0
                                if (parsedPrice > 5) {
                                    tipsView?.text = priceHint(parsedPrice)
                                } else {
                                    tipsView?.text = App.getContextString(R.string.dialog_change_my_trade_sellout_tips_price_limit)
                                }
                            } else {
                                tipsView?.text = App.getContextString(R.string.dialog_change_my_trade_sellout_tips_price_limit)
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                    })
                    description?.let {
                        setDescription(it)
                    }
                    // Setting the text fires the watcher first, then updatePrice overwrites the
                    // tip with priceHint. For a price of 0, the lowest-price label therefore
                    // replaces the limit tip.
                    updatePrice(price)
                }
                .setNegativeButton(R.string.dialog_edit_personal_info_cancel)
                .setPositiveButton(R.string.confirm_to_modify) {
                    val value = priceEdit?.text?.toString() ?: ""
                    val parsedPrice = value.toIntOrNull() ?: 0
                    // Blank input, a value below 6 and an unchanged price each show a toast and
                    // stop here, so only a new price of 6 or more reaches the callback.
                    when {
                        value.isBlank() -> {
                            ToastUtils.showShortToastAsync(App.getContextString(R.string.dialog_change_my_trade_sellout_toast_please_input_price))
                        }
                        parsedPrice < 6 -> {
                            ToastUtils.showShortToastAsync(App.getContextString(R.string.dialog_change_my_trade_sellout_toast_price_limit))
                        }
                        parsedPrice == price -> {
                            ToastUtils.showShortToastAsync(App.getContextString(R.string.dialog_change_my_trade_sellout_toast_price_not_change))
                        }
                        else -> {
                            onChangePrice?.invoke(parsedPrice)
                        }
                    }
                }
    }

    /**
     * Prices from 6 to 99 lose a flat 5, so 10 gives (10-5)*100 = 500. From 100 up the estimate is
     * 95 percent, so 200 gives 200*95 = 19000. With platform score enabled the amount is divided
     * by 100 and formatted, showing "5" or "190". Otherwise the integer is passed to the format
     * string as is.
     */
    private fun priceHint(price: Int): String {
        val tips: String
        if (price in 6 until 100) {
            val tradePrice = (price - 5) * 100
            tips = if (PlatformScoreManager.isPlatformScoreEnabled()) {
                App.getContextFormattedString(R.string.fragment_sell_account_label_platform_score_guess_price, removeDecimalIfIntegerAndKeepTwoDecimal(tradePrice / 100.0f))
            } else {
                App.getContextFormattedString(R.string.fragment_sell_account_label_guess_price, tradePrice)
            }
        } else if (price >= 100) {
            val tradePrice = price * 95
            tips = if (PlatformScoreManager.isPlatformScoreEnabled()) {
                App.getContextFormattedString(R.string.fragment_sell_account_label_platform_score_guess_price, removeDecimalIfIntegerAndKeepTwoDecimal(tradePrice / 100.0f))
            } else {
                App.getContextFormattedString(R.string.fragment_sell_account_label_guess_price, tradePrice)
            }
        } else { // 小于 6
            tips = App.getContextString(R.string.fragment_sell_account_label_lowest_price)
        }
        return tips
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setDescription(description: Spanned): PriceDialog {
        this.description = description
        descriptionView?.text = description
        return this
    }

    fun setOnChangePrice(onChangePrice: (price: Int) -> Unit): PriceDialog {
        this.onChangePrice = onChangePrice
        return this
    }

    fun updatePrice(price: Int): PriceDialog {
        this.price = price
        // A price of 0 or below clears the field instead of showing "0".
        priceEdit?.setText(if (price <= 0) "" else price.toString())
        tipsView?.text = priceHint(price)
        return this
    }

    fun show(context: Context) {
        // Both cancel flags are false. If buildDialog returns null, nothing is shown.
        val dialog = dialog.setCancelable(false, false).buildDialog(context)
        dialog?.show()
    }
}

/** A whole amount without decimals ("12"), any other with two ("12.50"). */
private fun removeDecimalIfIntegerAndKeepTwoDecimal(value: Float): String {
    // value % 1 is 0 only for whole values, so 5.0 gives "5" and 12.5 gives "12.50".
    return if (value % 1 == 0f) value.toLong().toString() else String.format("%.2f", value)
}
