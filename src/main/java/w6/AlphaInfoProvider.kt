/*
 * Builds the read-only device and app information rows for the alpha-test list. Each call makes a
 * new list, reading Build fields, App state, device identifiers and the signed-in username at that
 * moment. Several values are literals in the source rather than read at runtime: the version name
 * and code, both endpoints, the flavor, the build timestamp and the commit hash.
 */
package w6

import android.os.Build
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.getAppString
import app.account3.UserManager
import privacy.DeviceIdProvider

internal object AlphaInfoProvider {

    /**
     * Rows come out in insertion order: a device header with its pairs, then an app header with
     * its pairs. The adapter calls this once, in its constructor, so values such as the username
     * are not refreshed while that adapter lives.
     */
    fun getInfoList(): List<AlphaEntity> {
        val list = ArrayList<AlphaEntity>()

        // Only section is set, so the adapter shows this row as a bold header rather than a
        // label–value line.
        list.add(AlphaEntity(section = getAppString(R.string.alpha_test_device)))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_device_manufacturer), Build.MANUFACTURER)))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_device_brand), Build.BRAND)))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_device_model), Build.MODEL)))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_device_release), Build.VERSION.RELEASE)))

        list.add(AlphaEntity(section = getAppString(R.string.alpha_test_app)))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_pkg_name), App.instance.packageName)))
        // These values are constants written here, not taken from the installed package.
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_version_name), "6.8.2")))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_version_code), "930")))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_app_api), "https://backend.example/v6d8/")))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_sdk_api), "https://gateway.example/v4d7/")))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_flavor), "publish")))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_channel), App.getChannel())))
        // A fixed epoch-millisecond value is formatted by DateUtils; it is not the current time.
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_time), DateUtils.formatDateMinute(1789460820639L))))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_oaid), App.oaid)))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_aaid), App.aaid)))
        // These identifier lookups run on every call, so the shown values are whatever
        // DeviceIdProvider returns at list-building time.
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_gid), DeviceIdProvider.getGid())))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_android_id), DeviceIdProvider.getAndroidId())))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_imei), DeviceIdProvider.getImei())))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_git_sha), "a88385eba")))
        list.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_username), UserManager.getUsername())))

        return list
    }
}
