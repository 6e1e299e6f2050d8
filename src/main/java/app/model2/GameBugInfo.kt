/*
 * Holds four nullable strings that Gson fills from JSON and that can pass between Android
 * components as a Parcelable, with CREATOR rebuilding instances from a Parcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameBugInfo(
        @SerializedName("id")      var id: String? = "",
        @SerializedName("name")    var name: String? = "",
        @SerializedName("type")    var type: String? = "",
        @SerializedName("version") var version: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GameBugInfo(id=$id, name=$name, type=$type, version=$version)"
    }

    /**
     * Fields are written in this fixed order, and createFromParcel reads them back by position, so
     * both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(type)
        out.writeString(version)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GameBugInfo> = GameBugInfoCreator()
    }

    class GameBugInfoCreator : Parcelable.Creator<GameBugInfo> {

        override fun createFromParcel(parcel: Parcel): GameBugInfo {
            // Each readString call takes the next value written by writeToParcel, so the arguments
            // land in id, name, type and version in that order.
            return GameBugInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GameBugInfo?> {
            return arrayOfNulls(size)
        }
    }
}
