/*
 * Hands out device identifiers, but only after the privacy policy counts as accepted; before that,
 * the getters log a message and return "". The consent flag and the Android ID are cached in
 * memory, and both are backed by SpUtils preferences. IMEI, MAC (through getMac) and OAID always
 * return "". The short-named functions forward to these getters, and initDeviceId reads them once.
 */
package privacy

import android.provider.Settings
import app.device.GidManager
import com.gh.zqzs.App
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.SpUtils

object DeviceIdProvider {
    /**
     * Null means not yet looked up in this process; "" means a lookup failed, and that result is
     * then reused for the rest of the process.
     */
    private var androidId: String? = null
    private var isAcceptPrivacyPolicy = false // 标记是否同意隐私政策


    @Synchronized
    fun getImei(): String {
        return ""
    }

    @Synchronized
    fun getMac(): String {
        return ""
    }

    @Synchronized
    fun getAndroidId(): String {
        // Checked before any cache, so nothing is returned before consent, even a cached value.
        if (!isPrivacyAccepted()) {
            ResourceUtils.logMessage("不要未同意隐私政策之前获取AndroidId")
            return ""
        }
        if (androidId != null) {
            return androidId!!
        }
        // An empty stored value is ignored, so a failure saved by an earlier process leads to a
        // fresh read from Settings.
        val spAndroidId = SpUtils.getString2("android_id")
        if (!spAndroidId.isNullOrEmpty()) {
            androidId = spAndroidId
            return androidId!!
        }
        // A null from Settings makes the !! throw inside the try, so it ends in the catch path and
        // "" is stored.
        return try {
            androidId = Settings.Secure.getString(App.app.contentResolver, Settings.Secure.ANDROID_ID)
            SpUtils.putString2("android_id", androidId!!)
            androidId!!
        } catch (e: Exception) {
            e.printStackTrace()
            androidId = ""
            SpUtils.putString2("android_id", "")
            ""
        }
    }

    fun getOaid(): String {
        return ""
    }

    /**
     * 是否同意隐私协议
     */
    fun isPrivacyAccepted(): Boolean {
        // Once true, it is never read from preferences again. It counts as accepted if the accept
        // flag was saved, or if the first-launch flag is stored as false.
        if (!isAcceptPrivacyPolicy) {
            isAcceptPrivacyPolicy = SpUtils.getBooleanWithDefault("sp_key_accept_privacy", false) || !SpUtils.getBooleanWithDefault("sp_key_first_launcher", true)
        }
        return isAcceptPrivacyPolicy
    }

    /**
     * Only the memory flag changes. After setting false, the next isPrivacyAccepted reads the
     * preferences again.
     */
    fun setPrivacyAccepted(privacyAccepted: Boolean) {
        isAcceptPrivacyPolicy = privacyAccepted
    }

    /**
     * 同意隐私政策
     */
    fun acceptPrivacy() {
        // Also saved to preferences, so the acceptance holds in later processes.
        isAcceptPrivacyPolicy = true
        SpUtils.putBoolean2("sp_key_accept_privacy",true)
    }

    fun getGid2(): String {
        if (!isPrivacyAccepted()) {
            ResourceUtils.logMessage("未同意隐私正常之前,尽量不要获取Gid")
            return ""
        }
        // isAcceptPrivacyPolicy is always true here because of the check above.
        return GidManager.getInstance(App.app).getGid(isAcceptPrivacyPolicy)
    }

    /** The ids under the names the reports read them by. */
    fun getGid(): String = getGid2()

    fun gid(): String = getGid2()

    fun imei(): String = getImei()

    fun androidId(): String = getAndroidId()

    fun getDeviceId(): String = getAndroidId()

    /**
     * Goes to NetworkUtils rather than getMac, which always returns "".
     */
    fun mac(): String = if (isPrivacyAccepted()) NetworkUtils.getMacAddress() else ""

    /** Reads the ids once the privacy policy is accepted, so later reads come from the cache. */
    fun initDeviceId() {
        getAndroidId()
        getGid2()
    }
}
