package com.gh.zqzs.view.login.fast

import android.app.Activity
import oneclicklogin.OneClickLogin

/**
 * Readies the carrier's number-auth login for the one-click loading page: the login goes through
 * OneClickLogin, which opens the carrier's page when the environment supports it. When it does
 * not, the loading page has nothing to wait for and closes.
 */
object AuthSdkHelper {

    fun init(activity: Activity) {
        OneClickLogin.login(activity)
        if (OneClickLogin.loginLiveData.value != true) {
            activity.finish()
        }
    }
}
