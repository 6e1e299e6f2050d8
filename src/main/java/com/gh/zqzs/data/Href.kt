/*
 * Holds a link target as link, type and name strings, filled from JSON with empty defaults and
 * parcelled as three strings.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Href(
    @SerializedName("link")
    val link: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("name")
    val name: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Href> {
        override fun createFromParcel(parcel: Parcel): Href {
            // Reads in write order: link, type, name. A null string would throw through !!, but
            // writeToParcel writes only the non-null properties.
            return Href(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Href?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
        dest.writeString(type)
        dest.writeString(name)
    }
}
