/*
 * Models a voucher parsed by Gson from snake_case JSON and derives display values from its raw
 * fields. Discount amounts go through isUsed, which getActualDiscountMoney and discountMoneyValue
 * share, so a used reusable voucher reports usedMoney instead of the parsed discountMoney string.
 * The text helpers turn getType and getCount into localized strings through App's resource
 * lookups. The amount helpers pass floats to formatFloatTrimmed, and useTips accepts either a
 * use_tips or a tips key.
 */
package app.model2

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.formatFloatTrimmed
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.google.gson.annotations.SerializedName

data class Voucher(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("discount_money")
    var discountMoney: String = "",
    @SerializedName("expiry_time")
    var expiryTime: Long = 0L,
    @SerializedName("range")
    var range: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("usage_money")
    var usageMoney: Float = 0f,
    @SerializedName("voucher_name")
    var voucherName: String = "",
    @SerializedName("used_game_name")
    var usedGameName: String = "",
    @SerializedName("used_game_id")
    var usedGameId: String = "",
    @SerializedName("used_time")
    var usedTime: Long = 0L,
    @SerializedName("effective_time")
    var effectiveTime: Long = 0L,
    @SerializedName("start_time")
    val startTime: Long = 0L,
    @SerializedName("end_time")
    var endTime: Long = 0L,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("usage_rate")
    val usageRate: Float = 0f,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("recharge_money")
    val rechargeMoney: Float = 0f,
    @SerializedName("total_login_day")
    val totalLoginDay: Int = 0,
    @SerializedName("get_method")
    val getMethod: String = "",
    @SerializedName("effective_day")
    val effectiveDay: Int = 0,
    @SerializedName("effective_type")
    val effectiveType: String = "",
    @SerializedName("invalid_time")
    var invalidTime: Long = 0,
    @SerializedName("current_amount")
    val currentAmount: Float = 0f,
    @SerializedName("total_amount")
    val totalAmount: Float = 0f,
    @SerializedName("get_rate")
    var getRate: Float = 0f,
    @SerializedName("progress")
    var progress: String = "",
    @SerializedName("voucher_tag")
    var voucherTag: String = "",
    @SerializedName("voucher_seal")
    val voucherSeal: String = "",
    @SerializedName("game")
    val game: Game? = null,
    @SerializedName("login_games")
    val loginGames: List<Game> = mutableListOf(),
    @SerializedName("voucher_id")
    var voucherId: String? = null,
    @SerializedName("sub_user_note")
    val subUserName: String = "",
    @SerializedName("invalid_type")
    val invalidType: AccountAction? = null,
    @SerializedName("get_type")
    val getType: String? = null,
    @SerializedName("get_count")
    var getCount: Int = 0,
    @SerializedName("can_increase")
    var canIncrease: Boolean = false,
    @SerializedName("increase_note")
    var increaseNote: String = "",
    @SerializedName("repeat_use")
    var repeatUse: String = "",
    @SerializedName("unused_money")
    var unusedMoney: Double = 0.0,
    @SerializedName("used_money")
    var usedMoney: Double = 0.0,
    @SerializedName(value = "use_tips", alternate = ["tips"])
    var useTips: String = "",
    @SerializedName("detail_use_desc")
    var useDesc: String = "",
    @SerializedName("__is_last_receive_voucher")
    var isLastReceiveVoucher : Boolean = false,
) {
    // Example: repeatUse "on" with status "used" and usedMoney 12.5 returns 12.5. Otherwise
    // discountMoney "8" gives 8.0, and a blank or non-numeric string gives 0.0.
    fun getActualDiscountMoney(): Double {
        return if (isUsed()) {
            usedMoney
        } else {
            discountMoney.toDoubleOrNull() ?: 0.0
        }
    }

    // Returns the unlimited label, or the limited label formatted with getCount, and an empty
    // string in every other case, including a null getType.
    fun getText(): String {
        return when {
            getType == "unlimited" -> {
                App.getContextString(R.string.fragment_voucher_detail_get_unlimited)
            }

            // A count of exactly 1 falls through to the empty branch here, unlike afterUsedText,
            // which accepts 1.
            getType == "limited" && getCount > 1 -> {
                App.getContextFormattedString(R.string.fragment_voucher_detail_get_limited, getCount)
            }

            else -> ""
        }
    }

    // Recomputed on each read. For example, getType "once" with getCount 0 yields an empty string,
    // while getCount 1 yields the after-used label.
    val afterUsedText: String get() {
        // Unlimited vouchers always qualify; limited or one-time ones need at least one remaining get
        return if (getType == "unlimited" || ((getType == "limited" || getType == "once") && getCount >= 1)) {
            App.getContextString(R.string.fragment_voucher_detail_get_after_used)
        } else {
            ""
        }
    }

    // A non-null invalidType wins whatever the status. When it is null, status "invalid" gives
    // ADMIN and any other status leaves the result null.
    fun resolveInvalidType(): AccountAction? {
        // An invalid voucher without an explicit invalid type counts as invalidated by an admin
        return this.invalidType ?: if (status == "invalid") AccountAction.ADMIN else this.invalidType
    }

    // These three helpers leave all formatting to formatFloatTrimmed and add no currency or unit
    // here.
    fun getCurrentAmountText(): String {
        return formatFloatTrimmed(currentAmount)
    }

    fun getTotalAmountText(): String {
        return formatFloatTrimmed(totalAmount)
    }

    fun getUsageMoneyText(): String {
        return formatFloatTrimmed(usageMoney)
    }

    // Read-only alias that reads the mutable canIncrease field.
    val isCanIncrease: Boolean
        get() = canIncrease

    // Recomputed on every read, so changing repeatUse, status, usedMoney or discountMoney changes
    // this value.
    val discountMoneyValue: Double
        get() = getActualDiscountMoney()

    // Both conditions must hold. A voucher with status "used" but repeatUse other than "on" counts
    // as unused here, so its discount comes from discountMoney.
    fun isUsed(): Boolean {
        return repeatUse == "on" && status == "used"
    }
}
