/*
 * Runs the phone-binding and account-recovery requests and publishes each outcome through LiveData
 * for the screen to observe. Binding takes two steps. requestSmsCode calls bindMobile step 1 and
 * gets back a service token. The caller must then pass that token to bindPhone, which calls step 2
 * with the user's code. Both steps report through bindResult as a status number plus text. submit
 * reports through recoveryResult as loading, then success or error, and logs the result to
 * analytics. Each subscription is handed either to getCompositeDisposable() or to autoDispose().
 */
package app.account

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.SensorsAnalytics
import app.api.ApiCallback
import app.api.ApiManager
import app.base.BaseViewModel
import app.model2.GameIcon
import app.model2.NetworkError
import app.resource.Resource
import com.gh.zqzs.common.util.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class AccountBindViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The first value is a status code used in this class: 4 means the SMS was resent, 6 means a
     * token arrived (the second value is the token), 7 means the phone was bound, and 10 means a
     * failure (the second value is the error code as text).
     */
    val bindResult = MutableLiveData<Pair<Int, String>>()
    val recoveryResult = MutableLiveData<Resource<String>>()
    val tipsResult = MutableLiveData<List<GameIcon>>()


    fun requestSmsCode(phoneNumber: String) {
        // JSONObject.quote escapes the input and adds the quotes, so 12345 is sent as
        // {"mobile":"12345"} and a quote inside the input cannot break the JSON.
        val json = "{\"mobile\":${JSONObject.quote(phoneNumber)}}"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // Uses step 1 of bindMobile; bindPhone uses step 2 with the token this call returns.
        getCompositeDisposable().add(ApiManager.sdkService
                .bindMobile(1, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // string() consumes the body, and getString throws JSONException if
                        // service_token is missing or null.
                        val serviceToken = JSONObject(data.string()).getString("service_token")
                        // The token goes out with status 6; observers must keep it and hand it to
                        // bindPhone.
                        bindResult.postValue(Pair(6, serviceToken))
                    }

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        // Both binding steps map any failure to status 10, carrying the numeric
                        // error code as a string.
                        bindResult.postValue(Pair(10, error.code.toString()))
                    }
                }))
    }

    /**
     * serviceToken must be the value posted with status 6 by requestSmsCode.
     */
    fun bindPhone(serviceToken: String, code: String) {
        // The code is quoted as a string, so leading zeros and any other input stay valid JSON.
        val json = "{\"service_token\":${JSONObject.quote(serviceToken)},\"code\":${JSONObject.quote(code)}}"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        getCompositeDisposable().add(ApiManager.sdkService
                .bindMobile(2, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // The response body is not read; any success posts the fixed message with
                        // status 7.
                        bindResult.postValue(Pair(7, "绑定成功"))
                    }

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        bindResult.postValue(Pair(10, error.code.toString()))
                    }
                }))
    }

    /**
     * Takes no phone number and calls sendRecycleCode on appService. With no onError override
     * here, bindResult is not updated when it fails.
     */
    fun resendSmsCode() {
        getCompositeDisposable().add(ApiManager.appService
                .sendRecycleCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        bindResult.postValue(Pair(4, "短信验证码已发送"))
                    }
                }))
    }

    fun loadTipsData() {
        // Unlike the binding calls, this one is released through autoDispose() instead of the
        // composite disposable. tipsResult is only set on success.
        ApiManager.appService
                .getNoScorePayLoginGames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<List<GameIcon>>() {
                    override fun onSuccess(data: List<GameIcon>) {
                        tipsResult.postValue(data)
                    }
                })
                .autoDispose()
    }

    fun submit(game_id: String, sub_user_id: String, sub_user_number: String, code: String, sub_user_type: String) {
        // Set synchronously with value, so submit must be called on the main thread; observers see
        // loading before the request starts.
        recoveryResult.value = Resource.loading()
        val map = HashMap<String, Any?>()
        map["game_id"] = game_id
        map["sub_user_id"] = sub_user_id
        map["sub_user_number"] = sub_user_number
        // role_server is always sent as an empty string.
        map["role_server"] = ""
        map["code"] = code
        map["sub_user_type"] = sub_user_type
        val string = JsonUtils.toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string)
        ApiManager.appService
                .recycleAccounts(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        SensorsAnalytics.trackEvent("recovery_accountpage_secondconfirm_click", mapOf("recovery_results_type" to "成功"))
                        // setValue is allowed here because observeOn moved the callback to the
                        // main thread.
                        recoveryResult.setValue(Resource.success(""))
                    }

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        SensorsAnalytics.trackEvent("recovery_accountpage_secondconfirm_click", mapOf("recovery_results_type" to "失败"))
                        // The error state carries the NetworkError itself, and the failure event
                        // has already been tracked above.
                        recoveryResult.value = Resource.error(error)
                    }
                })
                .autoDispose()
    }
}
