/*
 * Status of a rebate activity, each value mapped by Gson from the server string named in its
 * SerializedName annotation.
 */
package app.rebate

import com.google.gson.annotations.SerializedName

enum class RebateActivityStatus {
    @SerializedName("auto_issue")
    AutoGrant,

    @SerializedName("not_reach")
    NotReached,

    @SerializedName("not_start")
    NotBegin,

    @SerializedName("closed")
    HaveStop,

    @SerializedName("applied")
    HaveApplied,

    @SerializedName("can_apply")
    CanApply,

    @SerializedName("contact_customer")
    ContactCustomService
}
