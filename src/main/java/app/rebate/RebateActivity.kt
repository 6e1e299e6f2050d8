package app.rebate

import com.google.gson.annotations.SerializedName
import rebate.RebateActivityInfo

/**
 * A rebate activity as rebate-config/{id} answers it: its configuration and where the
 * sub-account stands in it.
 */
data class RebateActivity(
    @SerializedName("rebate_config")
    val rebateConfig: RebateActivityInfo,
    @SerializedName("status")
    val status: RebateActivityStatus? = null
)
