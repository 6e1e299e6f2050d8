package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import xc.c_2

data class Href(
    @c_2("link")
    val link: String = "",
    @c_2("type")
    val type: String = "",
    @c_2("name")
    val name: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Href> {
        override fun createFromParcel(parcel: Parcel): Href {
            // Every field is non-null, so a null string in the parcel throws here; write order is
            // link, type, name.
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
