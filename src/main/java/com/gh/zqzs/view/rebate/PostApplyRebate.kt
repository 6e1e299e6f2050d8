package com.gh.zqzs.view.rebate

import android.os.Parcel
import android.os.Parcelable

import xc.c_2

/**
 * Rebate application payload; roleId and remark are the only optional fields.
 */
data class PostApplyRebate(
    @c_2("rebate_config_id")
    private var rebateActivityId: String,
    @c_2("game_id")
    private var gameId: String,
    @c_2("sub_user_id")
    private var subAccountId: String,
    @c_2("server_name")
    private var serverName: String,
    @c_2("role_name")
    private var roleName: String,
    @c_2("role_id")
    private var roleId: String?,
    @c_2("qq")
    private var contactQq: String,
    @c_2("remark")
    private var remark: String?
) : Parcelable {

    /**
     * Writes eight strings in constructor order; createFromParcel reads them back positionally, so
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rebateActivityId)
        out.writeString(gameId)
        out.writeString(subAccountId)
        out.writeString(serverName)
        out.writeString(roleName)
        out.writeString(roleId)
        out.writeString(contactQq)
        out.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostApplyRebate> {
        /**
         * Positions six and eight stay nullable to match roleId and remark; any other null string
         * in the parcel throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): PostApplyRebate {
            return PostApplyRebate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostApplyRebate?> {
            return arrayOfNulls(size)
        }
    }

}
