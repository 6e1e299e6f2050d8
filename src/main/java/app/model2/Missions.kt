/*
 * Holds one task entry as read from JSON through Gson and turns its rewards into display text.
 * Most fields can be written only inside the class. describeRewards reads score, tomorrowScore,
 * type and vouchers, along with the platform-score switch, so its wording depends on both the data
 * and PlatformScoreManager at call time. equals, hashCode and toString cover all twenty fields,
 * including the nested Apk.
 */
package app.model2

import app.startup.PlatformScoreManager
import com.gh.zqzs.common.util.StringUtils
import com.google.gson.annotations.SerializedName

/**
 * There are no constructor parameters, so Gson fills each property after construction, including
 * private fields and properties with private setters.
 */
class Missions {

    companion object {}

    // 信息的 id
    @SerializedName(value = "_id")
    var id: String? = null
        private set
    // 信息的 获取目标
    @SerializedName(value = "target")
    var target: String? = null
    // 任务类型
    @SerializedName(value = "type")
    var type: String? = null
        private set
    // 信息的 种类
    @SerializedName(value = "kind")
    var kind: String? = null
        private set
    // 信息的 文案内容/名称
    @SerializedName(value = "name")
    var name: String? = null
        private set
    // 信息的 奖励 的 平台币 (单位: 分)
    @SerializedName(value = "score")
    private var score: Int = 0
    // 信息的 奖励 的 经验
    @SerializedName(value = "experience")
    private var experience: Int = 0
    // 信息的 状态
    @SerializedName(value = "status")
    private var status: String? = null
    // 信息的 图标
    @SerializedName(value = "icon")
    var icon: String? = null
        private set
    // 明日平台币
    @SerializedName(value = "tomorrow_score")
    private var tomorrowScore: Int = 0
    @SerializedName(value = "total")
    var total: Int = 0
        private set
    @SerializedName(value = "process")
    var process: Int = 0
        private set
    @SerializedName(value = "vouchers")
    var vouchers: List<MissionsVoucher>? = null
        private set
    /**
     * 任务奖励配置选项
     */
    @SerializedName(value = "reward_configs")
    var rewardConfigs: List<RewardConfig>? = null
        private set
    // 任务规则
    @SerializedName(value = "rule")
    private var rule: String? = null
    // 结束时间
    @SerializedName(value = "end_time")
    var endTime: Long = 0
        private set
    // 是否需要下载
    @SerializedName(value = "download")
    var download: Boolean = false
        private set
    // 是否为 SDK 游戏
    @SerializedName(value = "sdk_game")
    var sdkGame: Boolean = false
        private set
    // 是否已经打开游戏
    @SerializedName(value = "played")
    var played: Boolean = false
        private set
    // 游戏版本信息
    @SerializedName(value = "apk")
    var apk: Apk? = null
        private set

    /**
     * Builds the reward text from up to three parts: the current score, a next-day score only when
     * type is "sign", and the vouchers. It returns an empty builder when score is 0, type is not
     * "sign" and there are no vouchers.
     */
    fun describeRewards(): StringBuilder {
        val builder = StringBuilder()
        // With the platform switch on, the score is divided by 100, so a score of 150 passes 1.5
        // to formatDecimal2 before the platform-currency suffix. With the switch off, the raw 150
        // is shown with the points suffix.
        if (score > 0) {
            builder.append("+")
            if (PlatformScoreManager.isPlatformScoreEnabled()) {
                builder.append(StringUtils.formatDecimal2(score / 100f))
                builder.append("平台币")
            } else {
                builder.append(score)
                builder.append("积分")
            }
        }
        // The next-day part is appended even when tomorrowScore is 0, and it starts with a space,
        // so when score is 0 the result begins with that space.
        if (type == "sign") {
            builder.append(" 明日+")
            if (PlatformScoreManager.isPlatformScoreEnabled()) {
                builder.append(StringUtils.formatDecimal2(tomorrowScore / 100f))
                builder.append("平台币")
            } else {
                builder.append(tomorrowScore)
                builder.append("积分")
            }
        }

        vouchers?.let {
            if (it.isNotEmpty()) {
                // A comma separates the vouchers from earlier text only when something was already
                // appended.
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }

                // A single voucher is described by its own threshold. usageMoney 0 with
                // discountMoney 5 gives "无门槛5元代金券", while 100 and 10 give "满100减10代金券".
                if (it.size == 1) {
                    val usageMoney: Int = it[0].usageMoney
                    val discountMoney: Int = it[0].discountMoney

                    if (usageMoney == 0) {
                        builder.append("无门槛").append(discountMoney).append("元代金券")
                    } else {
                        builder.append("满").append(usageMoney).append("减").append(discountMoney).append("代金券")
                    }
                } else {
                    // Two or more vouchers are summed by discountMoney alone, so discounts of 5
                    // and 10 give "价值15元代金券" whatever their thresholds.
                    val value = it.fold(0) { acc, voucher -> acc + voucher.discountMoney }
                    builder.append("价值").append(value).append("元代金券")
                }
            }
        }

        return builder
    }

    /**
     * Compares all twenty fields, including private ones such as score and rule, and relies on
     * Apk.equals for apk.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Missions) return false

        if (id != other.id) return false
        if (target != other.target) return false
        if (type != other.type) return false
        if (kind != other.kind) return false
        if (name != other.name) return false
        if (score != other.score) return false
        if (experience != other.experience) return false
        if (status != other.status) return false
        if (icon != other.icon) return false
        if (tomorrowScore != other.tomorrowScore) return false
        if (total != other.total) return false
        if (process != other.process) return false
        if (vouchers != other.vouchers) return false
        if (rewardConfigs != other.rewardConfigs) return false
        if (rule != other.rule) return false
        if (endTime != other.endTime) return false
        if (download != other.download) return false
        if (sdkGame != other.sdkGame) return false
        if (played != other.played) return false
        if (apk != other.apk) return false

        return true
    }

    /**
     * Nullable fields hash to 0 when null and each Boolean adds 1 or 0, covering the same fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + score
        result = 31 * result + experience
        result = 31 * result + status.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + tomorrowScore
        result = 31 * result + total
        result = 31 * result + process
        result = 31 * result + vouchers.hashCode()
        result = 31 * result + rewardConfigs.hashCode()
        result = 31 * result + rule.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + (if (download) 1 else 0)
        result = 31 * result + (if (sdkGame) 1 else 0)
        result = 31 * result + (if (played) 1 else 0)
        result = 31 * result + apk.hashCode()
        return result
    }

    override fun toString(): String {
        return "Missions(id=$id, target=$target, type=$type, kind=$kind, name=$name, score=$score, " +
                "experience=$experience, status=$status, icon=$icon, tomorrowScore=$tomorrowScore, " +
                "total=$total, process=$process, vouchers=$vouchers, rewardConfigs=$rewardConfigs, " +
                "rule=$rule, endTime=$endTime, download=$download, sdkGame=$sdkGame, " +
                "played=$played, apk=$apk)"
    }
}
