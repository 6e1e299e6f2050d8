/*
 * Describes one rebate application record, filled from JSON through Gson and passed between
 * Android components as a Parcelable. toRebateConfig copies the record's own fields into its
 * nested RebateActivityInfo and returns that same object, so callers get one object holding both
 * the activity conditions and this application's state. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order. The nullable status and the nullable order list each
 * take an int flag first, where 0 means null and 1 means a value follows.
 */
package app.rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import rebate.RebateActivityInfo
import rebate.RebateApplyStatus

/**
 * 充值返利申请记录
 */
data class RebateApplyHistory(
    /** 申请记录id*/
    @SerializedName("_id")
    private val applyHistoryId: String,
    /** 游戏id */
    @SerializedName("game_id")
    private val gameId: String,
    /** 申请的活动ID */
    @SerializedName("rebate_id")
    private val activiteId: String,
    /** 申请活动名*/
    @SerializedName("rebate_name")
    private val activiteName: String,
    /** 充值的金额 */
    @SerializedName("pay_count")
    private val alreadyRechargeMoney: Double,
    /** 状态 */
    @SerializedName("status")
    private val applyStatus: RebateApplyStatus?,
    /** 补充信息 */
    @SerializedName("feedback")
    private var feedback: String?,
    /** 备注*/
    @SerializedName("remark")
    private var remark: String?,
    /** 角色id*/
    @SerializedName("role_id")
    private var roleId: String?,
    /** 角色名*/
    @SerializedName("role_name")
    private var roleName: String?,
    /** 小号ID*/
    @SerializedName("sub_user_id")
    private var subAccountId: String?,
    /** 小号昵称*/
    @SerializedName("sub_user_note")
    private var subAccountNickname: String?,
    /** 服务器名称*/
    @SerializedName("server_name")
    private var gameServerName: String?,
    /** 订单时间描述*/
    @SerializedName("show_order")
    private var showOrderTimeDesc: String?,
    /** 申请创建时间*/
    @SerializedName("create_time")
    private var applyCreateTime: Long,
    /** 条件*/
    @SerializedName("rebate_conf")
    private val info: RebateActivityInfo,
    /** 游戏显示名，不为空时设置到[info]*/
    @SerializedName("game_show_name")
    private val showName: String?,
    /** 游戏版本后缀，不为空时设置到[info]*/
    @SerializedName("game_version_suffix")
    private val versionSuffix: String?,
    /** 符合申请的订单 */
    @SerializedName("show_order_list")
    private val showOrderList: List<RebateOrderInfo>?
) : Parcelable {

    /** 将申请记录的信息写入[info]并返回 */
    fun toRebateConfig(): RebateActivityInfo {
        // The fields are written into the info object this record holds, not into a copy. Each
        // call overwrites them and returns the same instance, so any change a caller makes to the
        // result is also seen through this record.
        info.alreadyRechargeMoney = alreadyRechargeMoney
        info.applyStatus = applyStatus
        info.feedback = feedback
        info.remark = remark
        info.roleId = roleId
        info.roleName = roleName
        info.subUserId = subAccountId
        info.subUserNote = subAccountNickname
        info.serverName = gameServerName
        info.gameId = gameId
        info.showOrderTimeDesc = showOrderTimeDesc
        info.createTime = applyCreateTime
        info.showOrderList = showOrderList
        info.applyHistoryId = applyHistoryId
        // showName and versionSuffix only replace info's values when they are non-empty. When they
        // are null or empty, info keeps whatever it already carried from the rebate_conf data.
        if (!showName.isNullOrEmpty()) {
            info.showName = showName
        }
        if (!versionSuffix.isNullOrEmpty()) {
            info.versionSuffix = versionSuffix
        }
        return info
    }

    /**
     * Reads the values back in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later read onto the wrong
     * data.
     */
    companion object CREATOR : Parcelable.Creator<RebateApplyHistory> {
        override fun createFromParcel(parcel: Parcel): RebateApplyHistory {
            // The first four strings are unwrapped with !!, so a parcel holding null in any of
            // those places throws a NullPointerException here.
            return RebateApplyHistory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else RebateApplyStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                RebateActivityInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<RebateOrderInfo>().apply {
                    // After flag 1 comes a count, then that many RebateOrderInfo entries. For
                    // example, flag 1 with count 2 gives a two-element list, and flag 1 with count
                    // 0 gives an empty list. Flag 0 gives null, so a null list and an empty list
                    // both survive the round trip as they were.
                    repeat(parcel.readInt()) {
                        add(RebateOrderInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RebateApplyHistory?> {
            return arrayOfNulls<RebateApplyHistory>(size)
        }
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(applyHistoryId)
        out.writeString(gameId)
        out.writeString(activiteId)
        out.writeString(activiteName)
        out.writeDouble(alreadyRechargeMoney)
        // The status is written as a presence flag followed by the enum constant's name. It is
        // read back with valueOf, which throws IllegalArgumentException if the name no longer
        // matches any constant.
        if (applyStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(applyStatus.name)
        }
        out.writeString(feedback)
        out.writeString(remark)
        out.writeString(roleId)
        out.writeString(roleName)
        out.writeString(subAccountId)
        out.writeString(subAccountNickname)
        out.writeString(gameServerName)
        out.writeString(showOrderTimeDesc)
        out.writeLong(applyCreateTime)
        // info is written inline with no null flag, since its type is non-null. Its own fields sit
        // here, between the create time and showName, where createFromParcel expects them.
        info.writeToParcel(out, flags)
        out.writeString(showName)
        out.writeString(versionSuffix)
        // The layout is flag, then size, then each entry's own fields. This matches the loop in
        // createFromParcel.
        if (showOrderList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(showOrderList.size)
            showOrderList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
