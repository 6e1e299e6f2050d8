/*
 * Launch-screen entry parsed from JSON by Gson and passed between components as a Parcelable.
 * writeToParcel writes the six strings in constructor order, and the creator reads them back in
 * that same order, so adding or reordering a field means changing both together.
 */
package launchscreen

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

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
    val gameName: String = "") : Parcelable {

    /**
     * Zero marks no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(gameId)
        out.writeString(imageUrl)
        out.writeString(buttonColor)
        out.writeString(title)
        out.writeString(gameName)
    }

    class LaunchScreenDataCreator : Parcelable.Creator<LaunchScreenData> {
        /**
         * Each readString is taken positionally, so the Nth value read fills the Nth constructor
         * parameter.
         */
        override fun createFromParcel(parcel: Parcel): LaunchScreenData =
                LaunchScreenData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LaunchScreenData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchScreenData> = LaunchScreenDataCreator()
    }

}
