/*
 * A game sub-account that Gson can read under several alternate JSON keys and that can be passed
 * as a Parcel. It holds three nullable strings, each defaulting to empty.
 */
package app.rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubAccount(
    @SerializedName(value = "sub_user_id", alternate = ["default_sub_user_id"])
    val id: String? = "",

    @SerializedName(value = "sub_user_note", alternate = ["name", "note"])
    val nickname: String? = "",

    @SerializedName(value = "time_login")
    val lastLoginTime: String? = "",
) : Parcelable {
    /** The sub-account's id under the name its readers use. */
    val subUserId: String? get() = id

    /** The sub-account's note (its name) under the name its readers use. */
    val subUserNote: String? get() = nickname

    override fun describeContents(): Int = 0

    /**
     * This write order must match the constructor order used in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nickname)
        out.writeString(lastLoginTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubAccount> = object : Parcelable.Creator<SubAccount> {
            override fun createFromParcel(parcel: Parcel): SubAccount {
                // Values are passed by position, so a written null comes back as null rather than
                // as the empty-string default.
                return SubAccount(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<out SubAccount?> {
                return arrayOfNulls(size)
            }

        }
    }
}
