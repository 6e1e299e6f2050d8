/*
 * Holds one order entry of a rebate application, with empty text and zeros as defaults. It is
 * Parcelable so it can travel inside RebateApplyHistory's order list.
 */
package com.gh.zqzs.view.game.rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RebateOrderInfo(
    @SerializedName("show_time")
    val showTime: String = "",

    @SerializedName("cp_amount")
    val cpAmount: Double = 0.0,

    @SerializedName("create_time")
    val createTime: Long = 0
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RebateOrderInfo> = RebateOrderInfoCreator()
    }

    class RebateOrderInfoCreator : Parcelable.Creator<RebateOrderInfo> {
        override fun newArray(size: Int) = arrayOfNulls<RebateOrderInfo>(size)

        override fun createFromParcel(source: Parcel) = RebateOrderInfo(
            source.readString(),
            source.readDouble(),
            source.readLong()
        )
    }

    override fun describeContents() = 0

    /**
     * Writes the string, the double and the long in the order RebateOrderInfoCreator reads them;
     * reordering either side corrupts every later field of an enclosing parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(showTime)
        writeDouble(cpAmount)
        writeLong(createTime)
    }
}
