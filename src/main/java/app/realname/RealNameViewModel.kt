/*
 * Submits the entered name and ID number as JSON to the bind endpoint on an IO thread and reports
 * the outcome on the main thread through resultLiveData. On success it copies gender and birthday
 * from the response into the current user, posts the parsed JSON, then calls keepAlive to renew
 * the session with the stored refresh token. A renewed Login is saved; any renewal error logs the
 * user out, shows a toast and opens the login screen. Each subscription is added to
 * compositeDisposable.
 */
package app.realname

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.login.AuthConstants
import app.base.BaseViewModel
import app.cache.CacheManager
import com.gh.zqzs.data.Login
import app.model2.NetworkError
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class RealNameViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The first element is 0 after a successful bind, paired with the response JSON, and 10 after
     * an error, paired with null; observers distinguish the cases by it.
     */
    val resultLiveData = MutableLiveData<Pair<Int, JSONObject?>>()

    fun submitRealName(name: String, idNumber: String) {
        val body = JSONObject().put("name", name).put("id_card", idNumber).toString()
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)
        compositeDisposable.add(ApiManager.sdkRetrofit.bindIdCard(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        resultLiveData.value = Pair(10, null)
                    }

                    override fun onSuccess(responseBody: ResponseBody) {
                        // The body is read once here; getString throws if a key is missing, which
                        // stops before resultLiveData is set and may leave gender already changed.
                        val json = JSONObject(responseBody.string())
                        val user = UserManager.getUser()
                        user.gender = json.getString("gender")
                        user.birthday = json.getString("birthday")
                        resultLiveData.value = Pair(0, json)
                        // Token renewal runs only on this success path, after the result has been
                        // posted.
                        keepAlive()
                    }
                }))
    }

    fun keepAlive() {
        val params = hashMapOf<String, String>()
        params["refresh_token"] = UserManager.token.refresh.value
        params["action"] = "keep_alive"
        val requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params))
        compositeDisposable.add(ApiManager.sdkRetrofit.renewToken(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveTokenConsumer, TokenErrorHandler))
    }

    /**
     * A stateless singleton that stores the renewed Login under AuthConstants.TOKEN.
     */
    private object SaveTokenConsumer : Consumer<Login> {
        override fun accept(it: Login) {
            UserManager.saveLogin(it, AuthConstants.TOKEN)
        }
    }

    /**
     * Any renewal error, not only an expired token, leads to logout and a redirect to login from
     * the current activity.
     */
    private object TokenErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            //token过期,重新登录
            t.printStackTrace()
            UserManager.logout()
            ToastUtils.showLongToastAsync(getAppString(R.string.invalid_token_and_retry_login))
            IntentNavigator.openLogin(CacheManager.getInstance().getCurrentActivity())
        }
    }
}
