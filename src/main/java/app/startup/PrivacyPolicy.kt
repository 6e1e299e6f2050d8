/*
 * Holds device identifiers, which start empty and can be changed. It also holds policy URLs, read
 * from string resources when the object is first accessed. @JvmField exposes these as plain fields
 * to Java.
 */
package app.startup

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App

object PrivacyPolicy {
    var deviceOaid = ""

    var deviceAndroidId = ""

    @JvmField
    val privacyUrl: String = App.app.getString(R.string.privacy_url)

    @JvmField
    val userAgreementUrl: String = App.app.getString(R.string.user_agreement_url)

    @JvmField
    val sdkListUrl: String = App.app.getString(R.string.sdk_list_url)

    @JvmField
    val permissionUrl: String = App.app.getString(R.string.permission_url)
}
