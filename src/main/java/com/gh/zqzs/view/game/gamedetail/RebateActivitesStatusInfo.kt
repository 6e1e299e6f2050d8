/*
 * Holds a user's rebate activity enrollment status together with two counts and a text, filled
 * from JSON through the SerializedName keys and passed between components as a Parcelable.
 * writeToParcel and ParcelCreator must keep the same field order: a 0/1 presence flag and the
 * status name, then canApplyNum, count and content.
 */
package com.gh.zqzs.view.game.gamedetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RebateActivitesStatusInfo(
        @SerializedName("enter_status") private val status: EnterStatus? = EnterStatus.None, // 用户报名状态
        @SerializedName("can_reach_num") private val canApplyNum: Int = 0,
        @SerializedName("all_num") val count: Int = 0, // 总人数
        @SerializedName("content") private val content: String = ""): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null status writes only the flag 0, so the reader skips the name. The status is stored by
     * name and restored with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(this.canApplyNum)
        parcel.writeInt(this.count) // 总人数
        parcel.writeString(this.content)
    }

    class ParcelCreator : Parcelable.Creator<RebateActivitesStatusInfo> {

        /**
         * Constructor arguments are evaluated left to right, so the reads follow the write order.
         */
        override fun createFromParcel(parcel: Parcel): RebateActivitesStatusInfo =
                RebateActivitesStatusInfo(
                        if (parcel.readInt() == 0) null else EnterStatus.valueOf(parcel.readString()!!),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!)

        override fun newArray(size: Int): Array<RebateActivitesStatusInfo?> = arrayOfNulls(size)

    }
    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RebateActivitesStatusInfo> = ParcelCreator()
    }


}
