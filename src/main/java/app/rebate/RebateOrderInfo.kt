/*
 * Describes one order that qualifies for a rebate application, read from JSON through Gson and
 * passed between components as a Parcelable. The three fields are written and read in the same
 * order: showTime, cpAmount, then createTime.
 */
package app.rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 符合申请的订单(单个)
 */

data class RebateOrderInfo(
    /** 游戏内的订单时间(显示时间)*/
    @SerializedName("show_time")
    val showTime: String = "",
    /** 订单充值金额 */
    @SerializedName("cp_amount")
    val cpAmount: Double = 0.0,
    /** 订单创建时间 */
    @SerializedName("create_time")
    private val createTime: Long = 0,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RebateOrderInfo> {
        override fun createFromParcel(parcel: Parcel): RebateOrderInfo {
            // showTime is unwrapped with !!. writeToParcel always writes a non-null showTime, so a
            // parcel from this class reads back without throwing.
            return RebateOrderInfo(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RebateOrderInfo?> {
            return arrayOfNulls<RebateOrderInfo>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(showTime)
        out.writeDouble(cpAmount)
        out.writeLong(createTime)
    }
}
