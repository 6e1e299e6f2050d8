/*
 * RebateInfo carries a game name, server name, role name and user id, all nullable. It parcels
 * them as four strings in declaration order.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

data class RebateInfo(var gameName: String? = "",
                      var gameServerName: String? = "",
                      var roleName: String? = "", var userId: String? = ""

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(gameName)
            writeString(gameServerName)
            writeString(roleName)
            writeString(userId)
        }
    }

    class Creator : Parcelable.Creator<RebateInfo> {
        override fun createFromParcel(parcel: Parcel): RebateInfo {
            // All four reads are strings, so swapping two writes would not fail. It would silently
            // swap the values, so this order must match writeToParcel.
            return RebateInfo(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RebateInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RebateInfo> = Creator()
    }
}
