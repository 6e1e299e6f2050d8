/*
 * Runs startup reporting. onAppStart schedules a startup-info request one second later, and
 * uploads launch metadata twice: once immediately and again when ValueLoader finishes loading. If
 * the startup request's META header had no OAID, the request is repeated once, first obtaining a
 * channel token through DeviceIdManager if App.channelName is empty. Response bodies and errors of
 * the uploads are ignored.
 */
package com.gh.zqzs.common.util

import android.annotation.SuppressLint
import android.util.Base64
import com.gh.zqzs.App
import io.reactivex.schedulers.Schedulers
import loader.ValueLoader
import app.api.ApiManager
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import java.util.HashMap

object MonitorInit {

    @SuppressLint("CheckResult")
    private fun scheduleDelayedRefresh(delayRetry: Boolean) {
        App.instance.sessionStore.handler.postDelayed({
            ApiManager.instance.sdkService
                    .getStartupInfo()
                    .enqueue(StartupRefreshCallback(delayRetry))
        }, (1 * 1000).toLong())
    }

    class StartupRefreshCallback(private val delayRetry: Boolean) : retrofit2.Callback<ResponseBody> {
        override fun onResponse(call: retrofit2.Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
            // 是否上传了OAID
            val oaid = hasOaidFromRequest(response)
            // Retries always pass delayRetry=false, so the startup request is sent at most twice.
            if (oaid || !delayRetry) {
                return
            }

            if (App.channelName.isNotEmpty()) {
                retryFetch()
            } else {
                DeviceIdManager.getOpenId(App.instance, TokenCallback())
            }
        }

        override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {

        }

        companion object {
            /**
             * 重新刷新
             */
            private fun retryFetch() {
                scheduleDelayedRefresh(false)
            }
        }

        class TokenCallback : com.zx.sdk.api.Callback {
            override fun onSuccess(token: String?) {
                // A null token is stored as an empty string, and the retry still happens.
                App.channelName = token ?: ""
                retryFetch()
            }

            override fun onFailed(code: Int, msg: String?) {

            }
        }
    }

    @SuppressLint("CheckResult")
    private fun uploadLaunchMeta() {
        val map = HashMap<String, String>()
        // The flag defaults to true when the preference was never written, so the body is
        // {"is_first_launch":"true"} on a fresh install.
        map["is_first_launch"] = SharedPrefsUtils.getBooleanWithDefault("zqzs_first_launch", true).toString()
        val requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
        val appService = ApiManager.instance.appService
        appService.uploadMeta(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {

                })

    }


    @SuppressLint("CheckResult")
    fun loadUserProfile() {
        ApiManager.instance
                .sdkService
                .getUserProfile()
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {

                })
    }

    /**
     * 应用启动
     */
    fun onAppStart() {
        scheduleDelayedRefresh(true)
        uploadLaunchMeta()
        ValueLoader.get(App.instance).load { uploadLaunchMeta() }
    }

    /**
     * Reads the request that reached the network, base64-decodes its META header and parses it as
     * JSON. It also returns true when there was no network response or when anything throws. A
     * missing "oaid" key makes getString throw, so every failure stops the retry.
     */
    private fun hasOaidFromRequest(response: retrofit2.Response<ResponseBody>): Boolean {
        try {
            val request = response.raw().networkResponse()?.request()
            if (request != null) {
                val decodedBytes = Base64.decode(request.headers()["META"], Base64.DEFAULT)
                val decodedMeta = String(decodedBytes, Charsets.UTF_8)
                val json = JSONObject(decodedMeta)
                val oaid = json.getString("oaid")
                return !oaid.isNullOrEmpty()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return true
    }
}
