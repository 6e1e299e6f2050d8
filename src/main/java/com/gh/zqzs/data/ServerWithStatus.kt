/*
 * Carries a server's name, status and early time, parsed by Gson from JSON and passed between
 * Android components as a Parcelable.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServerWithStatus(
    var name: String = "",
    var status: String = "",
    @SerializedName("early_time")
    var earlyTime: Long
) : Parcelable {

    /**
     * The write order name, status, earlyTime must match the read order in createFromParcel, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeLong(earlyTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ServerWithStatus> {
        override fun createFromParcel(parcel: Parcel): ServerWithStatus {
            return ServerWithStatus(parcel.readString()!!, parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<ServerWithStatus?> {
            return arrayOfNulls(size)
        }
    }


}
