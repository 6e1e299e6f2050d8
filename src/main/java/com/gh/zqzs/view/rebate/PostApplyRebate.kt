/*
 * Holds the values of one rebate application: activity, game, sub-account, server, role, QQ
 * contact and remark. The SerializedName keys give their serialized names. The object can also
 * cross components as a Parcel, written field by field in constructor order and read back by
 * CREATOR in that same order.
 */
package com.gh.zqzs.view.rebate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is a private var, so other Kotlin code cannot read them by name. Only roleId and
 * remark accept null.
 */
data class PostApplyRebate(
    @SerializedName("rebate_config_id")
    private var rebateActivityId: String,
    @SerializedName("game_id")
    private var gameId: String,
    @SerializedName("sub_user_id")
    private var subAccountId: String,
    @SerializedName("server_name")
    private var serverName: String,
    @SerializedName("role_name")
    private var roleName: String,
    @SerializedName("role_id")
    private var roleId: String?,
    @SerializedName("qq")
    private var contactQq: String,
    @SerializedName("remark")
    private var remark: String?
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. The nullable roleId and
     * remark are written as they are.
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
         * Only the sixth and eighth reads (roleId, remark) may yield null. The other six use !!,
         * so a null at any of those positions throws a NullPointerException.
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

        /**
         * Returns an all-null array of the given size, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<PostApplyRebate?> {
            return arrayOfNulls(size)
        }
    }

}
