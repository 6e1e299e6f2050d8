/*
 * Holds a game package's name, show name and version suffix. Gson fills it from JSON by the
 * SerializedName keys, and it is passed between Android components as a Parcelable. writeToParcel
 * and GameInfoCreator must handle the three strings in the same order.
 */
package com.gh.zqzs.view.game.rebate.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GameInfo(
        @SerializedName("name") val name: String,
        @SerializedName("show_name") val showName: String?,
        @SerializedName("version_suffix") val versionSuffix: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = GameInfoCreator()
    }

    class GameInfoCreator : Parcelable.Creator<GameInfo> {

        override fun createFromParcel(parcel: Parcel): GameInfo {
            // Reads in write order: name, then showName, then versionSuffix.
            return GameInfo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(showName)
        out.writeString(versionSuffix)
    }
}
