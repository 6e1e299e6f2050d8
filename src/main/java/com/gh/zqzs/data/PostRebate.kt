/*
 * Carries rebate request details, mostly mapped from snake_case JSON keys by Gson, and is
 * Parcelable for passing between Android components. writeToParcel writes the eight properties in
 * constructor order, and Creator reads them back in that same order.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostRebate(
        @SerializedName("server_name")
        var serverName: String? = "",
        @SerializedName("game_server_name")
        var gameServerName: String? = "",
        @SerializedName("role_name")
        var roleName: String? = "",
        var contact: String = "",
        @SerializedName("game_user_id")
        var gameUserId: String = "",
        var note: String? = "",
        var date: String? = "",
        @SerializedName("plan_id")
        var planId: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Changing this order, or adding a property, needs the matching change in
        // createFromParcel, or later fields read the wrong values.
        parcel.writeString(serverName)
        parcel.writeString(gameServerName)
        parcel.writeString(roleName)
        parcel.writeString(contact)
        parcel.writeString(gameUserId)
        parcel.writeString(note)
        parcel.writeString(date)
        parcel.writeString(planId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PostRebate> {
        override fun createFromParcel(parcel: Parcel): PostRebate {
            // Only contact and gameUserId are non-null types, so only their reads use !!. The
            // nullable properties can be written as null and read back as null.
            return PostRebate(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PostRebate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRebate> = Creator()
    }
}
