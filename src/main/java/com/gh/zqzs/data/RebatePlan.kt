/*
 * Carries one rebate plan record: Gson fills the fields from the JSON keys given by
 * @SerializedName, and the Parcelable methods let the object travel between Android components.
 * writeToParcel and Creator.createFromParcel form a pair that must handle the fields in the same
 * order and with the same encoding. The companion CREATOR is the entry point Android uses to
 * rebuild the object from a Parcel.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RebatePlan(
        @SerializedName("_id")
        var id: String? = "",
        @SerializedName("rebate_id")
        var rebateId: String? = "",
        @SerializedName("game_name")
        var gameName: String? = "",
        @SerializedName("server_name")
        var serverName: String? = "",
        @SerializedName("sub_user_number")
        var subUserNumber: String? = "",
        @SerializedName("can_apply")
        var canApply: Boolean? = false,
        @SerializedName("recharge_tip")
        var rechargeTip: Boolean = false,
        @SerializedName("recharge_plan_id")
        var rechargeId: String = "",
        @SerializedName("rest_money")
        var rest: Int? = 0,
        var icon: String? = "",
        @SerializedName("original_icon")
        val originalIcon: String = "",
        @SerializedName("corner_mark")
        val cornerMark: String = "",
        var amount: String? = "",
        var time: Long = 0L,
        @SerializedName("game_id")
        var gameId: String? = "",
        @SerializedName("sub_user_id")
        var subUserId: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; a field added, removed or moved
     * on only one side shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rebateId)
        parcel.writeString(gameName)
        parcel.writeString(serverName)
        parcel.writeString(subUserNumber)
        // Nullable values are written as a presence flag followed by the value
        parcel.writeInt(if (canApply != null) 1 else 0)
        if (canApply != null) {
            // For example canApply = true writes 1 then 1, while null writes only 0, so the reader
            // takes a second int only after a nonzero flag.
            parcel.writeInt(if (canApply!!) 1 else 0)
        }
        parcel.writeInt(if (rechargeTip) 1 else 0)
        parcel.writeString(rechargeId)
        parcel.writeInt(if (rest != null) 1 else 0)
        // rest = 5 writes 1 then 5; null writes 0 alone.
        if (rest != null) {
            parcel.writeInt(rest!!)
        }
        parcel.writeString(icon)
        parcel.writeString(originalIcon)
        parcel.writeString(cornerMark)
        parcel.writeString(amount)
        parcel.writeLong(time)
        parcel.writeString(gameId)
        parcel.writeString(subUserId)
    }

    class Creator : Parcelable.Creator<RebatePlan> {
        /**
         * Reads the ints and strings back in write order; the non-null String fields fall back to
         * an empty string if readString yields null.
         */
        override fun createFromParcel(`in`: Parcel): RebatePlan {
            return RebatePlan(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                    `in`.readInt() != 0,
                    `in`.readString() ?: "",
                    if (`in`.readInt() != 0) `in`.readInt() else null,
                    `in`.readString(),
                    `in`.readString() ?: "",
                    `in`.readString() ?: "",
                    `in`.readString(),
                    `in`.readLong(),
                    `in`.readString(),
                    `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<RebatePlan?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RebatePlan> = Creator()
    }
}
