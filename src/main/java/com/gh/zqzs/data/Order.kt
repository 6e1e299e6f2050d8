/*
 * Holds an order record read from JSON, with Gson mapping snake_case keys to its properties, and
 * makes it Parcelable so it can be passed between Android components. writeToParcel writes the
 * eight properties in constructor order, and Creator reads them back in that same order, so both
 * lists must change together.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Order(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("real_pay")
        var realPay: Float,
        @SerializedName("cp_amount")
        var cpAmount: Float,
        @SerializedName("role_name")
        var roleName: String = "",
        @SerializedName("server_name")
        var serverName: String = "",
        @SerializedName("created_time")
        var createdTime: Long = 0,
        var status: String = "",
        @SerializedName("sub_user_id")
        var subUserId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeFloat(realPay)
        parcel.writeFloat(cpAmount)
        parcel.writeString(roleName)
        parcel.writeString(serverName)
        parcel.writeLong(createdTime)
        parcel.writeString(status)
        parcel.writeString(subUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // Each read matches one write in writeToParcel. The !! calls expect non-null strings,
            // which holds because every String property of Order is non-null.
            return Order(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }
}
