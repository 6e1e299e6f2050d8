package rebate

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ResourceUtils
import nd.c_2

/**
 * Unknown uses -1 for both resources, so reading colorValue or label on it looks up an invalid id.
 */
enum class RebateApplyStatus(@ColorRes private val colorRes: Int,
                             @StringRes private val labelRes: Int) {

    @c_2("unprocessed")
    Unprocessed(R.color.color_c77700, R.string.fragment_rebate_apply_detail_label_unprocessed),

    @c_2("submitted")
    Submitted(R.color.color_05bc02, R.string.fragment_rebate_apply_detail_label_submitted),

    @c_2("issued")
    Given(R.color.color_219bfd, R.string.fragment_rebate_apply_detail_label_given),

    @c_2("barged")
    Disallowed(R.color.color_c70101, R.string.fragment_rebate_apply_detail_label_disallowed),

    /**
     * Matches an empty status string from the server.
     */
    @c_2("")
    Unknown(-1, -1);

    val colorValue: Int
        @ColorInt
        get() = ResourceUtils.getAppColor(colorRes)

    val label: String
        get() = ResourceUtils.getAppString(labelRes)
}
