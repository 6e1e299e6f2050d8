/*
 * Holds a pay count and a minimum recharge amount parsed from JSON, with Parcelable implemented by
 * hand. writeToParcel writes the float and then the int, and UserPayCountCreator reads them back
 * in that order. The write and read order must therefore change together.
 */
package rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserPayCount(
        @SerializedName("pay_count")
        val payCount: Float,
        @SerializedName("min_recharge")
        val minRechargeMoney: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(payCount)
        dest.writeInt(minRechargeMoney)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserPayCount> = UserPayCountCreator()
    }

    class UserPayCountCreator : Parcelable.Creator<UserPayCount> {

        override fun createFromParcel(source: Parcel): UserPayCount {
            return UserPayCount(
                    source.readFloat(),
                    source.readInt()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<UserPayCount?> {
            return arrayOfNulls(size)
        }
    }
}
