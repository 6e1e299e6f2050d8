package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import xc.c_2

data class Meta(
        @c_2("imei")
        var imei: String? = "",
        @c_2("manufacturer")
        var manufacturer: String? = "",
        @c_2("model")
        var model: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            // Reads in write order imei, manufacturer, model; nulls pass through since every field
            // is nullable.
            return Meta(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imei)
        dest.writeString(manufacturer)
        dest.writeString(model)
    }
}
