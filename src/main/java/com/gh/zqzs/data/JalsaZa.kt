/*
 * Maps a JSON game record and its optional list of sub-user records into Kotlin objects, using the
 * keys named in SerializedName. It also lets each sub-user record pass between Android components
 * as a Parcelable. JalsaZa itself has no Parcel support. Only the nested SubUsers can be
 * flattened, by writeToParcel, and rebuilt, by the Parcel constructor through CREATOR. Those two
 * methods share one fixed field order, so a field that is added, removed or retyped must change in
 * both.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a record built without arguments holds empty strings and a null
 * sub_users list, and code reading sub_users must handle that null.
 */
data class JalsaZa(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("show_name")
        var showName: String = "",
        @SerializedName("version_suffix")
        var versionSuffix: String = "",
        @SerializedName("icon")
        var icon: String = "",
        @SerializedName("sub_users")
        var sub_users: List<SubUsers>? = null
) {

    /**
     * One sub-user row of the game. All of its 20 properties are non-null, which is what lets the
     * Parcel constructor assert each string it reads.
     */
    data class SubUsers(
            @SerializedName("_id")
            var id: String = "",
            @SerializedName("game_id")
            var game_id: String = "",
            @SerializedName("user_id")
            var user_id: String = "",
            @SerializedName("sub_user_id")
            var sub_user_id: String = "",
            @SerializedName("number")
            var number: Int = 0,
            @SerializedName("status")
            var status: String = "",
            @SerializedName("time_created")
            var time_created: String = "",
            @SerializedName("time_updated")
            var time_updated: String = "",
            @SerializedName("note")
            var note: String = "",
            @SerializedName("type")
            var type: String = "",
            @SerializedName("time_login")
            var time_login: Int = 0,
            @SerializedName("pay_amount")
            var pay_amount: Double = 0.0,
            @SerializedName("real_pay_amount")
            var realPayAmount: Double = 0.0,
            @SerializedName("created_day")
            var created_day: Int = 0,
            @SerializedName("sell_status")
            var sell_status: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("gameName")
            var gameName: String = "",
            @SerializedName("show_name")
            var showName: String = "",
            @SerializedName("version_suffix")
            var versionSuffix: String = "",
            @SerializedName("icon")
            var icon: String = ""
    ) : Parcelable {
        // Rebuilds a SubUsers by reading values in exactly the order writeToParcel wrote them:
        // four strings, the Int number, five strings, the Int time_login, the two Doubles, the Int
        // created_day, then six strings. One mismatch, such as reading number as a string, shifts
        // every later read, so order and types must stay paired with writeToParcel.
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        // Writes the 20 properties in declaration order and ignores flags. This order is the
        // format the Parcel constructor reads back.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(game_id)
            parcel.writeString(user_id)
            parcel.writeString(sub_user_id)
            parcel.writeInt(number)
            parcel.writeString(status)
            parcel.writeString(time_created)
            parcel.writeString(time_updated)
            parcel.writeString(note)
            parcel.writeString(type)
            parcel.writeInt(time_login)
            parcel.writeDouble(pay_amount)
            parcel.writeDouble(realPayAmount)
            parcel.writeInt(created_day)
            parcel.writeString(sell_status)
            parcel.writeString(name)
            parcel.writeString(gameName)
            parcel.writeString(showName)
            parcel.writeString(versionSuffix)
            parcel.writeString(icon)
        }

        // Zero means the flattened data holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android framework
             * looks for a Parcelable's creator.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<SubUsers> {
                override fun createFromParcel(parcel: Parcel): SubUsers {
                    return SubUsers(parcel)
                }

                // Returns an array of the requested size filled with nulls, which the framework
                // fills when it unparcels arrays.
                override fun newArray(size: Int): Array<SubUsers?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
