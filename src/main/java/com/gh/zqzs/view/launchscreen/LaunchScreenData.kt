/*
 * Moves one launch screen entry between Android components through a Parcel. writeToParcel writes
 * the six strings in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order.
 */
package com.gh.zqzs.view.launchscreen

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcelable value for a launch screen entry; the SerializedName values are the serialized keys. Every field
 * is non-null, so an absent key keeps its default, buttonColor starting as "#FFFFFF".
 */
data class LaunchScreenData(
    @SerializedName("_id")
    val _id: String = "",
    @SerializedName("game_id")
    val gameId: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("button_color")
    val buttonColor: String = "#FFFFFF",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("game_name")
    val gameName: String = ""
) : Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel reads them positionally.
     * Adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(gameId)
        out.writeString(imageUrl)
        out.writeString(buttonColor)
        out.writeString(title)
        out.writeString(gameName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LaunchScreenData> {
        /**
         * Every readString is forced non-null with !!, so a null string in the parcel throws
         * rather than falling back to a default. The positional arguments replace all the
         * constructor defaults, including "#FFFFFF".
         */
        override fun createFromParcel(parcel: Parcel): LaunchScreenData {
            return LaunchScreenData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Allocates an all-null array of the requested size for Parcel array unmarshalling.
         */
        override fun newArray(size: Int): Array<LaunchScreenData?> {
            return arrayOfNulls(size)
        }
    }

}
