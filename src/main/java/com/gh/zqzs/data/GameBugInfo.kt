/*
 * Holds a game's id, name, type and version from JSON, and passes them through Parcel as four
 * strings in declaration order.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameBugInfo(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("version")
    var version: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GameBugInfo> {
        override fun createFromParcel(parcel: Parcel): GameBugInfo {
            // No !! is used here because every field is nullable, so a null written by
            // writeToParcel reads back as null instead of throwing.
            return GameBugInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameBugInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel: id, name, type, version.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(version)
    }
}
