/*
 * Carries one rebate application record from JSON and across Parcels, and can merge its apply
 * details into the nested rebate config. Writing and reading follow one fixed field order. An int
 * flag comes before the nullable enum and the nullable list: 0 means null, 1 means a value
 * follows. The nested RebateActiviteInfo sits in the middle of the stream, so any change to its
 * format shifts every field after it. Callers use activiteInfo to get the config filled in with
 * this record's values.
 */
package com.gh.zqzs.view.game.rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo
import apply.ApplyStatus

data class RebateApplyHistory(
    @SerializedName("_id")
    val applyHistoryId: String,

    @SerializedName("game_id")
    val gameId: String,

    @SerializedName("rebate_id")
    val activiteId: String,

    @SerializedName("rebate_name")
    val activiteName: String,

    @SerializedName("pay_count")
    val alreadyRechargeMoney: Double,

    @SerializedName("status")
    val applyStatus: ApplyStatus?,

    @SerializedName("feedback")
    var feedback: String?,

    @SerializedName("remark")
    var remark: String?,

    @SerializedName("role_id")
    var roleId: String?,

    @SerializedName("role_name")
    var roleName: String?,

    @SerializedName("sub_user_id")
    var subAccountId: String?,

    @SerializedName("sub_user_note")
    var subAccountNickname: String?,

    @SerializedName("server_name")
    var gameServerName: String?,

    @SerializedName("show_order")
    var showOrderTimeDesc: String?,

    @SerializedName("create_time")
    var applyCreateTime: Long,

    @SerializedName("rebate_conf")
    private val info: RebateActiviteInfo,

    @SerializedName("game_show_name")
    val showName: String?,

    @SerializedName("game_version_suffix")
    val versionSuffix: String?,

    @SerializedName("show_order_list")
    val showOrderList: List<RebateOrderInfo>?

) : Parcelable {

    // Copies this record's apply details into the rebate config and returns it
    val activiteInfo get() = info.apply {
        // Each read writes into the same info instance and returns it, so every caller shares one
        // object, and this record's values overwrite whatever was set on it before.
        this.setPayCount(this@RebateApplyHistory.alreadyRechargeMoney)
        this.setApplyStatus(this@RebateApplyHistory.applyStatus)
        this.setFeedback(this@RebateApplyHistory.feedback)
        this.setRemark(this@RebateApplyHistory.remark)
        this.setRoleId(this@RebateApplyHistory.roleId)
        this.setRoleName(this@RebateApplyHistory.roleName)
        this.setSubUserId(this@RebateApplyHistory.subAccountId)
        this.setSubUserNote(this@RebateApplyHistory.subAccountNickname)
        this.setServerName(this@RebateApplyHistory.gameServerName)
        this.setGameId(this@RebateApplyHistory.gameId)
        this.setShowOrderTime(this@RebateApplyHistory.showOrderTimeDesc)
        this.setCreateTime(this@RebateApplyHistory.applyCreateTime)
        this.setShowOrderList(this@RebateApplyHistory.showOrderList)
        this.setApplyHistoryId(this@RebateApplyHistory.applyHistoryId)
        // Show name and version suffix replace the config's own values only when they are
        // non-empty; when null or empty, the config keeps what it already had.
        if (!this@RebateApplyHistory.showName.isNullOrEmpty()) setShowName(this@RebateApplyHistory.showName)
        if (!this@RebateApplyHistory.versionSuffix.isNullOrEmpty()) setVersionSuffix(this@RebateApplyHistory.versionSuffix)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RebateApplyHistory> = RebateApplyHistoryCreator()
    }

    class RebateApplyHistoryCreator : Parcelable.Creator<RebateApplyHistory> {
        override fun newArray(size: Int) = arrayOfNulls<RebateApplyHistory>(size)

        override fun createFromParcel(source: Parcel) = RebateApplyHistory(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readDouble(),
            when (source.readInt()) {
                // Flag 0 from writeToParcel means applyStatus was null. Any other value means the
                // enum's name string follows, and valueOf looks it up.
                0 -> null
                else -> ApplyStatus.valueOf(source.readString())
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
            RebateActiviteInfo.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            when(source.readInt()) {
                // Flag 0 means a null showOrderList. Otherwise a count follows, then that many
                // RebateOrderInfo records. For example, flag 1, count 2 and two records give a
                // two-element list.
                0 -> null
                else -> {
                    val size = source.readInt()
                    // Capacity comes from the count, so the list need not grow; a count of 0 gives
                    // an empty, non-null list.
                    ArrayList<RebateOrderInfo>(size).apply {
                        repeat(size) {
                            add(RebateOrderInfo.CREATOR.createFromParcel(source))
                        }
                    }
                }
            }
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(applyHistoryId)
        writeString(gameId)
        writeString(activiteId)
        writeString(activiteName)
        writeDouble(alreadyRechargeMoney)
        // Mirrors the flag that RebateApplyHistoryCreator reads: only the enum's name is stored,
        // and only after a 1.
        if (applyStatus == null) writeInt(0)
        else {
            writeInt(1)
            writeString(applyStatus.name)
        }
        writeString(feedback)
        writeString(remark)
        writeString(roleId)
        writeString(roleName)
        writeString(subAccountId)
        writeString(subAccountNickname)
        writeString(gameServerName)
        writeString(showOrderTimeDesc)
        writeLong(applyCreateTime)
        // The nested config is written between the create time and showName, matching where
        // createFromParcel reads it.
        info.writeToParcel(dest, flags)
        writeString(showName)
        writeString(versionSuffix)
        // A null list writes just 0. Otherwise it writes 1, the size, then each order in list
        // order; the reader relies on the size to know how many records to parse.
        if (showOrderList == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(showOrderList.size)
            showOrderList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
