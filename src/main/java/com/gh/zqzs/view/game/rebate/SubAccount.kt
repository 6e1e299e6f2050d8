/*
 * Describes a sub-account that Gson reads from JSON and that is passed between components as a
 * Parcelable. Gson also fills id from default_sub_user_id, and nickname from sub_user_note, name
 * or note, so several payload shapes map to this one type.
 */
package com.gh.zqzs.view.game.rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubAccount(
        @SerializedName(value = "sub_user_id", alternate = ["default_sub_user_id"])
        val id: String? = "",

        @SerializedName(value = "sub_user_note", alternate = ["name", "note"])
        val nickname: String? = "",

        @SerializedName(value = "time_login")
        val lastLoginTime: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubAccount> = SubAccountCreator()
    }

    class SubAccountCreator : Parcelable.Creator<SubAccount> {
        override fun newArray(size: Int) = arrayOfNulls<SubAccount>(size)

        override fun createFromParcel(source: Parcel) = SubAccount(
                source.readString(),
                source.readString(),
                source.readString()
        )
    }

    override fun describeContents() = 0

    /**
     * Writes three nullable strings in the order SubAccountCreator reads them back, so a null
     * value written here comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(nickname)
        writeString(lastLoginTime)
    }
}
