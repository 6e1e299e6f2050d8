/*
 * Holds one update rule read from JSON and decides whether the upgrade prompt should appear, using
 * a per-app key in shared preferences. getUpgradeKey builds that key from the new app's id or URL.
 * recordUpgradeTime stores the value DateUtils.getDayStart gives for the current time under that
 * key, and shouldShowUpgrade compares against the stored value according to popupFrequency.
 * recordUpgradeTime must be called after a prompt is shown, or the once-a-day and one-time modes
 * never stop it.
 */
package app.model2

import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.Md5Utils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.google.gson.annotations.SerializedName

class UpdateRule {
    @SerializedName("_id")
    private var ruleId: String? = null

    @SerializedName("new_version")
    private var newVersion: String? = null

    @SerializedName("package_name")
    var packageName: String? = null
        private set

    @SerializedName("channel")
    private var channel: String? = null

    @SerializedName("introduction")
    var introduction: String? = null
        private set

    @SerializedName("popup_frequency")
    var popupFrequency: String? = null
        private set

    @SerializedName("force_attribute")
    var forceAttribute: String? = null
        private set

    @SerializedName("new_app")
    var newApp: NewApp = NewApp()
        private set

    private var upgradeKeyCache: String? = null

    /**
     * Uses newApp.id when it is not blank, giving for example "upgrade_abc". Otherwise it uses
     * Md5Utils.md5OfString on newApp.url, cached on the first call and recomputed later only while
     * the cache is still null or empty.
     */
    fun getUpgradeKey(): String {
        if (upgradeKeyCache.isNullOrEmpty()) {
            // 新应用没有 id 时以下载地址的 MD5 作为键
            upgradeKeyCache = Md5Utils.md5OfString(newApp!!.url) ?: ""
        }
        val id = newApp!!.id
        return "upgrade_${(if (id.isBlank()) {
            upgradeKeyCache
        } else {
            id
        })}"
    }

    fun recordUpgradeTime() {
        val time = DateUtils.getDayStart(System.currentTimeMillis()).toString()
        SharedPrefsUtils.putString2(getUpgradeKey(), time)
    }

    fun shouldShowUpgrade(): Boolean {
        val keyUpgradeTime = SharedPrefsUtils.getString2(getUpgradeKey())
        val currentDayStart: Long = DateUtils.getDayStart(System.currentTimeMillis())
        // "to_setting_update" and "each_time" always show. "once_a_day" shows unless the stored
        // string equals the current day-start value, so a record made earlier the same day hides
        // it. "one" shows only while getString2 returns an empty string. A null or unknown
        // frequency never shows.
        return when (this.popupFrequency) {
            "to_setting_update", "each_time" -> true
            "once_a_day" -> {
                keyUpgradeTime != currentDayStart.toString()
            }
            "one" -> keyUpgradeTime.isEmpty()
            else -> false
        }
    }

    /**
     * A URL made only of whitespace counts as no new app.
     */
    fun isNewAppAvailable(): Boolean {
        return newApp!!.url.isNotBlank()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateRule) return false

        if (ruleId != other.ruleId) return false
        if (newVersion != other.newVersion) return false
        if (packageName != other.packageName) return false
        if (channel != other.channel) return false
        if (introduction != other.introduction) return false
        if (popupFrequency != other.popupFrequency) return false
        if (forceAttribute != other.forceAttribute) return false
        if (newApp != other.newApp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ruleId.hashCode()
        result = 31 * result + newVersion.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + introduction.hashCode()
        result = 31 * result + popupFrequency.hashCode()
        result = 31 * result + forceAttribute.hashCode()
        result = 31 * result + newApp.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateRule(id=$ruleId, newVersion=$newVersion, packageName=$packageName, channel=$channel, " +
                "introduction=$introduction, popupFrequency=$popupFrequency, forceAttribute=$forceAttribute, newApp=$newApp)"
    }
}
