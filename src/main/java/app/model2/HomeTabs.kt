/*
 * A home tab parsed from JSON that can also travel through a Parcel. getTintColor picks one of
 * three colours from the tab's link and its current ratio. writeToParcel and ParcelCreator must
 * read and write the same fields in the same order. ratio and cachedColor are not parcelled.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextColor
import com.google.gson.annotations.SerializedName

data class HomeTabs(@SerializedName("_id") val id: String,
                    @SerializedName("background_color") val backgroundColor: String,
                    @SerializedName("href") val href: Href,
                    @SerializedName("icon") val icon: String,
                    @SerializedName("select_icon") val selectIcon: String,
                    @SerializedName("kind") val kind: String,
                    @SerializedName("name") val name: String,
                    @SerializedName("show_time") private val showTime: Int,
                    @SerializedName("status") private val status: String,
                    @SerializedName("updater") private val updater: String,
                    @SerializedName("weight") private val weight: Int): Parcelable {

    /**
     * Compared with 0.8 in getTintColor. It is not written to the parcel, so a tab rebuilt from a
     * Parcel starts at 0.
     */
    var ratio = 0f

    /**
     * pos indexes the three-entry colour arrays, so it must be 0 to 2. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getTintColor(pos: Int): Int {
        return when {
            // Example: with type "url" and ratio 0.5 this branch is taken. With ratio 0.9 the
            // branch fails, and since "url" is not "view" the else branch gives
            // defaultColors[pos].
            href.type == "url" && ratio < 0.8 -> getCachedColor()
            // && binds tighter than ||, so this reads as: type is "view" and link is one of the
            // five listed names.
            href.type == "view" && href.link == "rank" ||
                    href.type == "view" && href.link == "server" ||
                    href.type == "view" && href.link == "game" ||
                    href.type == "view" && href.link == "common_new_game" ||
                    href.type == "view" && href.link == "welfare_new_game" -> viewColors[pos]
            else -> defaultColors[pos]
        }
    }

    private var cachedColor = 0

    /**
     * Returns cachedColor when it is non-zero, otherwise the result of parseColor for this tab.
     */
    fun getCachedColor(): Int {
        return if (cachedColor == 0) parseColor(this) else cachedColor

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly. href is written inline by its own
     * writeToParcel, in the slot where Href.CREATOR reads it back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(backgroundColor)
        href.writeToParcel(out, flags)
        out.writeString(icon)
        out.writeString(selectIcon)
        out.writeString(kind)
        out.writeString(name)
        out.writeInt(showTime)
        out.writeString(status)
        out.writeString(updater)
        out.writeInt(weight)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HomeTabs> = ParcelCreator()

        /**
         * Resolved once, through the App context, when the companion object is initialised. They
         * are not recomputed when resources change.
         */
        private val defaultColors = intArrayOf(
                getContextColor(App, R.color.color_e4f0fa),
                getContextColor(App, R.color.color_f2f9ff),
                getContextColor(App, R.color.color_f8f9fa)
        )

        private val viewColors = intArrayOf(
                getContextColor(App, R.color.color_e5f3ff),
                getContextColor(App, R.color.color_f1f9ff),
                getContextColor(App, R.color.color_ffffff)
        )
    }

    class ParcelCreator : Parcelable.Creator<HomeTabs> {
        override fun createFromParcel(parcel: Parcel): HomeTabs {
            // Each !! throws if the parcel holds a null string at that position.
            return HomeTabs(parcel.readString()!!,
                    parcel.readString()!!,
                    Href.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<HomeTabs?> {
            return arrayOfNulls(size)
        }
    }
}
