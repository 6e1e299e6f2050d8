/*
 * Requests a login verification code for a phone number, by SMS or by voice call, and publishes
 * the result through codeResult. Each request runs on the io scheduler, delivers on the main
 * thread and is added to compositeDisposable, so it can be disposed with the view model. On
 * success, codeType records which channel was used before codeResult gets the phone paired with a
 * token, so an observer of codeResult can read the matching codeType. SMS failures fall through to
 * ApiCallback's own handling.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.RetrofitHelper
import app.base.BaseViewModel
import app.model2.NetworkError
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.common.util.subscribeOnSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject

class PhoneLoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * First is the phone number; second is the service_token from the SMS reply, or the value
     * subscribeOnSuccess delivers for a voice request.
     */
    val codeResult = MutableLiveData<Pair<String, String>>()

    var codeType = MessageType.MESSAGE

    /**
     * 发送短信验证码，成功后返回service_token。
     */
    fun sendMessageCode(phone: String) {
        val map = HashMap<String, String>()
        map["mobile"] = phone
        compositeDisposable.add(RetrofitHelper.sdkService
                .requestSmsCode("YOUR_APP_ID", map.mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                    }

                    override fun onSuccess(data: ResponseBody) {
                        ToastUtils.showLongToastAsync("验证码发送成功")
                        // Set before codeResult so observers triggered by the new value already
                        // see the SMS channel.
                        codeType = MessageType.MESSAGE
                        // getString throws JSONException if the reply has no service_token field.
                        codeResult.value = Pair(
                                phone,
                                JSONObject(data.string()).getString("service_token")
                        )
                    }
                }))
    }

    fun sendVoiceCode(phone: String) {
        val map = HashMap<String, String>()
        // Unlike the SMS request, the voice request names its service in the body and passes no
        // app id.
        map["service"] = "login_use_mobile_code"
        map["mobile"] = phone
        compositeDisposable.add(RetrofitHelper.sdkService
                .requestVoiceCode(map.mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnSuccess {
                    codeType = MessageType.VOICE
                    codeResult.value = Pair(phone, it)
                    ToastUtils.showShortToastAsync("请留意接听电话")
                })
    }

}
