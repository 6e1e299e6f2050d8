/*
 * A rebate activity parsed from JSON by Gson, with hand-written Parcelable support. writeToParcel
 * writes the id, the status name, the type name and then the nested info. CREATOR reads them back
 * in that same order, so the two sides must change together.
 */
package app.rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import rebate.RebateActivityInfo

data class RebateActivite(
    @SerializedName("_id")
    val id: String,

    @SerializedName("status")
    val status: RebateActivityStatus,

    @SerializedName("act_type_chinese")
    val typeName: String?,

    @SerializedName("rebate_config")
    val info: RebateActivityInfo
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The status is stored by its enum constant name, not its JSON string, and valueOf on read
        // throws if no constant has that name.
        out.writeString(status.name)
        out.writeString(typeName)
        info.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RebateActivite> = object : Parcelable.Creator<RebateActivite> {
            override fun createFromParcel(parcel: Parcel): RebateActivite {
                // The id and status are read with !! because the writer always writes non-null
                // values for them; the type name may come back null.
                return RebateActivite(
                    parcel.readString()!!,
                    RebateActivityStatus.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    RebateActivityInfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<out RebateActivite?> {
                return arrayOfNulls(size)
            }

        }
    }
}
