/*
 * Describes one rebate application: the activity, its time window, the game packages it applies
 * to, sub-account and role details, statuses, recharge amount and an order list. Gson fills these
 * fields from the SerializedName keys. Display helpers turn the fields into text, and the game
 * name and suffix fall back to the first entry of games. The object is passed as a Parcelable.
 * writeToParcel and RebateActiviteInfoCreator must keep the same field sequence. Each nullable
 * enum or list is written after a 0/1 presence flag, and a list also carries its size, so an edit
 * on one side needs the same edit on the other.
 */
package com.gh.zqzs.view.game.rebate.detail

import android.os.Parcel
import android.os.Parcelable

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.view.game.rebate.RebateOrderInfo

import com.google.gson.annotations.SerializedName

import f8.RewardStatus

import g8.ActStatus
import g8.ActTimeType
import g8.ApplyStatus

data class RebateActiviteInfo(
        /**
         * 申请单id
         */
        @SerializedName(value = "_id") val activiteId: String,
        /**
         * 申请单名称
         */
        @SerializedName(value = "act_name") val activiteName: String,
        /**
         * 申请单规则
         */
        @SerializedName(value = "desc") val rule: String?,
        /**
         * 申请单内容
         */
        @SerializedName(value = "content") val content: String,
        /**
         * 申请单时间类型
         */
        @SerializedName(value = "act_time_type") val timeType: ActTimeType?,
        /**
         * 申请单开始时间
         */
        @SerializedName(value = "begin_time") val beginTime: Long,
        /**
         * 申请单结束时间
         */
        @SerializedName(value = "end_time") val endTime: Long,
        /**
         * 申请单创建时间
         */
        @SerializedName(value = "create_time") var applyCreateTime: Long,
        /**
         *  申请单适应游戏包
         */
        @SerializedName(value = "rebate_games") val games: List<GameInfo>?,
        /**
         * 申请单子账号id
         */
        @SerializedName(value = "sub_user_id") var subAccountId: String?,
        /**
         * 申请单子账号昵称
         */
        @SerializedName(value = "sub_user_note") var subAccountNickname: String?,
        /**
         * 提交申请单游戏专服名
         */
        @SerializedName(value = "server_name") var gameServerName: String?,
        /**
         * 申请单游戏角色id
         */
        @SerializedName(value = "role_id") var roleId: String?,
        /**
         * 申请单游戏角色名
         */
        @SerializedName(value = "role_name") var roleName: String?,
        /**
         * 申请单备注信息
         */
        @SerializedName(value = "remark") var remark: String?,
        @SerializedName(value = "game_name") private var _gameName: String?,
        @SerializedName(value = "show_name") var showName: String?,
        @SerializedName(value = "version_suffix") var versionSuffix: String?,
        @SerializedName(value = "act_type") val type: String?,
        @SerializedName(value = "status") var showBtnActiviteInfoStatus: ActStatus?,
        @SerializedName(value = "__act_type_chinese") var typeName: String?,
        @SerializedName(value = "__status") var status: RewardStatus?,
        @SerializedName(value = "__pay_count") var alreadyRechargeMoney: Double,
        @SerializedName(value = "__apply_status") var applyStatus: ApplyStatus?,
        @SerializedName(value = "__feedback") var feedback: String?,
        @SerializedName(value = "game_id") var gameId: String?,
        @SerializedName(value = "__show_order") var showOrderTimeDesc: String?,
        @SerializedName(value = "__showOrderList") var showOrderList: List<RebateOrderInfo>?,
        @SerializedName(value = "__applyHistoryId") var applyHistoryId: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RebateActiviteInfo> = RebateActiviteInfoCreator()

        /**
         * When full is true the result has date and time, otherwise only the date. The time
         * argument is in milliseconds.
         */
        private fun formatTime(full: Boolean, time: Long): String =
                if (full) TimeUtils.formatDateTime(time)
                else TimeUtils.formatDate(time)
    }

    // beginTime and endTime are stored in seconds and multiplied by 1000 before formatting, so a
    // beginTime of 1700000000 is formatted as 1700000000000 ms. Limit shows both ends. Persistent
    // shows the start followed by a fixed open-ended label instead of endTime.
    fun getTimeRange(full: Boolean): String {
        // A null timeType, or any other value, gives "-".
        return when (timeType) {
            ActTimeType.Limit -> {
                "${formatTime(full, beginTime * 1000)} ~ ${formatTime(full, endTime * 1000)}"
            }
            ActTimeType.Persistent -> {
                "${formatTime(full, beginTime * 1000)} ~ 永久"
            }
            else -> {
                "-"
            }
        }
    }

    // Returns the record's own showName if it is non-empty. Otherwise it uses the first entry of
    // games, and if that is missing it returns "-". An empty games list also gives "-" through
    // firstOrNull. A first entry with an empty showName is returned as "".
    fun getGameShowName(): String {
        // The property is a var, so it is copied to a local first; the null check can then
        // smart-cast it.
        val showName = showName
        return when {
            !showName.isNullOrEmpty() -> {
                showName
            }
            games != null -> {
                val firstGameInfo = games.firstOrNull()
                firstGameInfo?.showName
            }
            else -> {
                null
            }
        } ?: "-"
    }

    // Uses the same fallback order as getGameShowName, but returns "" instead of "-" when nothing
    // is found. A caller can therefore append the result to a name without adding a placeholder.
    fun getGameVersionSuffix(): String {
        val versionSuffix = versionSuffix
        return when {
            !versionSuffix.isNullOrEmpty() -> {
                versionSuffix
            }
            games != null -> {
                val firstGameInfo = games.firstOrNull()
                firstGameInfo?.versionSuffix
            }
            else -> {
                null
            }
        } ?: ""
    }

    // Returns "-" for null, empty or whitespace-only text. The elvis operator is needed only
    // because the var property is read again after the check.
    fun getShowOrderTime(): String =
            if (showOrderTimeDesc.isNullOrBlank())
                "-"
            else
                showOrderTimeDesc ?: ""

    // Returns a label only when feedback is non-empty. Given maps to the already-granted string
    // and Disallowed to the customer-service string. Any other status, or a null one, gives "".
    fun getApplyStatusLabel(): String {
        if (feedback.isNullOrEmpty()) return ""
        return when (applyStatus) {
            ApplyStatus.Given -> {
                ResourceUtils.getString(R.string.fragment_rebate_apply_detail_label_already_grant)
            }
            ApplyStatus.Disallowed -> {
                ResourceUtils.getString(R.string.fragment_rebate_apply_detail_label_customer_service)
            }
            else -> {
                ""
            }
        }
    }

    class RebateActiviteInfoCreator : Parcelable.Creator<RebateActiviteInfo> {
        override fun createFromParcel(parcel: Parcel): RebateActiviteInfo {
            // Arguments are read in exactly the order writeToParcel writes them. Each readInt() ==
            // 0 test consumes a presence flag, and for a list a second readInt gives the element
            // count. Elements are then rebuilt by the element type's CREATOR, reading inline from
            // the same parcel. Enums are restored with valueOf on the stored name, which throws if
            // no constant has that name.
            return RebateActiviteInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else ActTimeType.valueOf(parcel.readString()), parcel.readLong(), parcel.readLong(), parcel.readLong(),
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(arrayListOf()) { GameInfo.CREATOR.createFromParcel(parcel) },
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else ActStatus.valueOf(parcel.readString()), parcel.readString(), if (parcel.readInt() == 0) null else RewardStatus.valueOf(parcel.readString()), parcel.readDouble(), if (parcel.readInt() == 0) null else ApplyStatus.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(arrayListOf()) { RebateOrderInfo.CREATOR.createFromParcel(parcel) }, parcel.readString())
        }

        override fun newArray(size: Int): Array<RebateActiviteInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activiteId)
        out.writeString(activiteName)
        out.writeString(rule)
        out.writeString(content)
        // Nullable enums use this pattern: 0 for null, otherwise 1 followed by the constant's
        // name.
        timeType.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(it.name)
            }
        }
        // The three times are written raw, in the same seconds unit the fields hold.
        out.writeLong(beginTime)
        out.writeLong(endTime)
        out.writeLong(applyCreateTime)
        // A list is written as a flag, then its size, then each GameInfo's fields inline. It is
        // not written as a nested Parcelable, so GameInfo.CREATOR.createFromParcel can read it
        // back directly.
        games.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(out, flags)
                }
            }
        }
        // Parcel.writeString accepts null, so these nullable strings need no presence flag.
        out.writeString(subAccountId)
        out.writeString(subAccountNickname)
        out.writeString(gameServerName)
        out.writeString(roleId)
        out.writeString(roleName)
        out.writeString(remark)
        // The private _gameName is also part of the parcel format, between remark and showName.
        out.writeString(_gameName)
        out.writeString(showName)
        out.writeString(versionSuffix)
        out.writeString(type)
        showBtnActiviteInfoStatus.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(it.name)
            }
        }
        out.writeString(typeName)
        status.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(it.name)
            }
        }
        // alreadyRechargeMoney is a non-null Double and is written without a flag.
        out.writeDouble(alreadyRechargeMoney)
        applyStatus.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(it.name)
            }
        }
        out.writeString(feedback)
        out.writeString(gameId)
        out.writeString(showOrderTimeDesc)
        // Same flag, size and inline-elements layout as games. The reading side relies on
        // RebateOrderInfo.CREATOR matching RebateOrderInfo.writeToParcel.
        showOrderList.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(out, flags)
                }
            }
        }
        // applyHistoryId is the final value and must stay last, because the creator reads it last.
        out.writeString(applyHistoryId)
    }
}
