/*
 * Runs the SMS-code, password and refresh-token logins and publishes the outcome through
 * loginResult. Each public entry point builds a JSON body and passes the request's Single to
 * performLogin. On the IO thread, performLogin stores the login through UserManager, fetches the
 * user info and pairs it with the login. The main thread then handles the result. Success
 * completes the login in UserManager and posts success. Failure first tries the recall dialog with
 * a retry; otherwise it shows a toast or the default error handling and posts an error.
 */
package app.login

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.cache.CacheManager
import app.base.BaseViewModel
import app.dialog2.DeleteAccountDialog
import com.gh.zqzs.data.Login
import app.model2.NetworkError
import app.model2.UserInfo
import app.resource.Resource
import app.account3.UserManager
import com.gh.zqzs.App
import com.gh.zqzs.common.util.LoginUtils
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ToastUtils
import org.json.JSONException
import io.reactivex.Single

class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Nothing is posted when the recall dialog takes over a failure, so observers see no error in
     * that case.
     */
    val loginResult = MutableLiveData<Resource<Login>>()

    /**
     * setLoginInfo is called inside flatMap before fetchUserInfo. A failure in the login request
     * or in the user-info fetch ends in onError. The subscription is added to compositeDisposable.
     */
    private fun performLogin(single: Single<Login>, method: AuthConstants, pageType: LoginPageType) {
        compositeDisposable.add(
                single
                        .subscribeOn(Schedulers.io())
                        .flatMap { user ->
                            UserManager.setLoginInfo(user, method)
                            UserManager.fetchUserInfo()
                                    .map { user to it }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : ApiCallback<Pair<Login, UserInfo>>() {
                            override fun onSuccess(data: Pair<Login, UserInfo>) {
                                UserManager.onLoginSuccess(data.first, data.second, method, pageType)
                                loginResult.postValue(Resource.success(data.first))
                            }

                            @Throws(JSONException::class)
                            override fun onError(error: NetworkError) {
                                // Retry hands the same Single back to performLogin, subscribing to
                                // it again with the same method and page type.
                                val retry = {
                                    performLogin(single, method, pageType)
                                }

                                // 尝试显示账户回流弹窗
                                val isSuccess = DeleteAccountDialog.showRecallDialog(CacheManager.activityStack().topActivity(), error, retry)
                                if (!isSuccess) {
                                    // A 504 shows a fixed network-error toast instead of the
                                    // callback's default error handling.
                                    if (error.httpCode == 504) {
                                        ToastUtils.showShortToastAsync("网络异常，请重试")
                                    } else {
                                        super.onError(error)
                                    }
                                    loginResult.postValue(Resource.error(error))
                                }
                            }
                        }))
    }

    /**
     * Sends the phone, SMS code, service token and app channel, and records the login method as
     * PHONE.
     */
    fun loginByPhone(phone: String, code: String, serviceToken: String, pageType: LoginPageType) {
        val body = HashMap<String, String>()
        body["mobile"] = phone
        body["code"] = code
        body["service_token"] = serviceToken
        body["channel"] = App.getChannel()
        performLogin(ApiManager.instance.sdkService.loginBySms(
                "YOUR_APP_ID",
                ResourceUtils.mapToJsonRequestBody(body)),
                AuthConstants.PHONE,
                pageType

        )
    }

    fun loginByPassword(username: String, password: String, pageType: LoginPageType) {
        val body = HashMap<String, String>()
        body["username"] = username
        body["password"] = password

        // A username that matches PHONE_PATTERN is recorded as a PHONE login; any other username
        // is recorded as USERNAME.
        val method =
                if (LoginUtils.PHONE_PATTERN.matcher(username).matches()) {
                    AuthConstants.PHONE
                } else {
                    AuthConstants.USERNAME
                }
        performLogin(
                ApiManager.instance.sdkService.loginByAccount(ResourceUtils.mapToJsonRequestBody(body)),
                method,
                pageType
        )
    }

    /**
     * Logs in again with a stored refresh token. The action is fixed to "login" and the method is
     * recorded as TOKEN.
     */
    fun loginByRefreshToken(refreshToken: String, pageType: LoginPageType) {
        val body = HashMap<String, String>()
        body["refresh_token"] = refreshToken
        body["action"] = "login"

        performLogin(
                ApiManager.instance.sdkService.refreshLogin(
                        ResourceUtils.mapToJsonRequestBody(body)
                ),
                AuthConstants.TOKEN,
                pageType
        )
    }
}
