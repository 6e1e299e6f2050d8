/*
 * Holds device details (IMEI, manufacturer, model) from JSON and passes them through Parcel as
 * three nullable strings.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta(
        @SerializedName("imei")
        var imei: String? = "",
        @SerializedName("manufacturer")
        var manufacturer: String? = "",
        @SerializedName("model")
        var model: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            // The nullable parameters accept a null read, so a null written by writeToParcel comes
            // back as null. The order is imei, manufacturer, model.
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
