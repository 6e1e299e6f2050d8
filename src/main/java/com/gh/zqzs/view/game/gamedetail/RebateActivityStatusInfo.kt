/*
 * A rebate activity status read by Gson, which can be written to a Parcel and is compared by
 * value. writeToParcel and CREATOR.createFromParcel must keep the same field order: a null flag
 * and the enum name for status, then canApplyNum, count and content. equals and hashCode both
 * cover all four fields, so equal objects hash alike.
 */
package com.gh.zqzs.view.game.gamedetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RebateActivityStatusInfo(
    @SerializedName("enter_status")
    private val status: EnterStatus? = EnterStatus.None,

    @SerializedName("can_reach_num")
    private val canApplyNum: Int = 0,

    @SerializedName("all_num")
    val count: Int = 0,

    @SerializedName("content")
    private val content: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a null status. Otherwise 1 is followed by the enum name, e.g. New writes
        // 1 and then "New".
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        parcel.writeInt(canApplyNum)
        parcel.writeInt(count)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RebateActivityStatusInfo) return false

        if (status != other.status) return false
        if (canApplyNum != other.canApplyNum) return false
        if (count != other.count) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // A null status hashes to 0 through Kotlin's hashCode on nullable values.
        var result = status.hashCode()
        result = 31 * result + canApplyNum
        result = 31 * result + count
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "RebateActivityStatusInfo(status=$status, canApplyNum=$canApplyNum, count=$count, content=$content)"
    }

    companion object CREATOR : Parcelable.Creator<RebateActivityStatusInfo> {
        override fun createFromParcel(parcel: Parcel): RebateActivityStatusInfo {
            // Reads the flag first, and the name only when the flag is nonzero. Arguments are
            // evaluated left to right, so the remaining three reads fill canApplyNum, count and
            // content in the order they were written.
            val status = if (parcel.readInt() == 0) null else EnterStatus.valueOf(parcel.readString()!!)
            return RebateActivityStatusInfo(
                status, parcel.readInt(), parcel.readInt(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RebateActivityStatusInfo?> {
            return arrayOfNulls(size)
        }
    }

}
