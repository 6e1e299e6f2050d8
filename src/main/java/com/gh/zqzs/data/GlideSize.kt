/*
 * Holds a width and a height as ints, filled from JSON and parcelled as two ints.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GlideSize(
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GlideSize> {
        override fun createFromParcel(parcel: Parcel): GlideSize {
            // Kotlin evaluates arguments left to right, so the first int read becomes width and
            // the second becomes height, matching writeToParcel.
            return GlideSize(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GlideSize?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }
}
