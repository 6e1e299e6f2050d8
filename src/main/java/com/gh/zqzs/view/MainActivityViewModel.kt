/*
 * Drives the main screen's background network calls: each request runs on the io scheduler, and
 * its Disposable goes into the inherited disposables collection so that it is tied to this view
 * model's lifetime. The novice-gift check and the sign-in check both write stateLiveData with 1, 2
 * or 3, and they share rewardDialogShown: once the gift check has produced 3, a later checkSignIn
 * also produces 3. A login-success event on RxBus runs the gift check again. The other calls only
 * report to the server or store a setting, and their results never reach stateLiveData.
 */
package com.gh.zqzs.view

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.App
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.TodaySignUp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class MainActivityViewModel(application: Application,
                            apiService: ApiService,
                            appExecutor: AppExecutor)
    : NetworkViewModel(application, appExecutor, apiService) {

    val service: ApiService = apiService
    /**
     * Only checkNoviceGiftPacket sets this, in its else branch, and nothing here resets it.
     * checkSignIn reads it to force state 3.
     */
    var rewardDialogShown = false

    /**
     * Because this subscribes at construction, every ACTION_LOGIN_SUCCESS posted while the view
     * model is alive starts a fresh gift check.
     */
    init {
        disposables.add(RxBus.instance.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                .subscribe {
                    checkNoviceGiftPacket()
                })
    }

    /**
     * Two async calls write this and can finish in either order, so whichever arrives last sets
     * the value.
     */
    val stateLiveData = MutableLiveData<Int>()

    fun checkNoviceGiftPacket() {
        disposables.add(apiService.getDeviceIsRewardNoviceGiftPacket()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // getString throws if either key is missing, and that throw goes to the empty
                    // error Consumer, so no state is set in that case.
                    val jsonObject = JSONObject(it.string())
                    // Example: status "on" with device_sign_status "off" gives 1. Status "on" with
                    // device_sign_status "on", or any other status, gives 3 and also sets
                    // rewardDialogShown.
                    if (jsonObject.getString("status") == "on" &&
                            jsonObject.getString("device_sign_status") == "off") {
                        stateLiveData.value = 1
                    } else {
                        rewardDialogShown = true
                        stateLiveData.value = 3
                    }
                }, Consumer { }))
    }

    /**
     * Sends the channel as a JSON body such as {"channel":"<App.channel>"}. There is no observeOn,
     * so the handler runs on an io thread, where it only writes a preference.
     */
    fun loadGameSettings() {
        val jsonObject = HashMap<String, String>()
        jsonObject["channel"] = App.channel
        val body = RequestBody.create(MediaType.parse("application/json"),
                JSONObject(jsonObject).toString())
        disposables.add(apiService.getGameSettings(body)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : JSONObjectResponse() {
                    override fun handleJson(data: JSONObject) {
                        // optBoolean stores false when minor_protect is absent or cannot be read
                        // as a boolean.
                        SPUtils.putBoolean2("sp_key_minor_protect_switch",
                                data.optBoolean("minor_protect"))
                    }
                }))
    }

    fun checkSignIn() {
        disposables.add(apiService.getIsSignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<TodaySignUp>() {
                    override fun onSuccess(data: TodaySignUp) {
                        // Example: status false with rewardDialogShown false gives 2. If either is
                        // true the result is 3.
                        if (data.status || rewardDialogShown) {
                            stateLiveData.value = 3
                        } else {
                            stateLiveData.value = 2
                        }
                    }
                }))
    }

    /**
     * Both the result and any error are ignored; nothing here depends on the outcome.
     */
    fun logout() {
        disposables.add(apiService.loginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {}, Consumer {}))

    }

    /**
     * Reports an "active" behavior. The outcome only goes to the debug log.
     */
    fun postFirstLaunch() {
        disposables.add(apiService.postBehavior("active")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        LogUtils.logDebug("上传第一次启动失败 $error")
                    }

                    override fun onSuccess(data: ResponseBody) {
                        LogUtils.logDebug("上传第一次启动成功")
                    }
                }))
    }

    fun recordAppOpen() {
        // onSuccess is empty, so this request is made only for its effect on the server.
        disposables.add(apiService.recordAppOpen()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                    }
                }))
    }

    fun startRecord(isFirstLaunch: Boolean) {
        val body = HashMap<String, String>()
        // The flag is sent as a string, so true becomes {"is_first_launch":"true"}.
        body["is_first_launch"] = isFirstLaunch.toString()
        val requestBody = RequestBody.create(MediaType.parse("application/json"),
                JSONObject(body).toString())
        disposables.add(apiService.record(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                    }
                }))
    }
}
