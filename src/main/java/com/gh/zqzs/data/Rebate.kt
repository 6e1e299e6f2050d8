/*
 * Rebate holds one rebate record. @SerializedName maps snake_case JSON keys onto its camelCase
 * properties for Gson. It implements Parcelable so a record can be passed between Android
 * components. writeToParcel writes all 28 properties (23 strings and 5 longs).
 * Creator.createFromParcel reads them back by position straight into the constructor. The write
 * sequence, the read sequence and the constructor parameter order must therefore stay aligned.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin callers may omit any of them. startTime and endTime are
 * filled from the first_order_time and last_order_time keys. originalIcon, cornerMark, contact and
 * gameUserId are non-null Strings defaulting to empty.
 */
data class Rebate(@SerializedName("_id")
                  var id: String? = "",
                  @SerializedName("game_id")
                  var gameId: String? = "",
                  @SerializedName("rebate_id")
                  var rebateId: String? = "",
                  var username: String? = "",
                  var type: String? = "",
                  @SerializedName("first_order_time")
                  var startTime: Long = 0,
                  var icon: String? = "",
                  @SerializedName("original_icon")
                  val originalIcon: String = "",
                  @SerializedName("corner_mark")
                  val cornerMark: String = "",
                  @SerializedName("created_time")
                  var createdTime: Long = 0,
                  var creator: String? = "",
                  @SerializedName("modified_time")
                  var modifiedTime: Long = 0,
                  @SerializedName("last_order_time")
                  var endTime: Long = 0,
                  var content: String? = "",
                  @SerializedName("admin_content")
                  var adminContent: String? = "",
                  var status: String? = "",
                  @SerializedName("pay_count")
                  var payCount: String? = "",
                  @SerializedName("server_name")
                  var serverName: String? = "",
                  @SerializedName("game_server_name")
                  var gameServerName: String? = "",
                  var game: String? = "",
                  @SerializedName("role_name")
                  var roleName: String? = "",
                  @SerializedName("date_time")
                  var dateTime: Long = 0,
                  @SerializedName("user_id")
                  var userId: String? = "",
                  var contact: String = "",
                  @SerializedName("game_user_id")
                  var gameUserId: String = "",
                  var note: String? = "",
                  var exception: String? = "",
                  @SerializedName("sub_user_number")
                  var subUserNumber: String? = "") : Parcelable {
    // Returns 0 because no property holds a file descriptor, which is what a nonzero value would
    // signal.
    override fun describeContents(): Int {
        return 0
    }

    // This sequence is the parcel layout. Adding or moving a property needs the same change in
    // createFromParcel, or later reads land on the wrong fields, such as a long read where a
    // string was written. flags is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(gameId)
            writeString(rebateId)
            writeString(username)
            writeString(type)
            writeLong(startTime)
            writeString(icon)
            writeString(originalIcon)
            writeString(cornerMark)
            writeLong(createdTime)
            writeString(creator)
            writeLong(modifiedTime)
            writeLong(endTime)
            writeString(content)
            writeString(adminContent)
            writeString(status)
            writeString(payCount)
            writeString(serverName)
            writeString(gameServerName)
            writeString(game)
            writeString(roleName)
            writeLong(dateTime)
            writeString(userId)
            writeString(contact)
            writeString(gameUserId)
            writeString(note)
            writeString(exception)
            writeString(subUserNumber)
        }
    }

    class Creator : Parcelable.Creator<Rebate> {
        override fun createFromParcel(parcel: Parcel): Rebate {
            // Reads follow writeToParcel's order exactly. The !! on the 8th, 9th, 24th and 25th
            // reads matches the non-null originalIcon, cornerMark, contact and gameUserId, which
            // writeToParcel writes from non-null values.
            return Rebate(parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readLong(), parcel.readString(),
                    parcel.readString()!!, parcel.readString()!!, parcel.readLong(),
                    parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(),
                    parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
        }

        /**
         * Returns a null-filled array of the requested size, for the framework to populate when
         * unparceling arrays.
         */
        override fun newArray(size: Int): Array<Rebate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rebate> = Creator()
    }
}
