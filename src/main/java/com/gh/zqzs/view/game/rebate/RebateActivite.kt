/*
 * Holds one rebate activity that Gson parses from JSON, and lets it travel in a Parcel between
 * Android components. writeToParcel emits the id, the status name, the type name and then the
 * nested config. RebateActiviteCreator reads them back in that same order, so both sides must
 * change together.
 */
package com.gh.zqzs.view.game.rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo
import reward.RewardStatus

data class RebateActivite(
    @SerializedName("_id")
    val id: String,

    @SerializedName("status")
    val status: RewardStatus,

    @SerializedName("act_type_chinese")
    val typeName: String?,

    @SerializedName("rebate_config")
    val info: RebateActiviteInfo

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RebateActivite> = RebateActiviteCreator()
    }

    class RebateActiviteCreator : Parcelable.Creator<RebateActivite> {
        override fun newArray(size: Int) = arrayOfNulls<RebateActivite>(size)

        override fun createFromParcel(source: Parcel) = RebateActivite(
            source.readString(),
            RewardStatus.valueOf(source.readString()),
            source.readString(),
            RebateActiviteInfo.CREATOR.createFromParcel(source)
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(status.name)
        writeString(typeName)
        info.writeToParcel(dest, flags)
    }
}
