/*
 * Carries a width and height pair that Gson can fill from JSON and Android can pass through a
 * Parcel. writeToParcel writes width and then height, and SizeCreator reads them back in that same
 * order, so the two must change together. Equality and hashing compare both values.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GlideSize(
    @field:SerializedName("width")
    private val width: Int,
    @field:SerializedName("height")
    private val height: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    class SizeCreator : Parcelable.Creator<GlideSize> {
        override fun createFromParcel(source: Parcel): GlideSize {
            // Kotlin evaluates arguments left to right, so the first int read becomes width.
            return GlideSize(source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<GlideSize?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlideSize) return false
        if (width != other.width) return false
        return height == other.height
    }

    override fun hashCode(): Int {
        var result = width
        // For example, width 2 and height 3 give 31 * 2 + 3 = 65.
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "GlideSize(width=$width, height=$height)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlideSize> = SizeCreator()
    }
}
