/*
 * Holds a voucher status code and an expiring score and turns each into an optional display string
 * from app resources, returning null when there is nothing to show.
 */
package app.home2

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.StringUtils

 data class VoucherScoreStatus(
    var voucherStatus: String? = null,
    var expireScore: Int = 0
) {
    fun platformExpireText(): String? {
        // The raw score is divided by 100 before two-decimal formatting, so 250 is passed as 2.5.
        // A zero or negative score yields null.
        return if (expireScore <= 0) null else App.instance.getString(
            R.string.fragment_me_label_platform_score_status_will_expire,
            StringUtils.formatDecimal2(expireScore / 100F)
        )
    }

    fun expireText(): String? {
        return if (expireScore <= 0) null else App.instance.getString(R.string.fragment_me_label_score_status_will_expire, expireScore)
    }

    fun voucherStatusText(): String? {
        return when (voucherStatus) {
            "will_expire" -> App.instance.getString(R.string.fragment_me_label_voucher_status_will_expire)
            "newly_received" -> App.instance.getString(R.string.fragment_me_label_voucher_status_newly_received)
            else -> null
        }
    }
}
