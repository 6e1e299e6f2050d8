/*
 * Maps the rebate application status strings in JSON, through Gson's SerializedName, to enum
 * constants. Each constant carries a color resource and a string resource. These are resolved to a
 * display color and label through ResourceUtils each time a property is read.
 */
package rebate

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ResourceUtils
import com.google.gson.annotations.SerializedName

enum class RebateApplyStatus(@ColorRes private val colorRes: Int,
                             @StringRes private val labelRes: Int) {

    @SerializedName("unprocessed")
    Unprocessed(R.color.color_c77700, R.string.fragment_rebate_apply_detail_label_unprocessed),

    @SerializedName("submitted")
    Submitted(R.color.color_05bc02, R.string.fragment_rebate_apply_detail_label_submitted),

    /**
     * The JSON value "issued" maps to Given, and "barged" maps to Disallowed.
     */
    @SerializedName("issued")
    Given(R.color.color_219bfd, R.string.fragment_rebate_apply_detail_label_given),

    @SerializedName("barged")
    Disallowed(R.color.color_c70101, R.string.fragment_rebate_apply_detail_label_disallowed),

    /**
     * Unknown matches an empty string and holds -1 for both resources, so colorValue and label
     * pass -1 to ResourceUtils.
     */
    @SerializedName("")
    Unknown(-1, -1);

    val colorValue: Int
        @ColorInt
        get() = ResourceUtils.getAppColor(colorRes)

    val label: String
        get() = ResourceUtils.getAppString(labelRes)
}
