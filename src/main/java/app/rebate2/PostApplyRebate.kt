/*
 * Holds one rebate application as sent to the server, with Gson names for the JSON fields, and
 * lets it travel through a Parcel. writeToParcel and createFromParcel move the eight strings
 * purely by position, so the two must keep the same field order.
 */
package app.rebate2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostApplyRebate(
        // 返利活动 ID
        @SerializedName("rebate_config_id")
        val rebateActivityId: String,
        // 游戏 ID
        @SerializedName("game_id")
        val gameId: String,
        // 小号 ID
        @SerializedName("sub_user_id")
        val subAccountId: String,
        // 游戏区服名
        @SerializedName("server_name")
        val serverName: String,
        // 游戏角色名
        @SerializedName("role_name")
        val roleName: String,
        // 游戏角色 ID
        @SerializedName("role_id")
        val roleId: String?,
        // QQ 号
        @SerializedName("qq")
        val contactQq: String,
        // 申请说明
        @SerializedName("remark")
        val remark: String?
) : Parcelable {

    /**
     * This order is the parcel layout. Swapping two lines would make createFromParcel put, for
     * example, the game ID into rebateActivityId.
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
        override fun createFromParcel(parcel: Parcel): PostApplyRebate {
            // Only roleId and remark are read as nullable; the other six use !!, so a null in
            // their slot throws NullPointerException.
            return PostApplyRebate(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PostApplyRebate?> {
            return arrayOfNulls(size)
        }
    }

}
