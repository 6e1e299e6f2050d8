/*
 * Carries a user's paid amount and the minimum recharge amount, which Gson reads from JSON. It is
 * passed between Android components as a Parcelable. The float is written first and the int
 * second.
 */
package com.gh.zqzs.view.game.rebate.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 用户充值额
 */
data class UserPayCount(
        @SerializedName("pay_count") val payCount: Float,
        @SerializedName("min_recharge") val minRechargeMoney: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPayCount> = UserPayCountCreator()
    }

    class UserPayCountCreator : Parcelable.Creator<UserPayCount> {
        override fun createFromParcel(parcel: Parcel): UserPayCount {
            // The float must be read before the int to match writeToParcel. Swapping the order
            // would read the wrong bytes for both values.
            return UserPayCount(parcel.readFloat(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserPayCount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(payCount)
        out.writeInt(minRechargeMoney)
    }
}
