/*
 * Resets or changes the user's password and then logs the user back in with the new password. Both
 * resetPasswordByToken and changePassword store the new password in a field before they send their
 * request. On success each one calls loginWithUsername, which reads that field together with the
 * current user's username. resetSuccess turns true only after that follow-up login saves the user.
 * A failed reset or change posts false, while a failed login instead clears the user and opens the
 * login screen.
 */
package app.ui.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.error.handleError
import app.login.AuthConstants
import app.model2.NetworkError
import com.beieryouxi.zqyxh.R
import app.base.BaseViewModel
import app.cache.CacheManager
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.mapToJsonRequestBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class PasswordViewModel(application: Application) : BaseViewModel(application) {

    val resetSuccess = MutableLiveData<Boolean>()

    /**
     * Shared by the two password calls and loginWithUsername, so whichever call ran last decides
     * which password the automatic login uses.
     */
    private var newPassword = ""

    /**
     * 重置密码
     */
    fun resetPasswordByToken(serviceToken: String, newPassword: String, againPassword: String) {
        // Returns before the password is stored, so an offline attempt leaves the previous value
        // in place.
        if (!isNetworkConnected()) return
        this.newPassword = newPassword
        val map = HashMap<String, String>()
        map["service_token"] = serviceToken
        map["password"] = newPassword
        // The repeated password is only sent, and no local comparison is made here.
        map["password_again"] = againPassword
        val jsonString = JsonUtils.toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), jsonString)
        // Calls the mobile endpoint with 3, where LoginViewModel uses 1 and 2.
        compositeDisposable.add(ApiManager.sdkService.modifyPasswordByMobile(3, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loginWithUsername()
                }, {
                    it.handleError()
                    resetSuccess.postValue(false)
                })
        )
    }

    fun changePassword(originalPassword: String, newPassword: String) {
        this.newPassword = newPassword
        val body = mutableMapOf<String, String>()
        body["original_password"] = originalPassword
        body["new_password"] = newPassword
        // The same value fills both new-password fields, so the confirmation field sent to the
        // server always matches.
        body["new_password_again"] = newPassword
        val jsonString = JsonUtils.toJson(body)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        compositeDisposable.add(ApiManager.sdkService.modifyPassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        resetSuccess.postValue(false)
                    }

                    override fun onSuccess(data: ResponseBody) {
                        // The body is read once as a string and then parsed. Only a msg of exactly
                        // OK continues to the login, and any other message leaves resetSuccess
                        // unchanged.
                        val response = JSONObject(data.string())
                        val message = response.getString("msg")
                        if ("OK" == message) {
                            loginWithUsername()
                        }
                    }
                }))
    }

    /**
     *  用户名密码登录，用于修改密码成功后，自动登录
     */
    fun loginWithUsername() {
        val map: MutableMap<String, String> = HashMap()
        // Takes the username of the user already held by UserManager, so this relies on a current
        // user being stored.
        map["username"] = UserManager.getCurrentUser().username
        map["password"] = newPassword
        compositeDisposable.add(ApiManager.sdkService.login(mapToJsonRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Saves the fresh login response, marked as a username login, before
                    // signalling success.
                    UserManager.saveUser(it, AuthConstants.USERNAME)
                    resetSuccess.value = true
                }, { e: Throwable -> handleTokenError(e) }))
    }

    private fun handleTokenError(e: Throwable) {
        e.printStackTrace()
        // A failed re-login drops the stored user, shows a long toast and opens the login screen
        // on the current activity. resetSuccess is not set on this path.
        UserManager.clearUser()
        ToastUtils.showLongToastAsync(getAppString(R.string.invalid_token_and_retry_login))
        IntentNavigator.openLogin(CacheManager.getCurrentActivity())
    }


}
