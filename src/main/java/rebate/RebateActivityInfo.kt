/*
 * Describes one recharge rebate activity, and a user's application to it, as parsed from the JSON
 * keys named in SerializedName, and turns its raw fields into display text. The display getters
 * fall back from the record's own showName and versionSuffix to the first entry of rebateGames,
 * and getTimeText picks a range format by timeType. writeToParcel and
 * RebateActivityInfoCreator.createFromParcel must walk the fields in the same order. Each nullable
 * enum or list is preceded by an int flag, 0 for null and 1 for present, and lists also carry
 * their size. equals and hashCode cover every constructor field.
 */
package rebate

import android.os.Parcel
import android.os.Parcelable
import app.rebate.RebateActivityStatus
import app.rebate.RebateOrderInfo
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.getAppString
import com.google.gson.annotations.SerializedName

/**
 * 文件概述：
 *   充值返利活动信息
 */
class RebateActivityInfo(
        @SerializedName("_id")
        val id: String,
        @SerializedName("act_name")
        val activityName: String,
        @SerializedName("desc")
        val rule: String?,
        @SerializedName("content")
        val content: String,
        @SerializedName("act_time_type")
        private val timeType: TimeType?,
        @SerializedName("begin_time")
        private val beginTime: Long,
        @SerializedName("end_time")
        private val endTime: Long,
        @SerializedName("create_time")
        var createTime: Long,
        @SerializedName("rebate_games")
        private val rebateGames: List<GameInfo>?,
        @SerializedName("sub_user_id")
        var subUserId: String?,
        @SerializedName("sub_user_note")
        var subUserNote: String?,
        @SerializedName("server_name")
        var serverName: String?,
        @SerializedName("role_id")
        var roleId: String?,
        @SerializedName("role_name")
        var roleName: String?,
        @SerializedName("remark")
        var remark: String?,
        @SerializedName("game_name")
        private var gameName: String?,
        @SerializedName("show_name")
        var showName: String?,
        @SerializedName("version_suffix")
        var versionSuffix: String?,
        @SerializedName("act_type")
        val actType: String?,
        @SerializedName("status")
        var status: ToggleState?,
        @SerializedName("__act_type_chinese")
        var typeName: String?,
        @SerializedName("__status")
        var rebateStatus: RebateActivityStatus?,
        @SerializedName("__pay_count")
        var alreadyRechargeMoney: Double,
        @SerializedName("__apply_status")
        var applyStatus: RebateApplyStatus?,
        @SerializedName("__feedback")
        var feedback: String?,
        @SerializedName("game_id")
        var gameId: String?,
        @SerializedName("__show_order")
        var showOrderTimeDesc: String?,
        @SerializedName("__showOrderList")
        var showOrderList: List<RebateOrderInfo>?,
        @SerializedName("__applyHistoryId")
        var applyHistoryId: String?
) : Parcelable {

    // Gives text only when feedback has content; then Given and Disallowed each map to a string
    // resource, and any other or null applyStatus gives an empty string.
    val applyStatusText: String
        get() {
            // An empty or null feedback returns "" before applyStatus is looked at, so even a
            // Given status shows nothing without feedback.
            if (feedback.isNullOrEmpty()) return ""

            var result = ""
            when (applyStatus) {
                RebateApplyStatus.Given ->
                    result = getAppString(R.string.fragment_rebate_apply_detail_label_already_grant)
                RebateApplyStatus.Disallowed ->
                    result = getAppString(R.string.fragment_rebate_apply_detail_label_customer_service)
                else -> {
                }
            }

            return result
        }

    //游戏展示名，如果ShowName 为空 优先取gameInfo中的showName，如果gameInfo为空，显示"-"
    val displayShowName: String
        get() {
            // A non-empty own showName wins. Otherwise the first of rebateGames gives it,
            // and "-" covers a null list, a null result or a null showName there.
            val result = if (!showName.isNullOrEmpty()) showName
            else rebateGames?.firstOrNull()?.showName

            // Example: showName "" with a first game whose showName is "A" gives "A"; showName ""
            // with an empty or null rebateGames gives "-".
            return result ?: "-"
        }

    //游戏版本尾缀，如果versionSuffix 为空 优先取gameInfo中的versionSuffix，如果gameInfo为空，显示""
    val displayVersionSuffix: String
        get() {

            // Uses the same fallback as displayShowName but ends in "": versionSuffix null with a
            // first game suffix "v2" gives "v2"; no games gives "".
            return (if (!versionSuffix.isNullOrEmpty()) versionSuffix
            else rebateGames?.firstOrNull()?.versionSuffix) ?: ""

        }

    val displayShowOrderTimeDesc: String
        get() {
            // Null or a blank showOrderTimeDesc both show "-". The !! relies on the null branch
            // above, since the property is a var.
            return when {
                showOrderTimeDesc == null -> "-"
                showOrderTimeDesc!!.isBlank() -> "-"
                else -> showOrderTimeDesc!!
            }
        }

    // beginTime and endTime are multiplied by 1000 before formatting, so a beginTime of 1500
    // reaches formatTime as 1500000. Limit shows both ends of the range, Persistent shows only the
    // start followed by fixed text and ignores endTime, and a null timeType gives "-".
    fun getTimeText(isDetail: Boolean): String = when (timeType) {
        TimeType.Limit -> {
            "${formatTime(isDetail, beginTime * 1000)} ~ ${formatTime(isDetail, endTime * 1000)}"
        }
        TimeType.Persistent -> {
            "${formatTime(isDetail, beginTime * 1000)} ~ \u6c38\u4e45"
        }
        else -> "-"
    }

    override fun describeContents(): Int = 0

    // Strings, longs and the double are written directly. Each nullable enum is stored by its name
    // and read back with valueOf, so the stored name must match a constant of that enum.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(activityName)
        dest.writeString(rule)
        dest.writeString(content)
        // Flag 0 marks a null timeType, and flag 1 is followed by its name; the reader checks the
        // flag before it reads a string, which keeps the stream aligned.
        if (timeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(timeType.name)
        }
        dest.writeLong(beginTime)
        dest.writeLong(endTime)
        dest.writeLong(createTime)
        // A null list writes only the flag 0. Otherwise it writes flag 1, the count, then each
        // GameInfo in its own field order. Two games give 1, 2, then six strings.
        if (rebateGames == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rebateGames.size)
            rebateGames.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(subUserId)
        dest.writeString(subUserNote)
        dest.writeString(serverName)
        dest.writeString(roleId)
        dest.writeString(roleName)
        dest.writeString(remark)
        dest.writeString(gameName)
        dest.writeString(showName)
        dest.writeString(versionSuffix)
        dest.writeString(actType)
        // The !! is needed because status is a mutable property, and Kotlin does not smart-cast
        // such a property after a null check.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status!!.name)
        }
        dest.writeString(typeName)
        if (rebateStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(rebateStatus!!.name)
        }
        // alreadyRechargeMoney is non-null, so it is written without a flag.
        dest.writeDouble(alreadyRechargeMoney)
        if (applyStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(applyStatus!!.name)
        }
        dest.writeString(feedback)
        dest.writeString(gameId)
        dest.writeString(showOrderTimeDesc)
        // Uses the same flag, count and elements layout as rebateGames, with each element written
        // by RebateOrderInfo's own writeToParcel.
        if (showOrderList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(showOrderList!!.size)
            showOrderList!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(applyHistoryId)
    }

    // Compares every constructor field, private ones included, so two records with the same id but
    // any other difference are not equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RebateActivityInfo) return false

        if (id != other.id) return false
        if (activityName != other.activityName) return false
        if (rule != other.rule) return false
        if (content != other.content) return false
        if (timeType != other.timeType) return false
        if (beginTime != other.beginTime) return false
        if (endTime != other.endTime) return false
        if (createTime != other.createTime) return false
        // Lists are compared element by element and in order, through GameInfo.equals.
        if (rebateGames != other.rebateGames) return false
        if (subUserId != other.subUserId) return false
        if (subUserNote != other.subUserNote) return false
        if (serverName != other.serverName) return false
        if (roleId != other.roleId) return false
        if (roleName != other.roleName) return false
        if (remark != other.remark) return false
        if (gameName != other.gameName) return false
        if (showName != other.showName) return false
        if (versionSuffix != other.versionSuffix) return false
        if (actType != other.actType) return false
        if (status != other.status) return false
        if (typeName != other.typeName) return false
        if (rebateStatus != other.rebateStatus) return false
        // compareTo is used instead of !=, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Double.hashCode below, which keeps equal objects at equal hashes.
        if (alreadyRechargeMoney.compareTo(other.alreadyRechargeMoney) != 0) return false
        if (applyStatus != other.applyStatus) return false
        if (feedback != other.feedback) return false
        if (gameId != other.gameId) return false
        if (showOrderTimeDesc != other.showOrderTimeDesc) return false
        if (showOrderList != other.showOrderList) return false
        if (applyHistoryId != other.applyHistoryId) return false

        return true
    }

    // Folds every field into result with the multiplier 31, in the same order equals checks them,
    // and a null field adds 0. With id hashing to 1 and activityName to 2, the first two steps
    // give 31*1+2=33.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + activityName.hashCode()
        result = 31 * result + (rule?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + (timeType?.hashCode() ?: 0)
        result = 31 * result + beginTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + (rebateGames?.hashCode() ?: 0)
        result = 31 * result + (subUserId?.hashCode() ?: 0)
        result = 31 * result + (subUserNote?.hashCode() ?: 0)
        result = 31 * result + (serverName?.hashCode() ?: 0)
        result = 31 * result + (roleId?.hashCode() ?: 0)
        result = 31 * result + (roleName?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + (gameName?.hashCode() ?: 0)
        result = 31 * result + (showName?.hashCode() ?: 0)
        result = 31 * result + (versionSuffix?.hashCode() ?: 0)
        result = 31 * result + (actType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (typeName?.hashCode() ?: 0)
        result = 31 * result + (rebateStatus?.hashCode() ?: 0)
        result = 31 * result + alreadyRechargeMoney.hashCode()
        result = 31 * result + (applyStatus?.hashCode() ?: 0)
        result = 31 * result + (feedback?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (showOrderTimeDesc?.hashCode() ?: 0)
        result = 31 * result + (showOrderList?.hashCode() ?: 0)
        result = 31 * result + (applyHistoryId?.hashCode() ?: 0)
        return result
    }

    // Prints every field, private ones included. Several labels differ from the property names;
    // for example createTime prints as applyCreateTime.
    override fun toString(): String {
        return "RebateActiviteInfo(activiteId=$id, activiteName=$activityName, rule=$rule, content=$content, timeType=$timeType, beginTime=$beginTime, endTime=$endTime, applyCreateTime=$createTime, games=$rebateGames, subAccountId=$subUserId, subAccountNickname=$subUserNote, gameServerName=$serverName, roleId=$roleId, roleName=$roleName, remark=$remark, _gameName=$gameName, showName=$showName, versionSuffix=$versionSuffix, type=$actType, showBtnActiviteInfoStatus=$status, typeName=$typeName, status=$rebateStatus, alreadyRechargeMoney=$alreadyRechargeMoney, applyStatus=$applyStatus, feedback=$feedback, gameId=$gameId, showOrderTimeDesc=$showOrderTimeDesc, showOrderList=$showOrderList, applyHistoryId=$applyHistoryId)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RebateActivityInfo> = RebateActivityInfoCreator()

        /**
         * A detail view uses DateUtils.instance.formatDateMinute, otherwise DateUtils.formatDate
         * is used. Both receive the time already multiplied by 1000.
         */
        private fun formatTime(isDetail: Boolean, time: Long): String =
                if (isDetail) DateUtils.instance.formatDateMinute(time) else DateUtils.formatDate(time)
    }

    class RebateActivityInfoCreator : Parcelable.Creator<RebateActivityInfo> {
        override fun newArray(size: Int): Array<RebateActivityInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Kotlin evaluates named arguments in the order they are written at the call, so these
         * lines set the read order, not the constructor's parameter order. They must follow
         * writeToParcel line for line.
         */
        override fun createFromParcel(source: Parcel): RebateActivityInfo = RebateActivityInfo(
                id = source.readString(),
                activityName = source.readString(),
                rule = source.readString(),
                content = source.readString(),
                timeType = if (source.readInt() == 0) null else TimeType.valueOf(source.readString()),
                beginTime = source.readLong(),
                endTime = source.readLong(),
                createTime = source.readLong(),
                rebateGames = if (source.readInt() == 0) {
                    null
                } else {
                    // size is the count written after flag 1, and each GameInfo then reads its
                    // three strings.
                    val size = source.readInt()
                    arrayListOf<GameInfo>().apply {
                        repeat(size) {
                            this.add(GameInfo.CREATOR.createFromParcel(source))
                        }
                    }
                },
                subUserId = source.readString(),
                subUserNote = source.readString(),
                serverName = source.readString(),
                roleId = source.readString(),
                roleName = source.readString(),
                remark = source.readString(),
                gameName = source.readString(),
                showName = source.readString(),
                versionSuffix = source.readString(),
                actType = source.readString(),
                status = if (source.readInt() == 0) null else ToggleState.valueOf(source.readString()),
                typeName = source.readString(),
                rebateStatus = if (source.readInt() == 0) null else RebateActivityStatus.valueOf(source.readString()),
                alreadyRechargeMoney = source.readDouble(),
                applyStatus = if (source.readInt() == 0) null else RebateApplyStatus.valueOf(source.readString()),
                feedback = source.readString(),
                gameId = source.readString(),
                showOrderTimeDesc = source.readString(),
                showOrderList = if (source.readInt() == 0) null else {
                    // Uses the same size-then-elements layout as rebateGames, decoded by
                    // RebateOrderInfo.CREATOR.
                    val size = source.readInt()
                    arrayListOf<RebateOrderInfo>().apply {
                        repeat(size) {
                            this.add(RebateOrderInfo.CREATOR.createFromParcel(source))
                        }
                    }
                },
                applyHistoryId = source.readString()
        )
    }
}
