/*
 * Wraps the server calls of password recovery, running each on an IO thread and delivering its
 * result on the main thread. requestServiceToken gets a token for a phone and passes it straight
 * to sendMessageCode, while sendVoiceCode is the other way to send a code. Both store the phone
 * with the newest token in phoneAndToken and record the channel in verifyType. verifyCode reads
 * that token and reports its outcome through sendStatus, and resetPassword takes a token and the
 * new password and signals completion through resetResult.
 */
package app.findpassword

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.common.util.subscribeSingle
import app.error.handleError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.resource.Resource
import app.api.RetrofitHelper
import app.login.MessageType

class FindPasswordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the phone with the latest service token; each successful send replaces the token, so
     * verifyCode uses the one from the latest successful send.
     */
    val phoneAndToken = MutableLiveData<Pair<String, String>>()
    val sendStatus = MutableLiveData<Resource<String>>()
    val resetResult = MutableLiveData<String>()

    /**
     * Records the channel of the last successful send, which the fragment's countdown reads to
     * choose its display.
     */
    var verifyType: MessageType = MessageType.MESSAGE

    /**
     * sdk找回密码第二步
     */
    private fun sendMessageCode(phone: String, token: String) {
        // Step two exchanges the step-one token for the token that verification will use.
        val map = HashMap<String, String>()
        map["service_token"] = token
        // Results are observed on the main thread, where LiveData values can be set directly.
        compositeDisposable.add(RetrofitHelper.sdkService.findPasswordWithToken(2, map.mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingle({ newToken ->
                    verifyType = MessageType.MESSAGE
                    ToastUtils.showShortToastAsync("验证码发送成功")
                    phoneAndToken.value = phone to newToken
                })
        )
    }

    fun sendVoiceCode(phone: String) {
        val map = HashMap<String, String>()
        // Voice codes are requested by phone number alone, with no service token.
        map["service"] = "find_password"
        map["mobile"] = phone
        compositeDisposable.add(RetrofitHelper.sdkService.requestVoiceCode(map.mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingle({ newToken ->
                    verifyType = MessageType.VOICE
                    phoneAndToken.value = phone to newToken
                })
        )
    }

    /**
     * sdk找回密码第一步
     */
    fun requestServiceToken(phone: String) {
        val map = HashMap<String, String>()
        map["mobile"] = phone
        // The step-one token is passed straight to step two, so a single call ends with the SMS
        // sent.
        compositeDisposable.add(RetrofitHelper.sdkService.findPasswordWithToken(1, map.mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingle({ serviceToken ->
                    sendMessageCode(phone, serviceToken)
                })
        )
    }

    /**
     * sdk找回密码第三步
     */
    fun verifyCode(code: String) {
        val map = HashMap<String, String>()
        // Reads the token stored by whichever send succeeded last.
        val token = phoneAndToken.value?.component2() ?: ""
        map["service_token"] = token
        map["code"] = code
        // Unlike the other calls, this one subscribes with an explicit error branch, so the
        // fragment sees a failure as an error Resource after handleError runs.
        compositeDisposable.add(RetrofitHelper.sdkService.findPasswordWithToken(3, map.mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            sendStatus.value = Resource.success(it)
                        },
                        {
                            handleError(it)
                            sendStatus.value = Resource.error(null)
                        }
                )
        )
    }

    /**
     * sdk找回密码第四步
     */
    fun resetPassword(serviceToken: String, password: String, passwordAgain: String) {
        val map = HashMap<String, String>()
        map["service_token"] = serviceToken
        map["password"] = password
        map["password_again"] = passwordAgain
        compositeDisposable.add(RetrofitHelper.sdkService.resetPassword(4, map.mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingle({
                    ToastUtils.showShortToastAsync("重置密码成功")
                    // Setting a value notifies resetResult's observers that the reset is complete.
                    resetResult.value = ""
                })
        )
    }

}
