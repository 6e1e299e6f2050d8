/*
 * Drives the password login and the two-step mobile verification, and reports each result through
 * LiveData that the screen observes. sendCode must succeed first, because it stores the service
 * token that verifyCode later sends with the mobile number and code. Every request runs on the IO
 * scheduler, delivers its result on the main thread and is added to compositeDisposable from
 * BaseViewModel.
 */
package app.ui.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.error.handleError
import app.error.showErrorToast
import app.error.toErrorInfo
import app.model2.NetworkError
import app.base.BaseViewModel
import com.gh.zqzs.common.util.JsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set to true when checkPassword succeeds and to false on any error reported through
     * ApiCallback.onError.
     */
    val loginSuccess = MutableLiveData<Boolean>()
    val codeSent = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()

    /**
     * Stays empty until sendCode succeeds, and verifyCode sends whatever value it holds, so
     * calling verifyCode first sends an empty token.
     */
    var serviceToken = ""

    fun loginWithPassword(password: String) {
        // The map holds only the password key, so the JSON body carries no username.
        val body = mutableMapOf<String, String>()
        body["password"] = password
        val jsonString = JsonUtils.toJson(body)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        compositeDisposable.add(ApiManager.sdkService.checkPassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        loginSuccess.value = false
                    }

                    override fun onSuccess(data: ResponseBody) {
                        loginSuccess.value = true
                    }
                })
        )
    }

    fun verifyCode(mobile: String, code: String) {
        val map = HashMap<String, String>()
        map["service_token"] = serviceToken
        map["code"] = code
        map["mobile"] = mobile
        val jsonString = JsonUtils.toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), jsonString)
        // Uses the same endpoint as sendCode, called with 2 instead of 1, and carries the token
        // saved by that earlier call.
        compositeDisposable.add(ApiManager.sdkService.modifyPasswordByMobile(2, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    toastMessage.value = serviceToken
                }, { throwable ->
                    val errorInfo = throwable.toErrorInfo()
                    showErrorToast(errorInfo)
                    // postValue delivers asynchronously, unlike the direct value assignments in
                    // the rest of this class.
                    codeSent.postValue(false)
                    // Only this error code also pushes its code as text to toastMessage, in
                    // addition to the general error toast.
                    if(errorInfo.errorCode == 4000377) {
                        toastMessage.value = "4000377"
                    }
                })
        )
    }

    /**
     *  获取验证码，成功后保存返回的 service_token
     */
    fun sendCode(mobile: String) {
        // Without a connection the method returns silently, so codeSent is not updated and
        // observers see no result.
        if (!isNetworkConnected()) return
        val map = HashMap<String, String>()
        map["mobile"] = mobile
        val jsonString = JsonUtils.toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), jsonString)
        compositeDisposable.add(ApiManager.sdkService.modifyPasswordByMobile(1, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The success value is the token itself, and it is kept for verifyCode.
                    serviceToken = it
                    codeSent.value = true
                }, {
                    it.handleError()
                    codeSent.value = false
                })
        )
    }

}
