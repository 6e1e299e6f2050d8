/*
 * Carries a link with its type, name, id and value, filled from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the five strings in a set order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Href(
    /**就是链接*/
    @SerializedName("link")
    val link: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("value")
    val value: String = "",
): Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; a null string here makes !! throw a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Href> {
        override fun createFromParcel(parcel: Parcel): Href {
            return Href(parcel)
        }

        override fun newArray(size: Int): Array<Href?> {
            return arrayOfNulls(size)
        }
    }
}
