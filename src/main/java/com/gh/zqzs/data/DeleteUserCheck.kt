/*
 * Holds the two account-deletion check results, which Gson reads by the snake_case keys. It is
 * Parcelable so it can be passed between Android components. writeToParcel and CREATOR must handle
 * the two fields in the same order.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeleteUserCheck(

        // 账号检查结果
        @SerializedName("account_result")
        val accountResult: Boolean,

        // 订单检查结果
        @SerializedName("order_result")
        val orderResult: Boolean
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Each Boolean is written as the int 1 or 0, account first. If this order were
                // changed, the two results would be swapped on reading.
                parcel.writeInt(if (accountResult) 1 else 0)
                parcel.writeInt(if (orderResult) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<DeleteUserCheck> {
                override fun createFromParcel(parcel: Parcel): DeleteUserCheck {
                        // Reads the ints in the order they were written, and any nonzero value
                        // becomes true.
                        return DeleteUserCheck(
                                parcel.readInt() != 0,
                                parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<DeleteUserCheck?> {
                        return arrayOfNulls(size)
                }
        }
}
