/*
 * Backs the daily check-in screen. Each request method calls one ApiService endpoint on the io
 * scheduler, switches back to the main thread and writes the result into a LiveData field the
 * screen observes. All subscriptions go into the base class's disposables, so they share its
 * lifetime. Failures are split three ways: errorCode/errorMessage for the sign-in list,
 * rewardErrorCode/rewardMessage for reward claims, and multipleRun for the device check.
 * loadMissionDetail, loadCalendar and loadSignInDesc override only onSuccess.
 */
package com.gh.zqzs.view.me.signin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.Calendar
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.SignIn
import com.gh.zqzs.data.SignInMissionDetail
import com.gh.zqzs.data.SignInMissionReward
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class SignInViewModel(application: Application,
                      appExecutor: AppExecutor,
                      apiService: ApiService) :
        NetworkViewModel(application, appExecutor, apiService) {

    val signInList = MutableLiveData<List<SignIn>>()
    val errorMessage = MutableLiveData<String>()
    val calendar = MutableLiveData<List<Calendar>>()
    val missionDetail = MutableLiveData<SignInMissionDetail>()
    val missionReward = MutableLiveData<SignInMissionReward>()
    val signInDesc = MutableLiveData<String>()
    val rewardMessage = MutableLiveData<String>()
    val multipleRun = MutableLiveData<Boolean>()
    /**
     * Written only by loadSignIn's error path, before errorMessage, so an observer of both sees
     * the code first.
     */
    val errorCode = MutableLiveData<Int>()
    val rewardErrorCode = MutableLiveData<Int>()

    // The check-in screen reads these under its own names.
    fun signInRewardsLiveData() = signInList
    fun errorCodeLiveData() = errorCode
    fun signInDaysLiveData() = calendar
    fun missionDetailLiveData() = missionDetail
    fun rewardResultLiveData() = missionReward
    fun topHintLiveData() = signInDesc
    fun rewardErrorCodeLiveData() = rewardErrorCode
    fun deviceCheckLiveData() = multipleRun
    fun signIn() = loadSignIn()
    fun checkDevice() = checkMultipleRun()
    fun reportDevice(rule: String) = reportRiskLog(rule)
    fun receiveReward(kind: String) = claimReward(kind)
    fun loadSignInDays() = loadCalendar()
    fun loadTopHint() = loadSignInDesc()

    /**
     * Returns the base class's disposables on each read, so every subscription here lands in that
     * one container.
     */
    val compositeDisposable: CompositeDisposable
        get() = disposables


    /**
     * Subscribes at construction, so every login-success event on the bus reloads the sign-in list
     * for as long as the subscription is held.
     */
    init {
        compositeDisposable.add(RxBus.instance.observe(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                .subscribe {
                    loadSignIn()
                })
    }

    fun loadSignIn() {
        // When offline, it publishes "no_network" and sends no request, and errorCode keeps its
        // previous value.
        if (!isNetworkConnected()) {
            errorMessage.value = "no_network"
            return
        }

        compositeDisposable.add(apiService.signIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<List<SignIn>>() {
                    override fun onError(error: NetworkError) {
                        errorCode.value = error.code
                        // The text check runs before the code check, so an error with this msg and
                        // code 400143 yields "BAD REFRESH_TOKEN".
                        if (error.msg == "parse token api return 401") {
                            errorMessage.value = "BAD REFRESH_TOKEN"
                        } else if (error.code == 400143) {
                            errorMessage.value = "Need to Bind Mobile"
                        } else {
                            // This uses the error's message property, not the msg field compared
                            // above.
                            errorMessage.value = error.message
                        }
                    }


                    override fun onSuccess(data: List<SignIn>) {
                        signInList.value = data
                    }
                }))
    }

    fun checkMultipleRun() {
        if (!isNetworkConnected()) {
            errorMessage.value = "no_network"
            return
        }
        // The response body is ignored; only whether the call succeeds matters.
        compositeDisposable.add(apiService.checkIsMultipleRun()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        multipleRun.value = false

                    }
                    override fun onError(error: NetworkError) {
                        // Any failure, a network one included, sets multipleRun to true before
                        // Response's own error handling runs.
                        multipleRun.value = true
                        super.onError(error)
                    }
                }))
    }

    fun loadMissionDetail() {
        compositeDisposable.add(apiService.getSignMissionDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<SignInMissionDetail>() {
                    override fun onSuccess(data: SignInMissionDetail) {
                        missionDetail.value = data
                    }
                }))
    }

    fun loadCalendar() {
        compositeDisposable.add(apiService.getSignInCalendar()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<List<Calendar>>() {
                    override fun onSuccess(data: List<Calendar>) {
                        calendar.value = data
                    }
                }))
    }

    fun claimReward(kind: String) {
        // JSONObject escapes kind, so kind "week" becomes the body {"kind":"week"}.
        val body = JSONObject().put("kind", kind).toString()
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)
        compositeDisposable.add(apiService.getKeepSignInReward(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<SignInMissionReward>() {
                    override fun onSuccess(data: SignInMissionReward) {
                        missionReward.value = data
                    }

                    override fun onError(error: NetworkError) {
                        // The code is published for every failure, before any branch picks a
                        // message.
                        rewardErrorCode.value = error.code
                        // The first case compares message text and the other two compare codes.
                        // Only errors that match none of them reach Response's default handling.
                        if (error.message == "Device Have Been Receive Prize") {
                            rewardMessage.value = "Device Have Been Receive Prize"
                        } else if (error.code == 400145) {
                            rewardMessage.value = "Function Update"
                        } else if (error.code == 400144) {
                            rewardMessage.value = "Need Bind Mobile"
                        } else{
                            super.onError(error)
                        }

                    }

                }))
    }

    fun loadSignInDesc() {
        compositeDisposable.add(apiService.getSignInDesc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // getString throws JSONException when "desc" is missing, rather than
                        // yielding an empty hint.
                        signInDesc.value = JSONObject(data.string()).getString("desc")
                    }

                })
        )
    }

    fun reportRiskLog(rule: String) {
        val map = mutableMapOf("type" to "account", "rule" to rule)
        // The cast selects JSONObject's Map constructor, so rule "r1" gives a body with
        // "type":"account" and "rule":"r1".
        val body = JSONObject(map as Map<*, *>).toString().run {
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), this)

        }
        compositeDisposable.add(apiService.postRiskLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, {}))
    }
}
