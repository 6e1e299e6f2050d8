package com.gh.zqzs.common.util

import android.content.Context
import app.startup.PrivacyPolicy
import com.zx.sdk.api.Callback
import com.zx.sdk.api.ZXID
import com.zx.sdk.api.ZXIDListener
import com.zx.sdk.api.ZXManager
import privacy.DeviceIdProvider

/**
 * Reads the device ids once the privacy policy is accepted, for the reports that carry them.
 */
object DeviceIdManager {

    @JvmStatic
    fun fetchDeviceIds(context: Context) {
        PrivacyPolicy.deviceAndroidId = DeviceIdProvider.getAndroidId()
        PrivacyPolicy.deviceOaid = DeviceIdProvider.getOaid()
    }

    /** The device's open id from the ZX id service, handed to [callback]. */
    @JvmStatic
    fun getOpenId(context: Context, callback: Callback) {
        ZXManager.getZXID(object : ZXIDListener {
            override fun onSuccess(zxid: ZXID?) {
                callback.onSuccess(zxid?.value)
            }

            override fun onFailed(code: Int, msg: String?) {
                callback.onFailed(code, msg)
            }
        })
    }
}
