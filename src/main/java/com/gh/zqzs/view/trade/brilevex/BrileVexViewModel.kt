/*
 * Drives a phone-binding and publishing screen: each request is built here, sent through
 * apiService or the long-timeout upload client, and its outcome is posted to resultLiveData as a
 * pair of an integer code and a payload. The codes used are 6 (service token), 7 (bound), 8 (SMS
 * sent), 5 (published), 4 (publish error), 9 (image uploaded), 3 (image failed) and 10 (bind
 * error), so an observer switches on the first value. Binding takes two calls in order:
 * sendBindCode yields the service token that verifyBindCode must send back. Every subscription is
 * added to disposables, and bind and upload error texts go through the inherited lastError.
 */
package com.gh.zqzs.view.trade.brilevex

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.network.UploadFileRequestBody
import com.gh.zqzs.common.util.LongTimeApiServiceUtil
import com.gh.zqzs.data.ImageUrl
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.BrileVexEntity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class BrileVexViewModel(application: Application, mApiService: ApiService,
                           mAppExecutor: AppExecutor) : NetworkViewModel(application, mAppExecutor, mApiService) {
    /**
     * The payload type depends on the code: a String for most codes, a Triple of path, URL and
     * view for 9, and a Pair of message and view for 3.
     */
    val resultLiveData = MutableLiveData<Pair<Int, *>>()
    /**
     * Incremented when an upload finishes, whether it succeeded or failed, so it counts finished
     * uploads rather than successful ones.
     */
    var uploadCount = 0

    fun sendBindCode(phoneNumber: String) {
        val json = "{\"mobile\":\"" + phoneNumber + "\"}"
        val body = RequestBody.create(MediaType.c("application/json; charset=utf-8"), json)
        // bindMobile is called with 1 here and with 2 in verifyBindCode, which confirms the code
        // against the token obtained here.
        disposables.c(apiService.bindMobile(1, body)
                .n(Schedulers.b())
                .j(AndroidSchedulers.a())
                .k(object : Response<ResponseBody>() {
                    override fun onSuccess(t: ResponseBody) {
                        val json = JSONObject(t.string())
                        // getString throws JSONException if service_token is missing; the token is
                        // handed to the UI under code 6 and has to be passed back into
                        // verifyBindCode.
                        val serviceToken = json.getString("service_token")
                        resultLiveData.value = 6 to serviceToken
                    }

                    override fun onError(error: NetworkError) {
                        // Only three known messages are translated; any other message, or an empty
                        // one, leaves lastError at its previous value, which is still posted under
                        // code 10.
                        if (error.msg.isNotEmpty()) {
                            when (error.msg) {
                                "BAD MOBILE" -> lastError = "手机号不合法"
                                "BOUND MOBILE" -> lastError = "该手机号已绑定其他账号"
                                "REPEAT MOBILE" -> lastError = "该手机号已绑定其他账号"
                            }
                        }
                        resultLiveData.value = 10 to lastError
                    }
                }))
    }

    fun verifyBindCode(serviceToken: String, code: String) {
        // JSONObject.quote adds the surrounding quotes and escapes the code, so the template puts
        // no quotes around it; for example, code 1234 becomes "code":"1234".
        val json = "{\"service_token\":\"$serviceToken\",\"code\":${JSONObject.quote(code)}}"
        val body = RequestBody.create(MediaType.c("application/json; charset=utf-8"), json)
        disposables.c(apiService.bindMobile(2, body)
                .n(Schedulers.b())
                .j(AndroidSchedulers.a())
                .k(object : Response<ResponseBody>() {
                    override fun onSuccess(t: ResponseBody) {
                        resultLiveData.value = 7 to "绑定成功"
                    }

                    override fun onError(error: NetworkError) {
                        // There is no empty check here, but an unmatched message has the same
                        // effect: lastError keeps its previous value.
                        when (error.msg) {
                            "NO PERMISSION" -> lastError = "无操作权限"
                            "CODE TIMEOUT" -> lastError = "验证码超时"
                            "BAD CODE" -> lastError = "验证码错误"
                            "SERVICE TIMEOUT" -> lastError = "操作超时"
                        }
                        resultLiveData.value = 10 to lastError
                    }
                }))
    }

    /**
     * Removes every character the chosen pattern matches. For example, type 0 turns "Ab1中!" into
     * "b1中", type 1 turns "a1b2" into "12", and type 2 turns "ab中c" into "abc".
     */
    fun filterByType(str: String, type: Int): String {
        val p: Pattern
        var m: Matcher? = null
        when (type) {
            0 -> {
                // 仅保留小写字母、数字和汉字
                p = Pattern.compile("[^a-z0-9\u4E00-\u9FA5]")
                m = p.matcher(str)
            }
            1 -> {
                // 仅允许数字
                p = Pattern.compile("[^0-9]")
                m = p.matcher(str)
            }
            2 -> {
                // 去除汉字
                p = Pattern.compile("[\u4e00-\u9fa5]")
                m = p.matcher(str)
            }
        }
        // 未知类型时 m 为 null，这里会抛出异常
        return m!!.replaceAll("")
    }

    fun requestSmsCode() {
        disposables.c(apiService.getCodeWhenBrileVex()
                .n(Schedulers.b())
                .j(AndroidSchedulers.a())
                .k(object : Response<ResponseBody>() {
                    // No onError override exists here, so this method posts to resultLiveData only
                    // on success.
                    override fun onSuccess(t: ResponseBody) {
                        resultLiveData.value = 8 to "短信验证码已发送"
                    }
                }))
    }

    fun submitBrileVex(brileVexEntity: BrileVexEntity) {
        disposables.c(apiService.brileVex(brileVexEntity)
                .n(Schedulers.b())
                .j(AndroidSchedulers.a())
                .k(object : Response<ResponseBody>() {
                    override fun onSuccess(t: ResponseBody) {
                        resultLiveData.value = 5 to "发布成功"
                    }

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        // Compares error.message rather than msg; only "Code Error" produces the
                        // wrong-SMS-code text, and every other failure is reported as a network
                        // timeout under code 4.
                        val errorMessage = if (error.message == "Code Error") {
                            "短信验证码错误，请重新输入"
                        } else {
                            "网络超时，请重新发布"
                        }
                        resultLiveData.value = 4 to errorMessage
                    }
                }))
    }

    /**
     * The file actually uploaded is the path stored in progressTv's tag, and the three views are
     * handed to UploadFileRequestBody with it; imgPath is only carried through unchanged into the
     * success Triple.
     */
    fun upLoadImage(imgPath: String, progressTv: TextView, removeIv: ImageView, view: View) {
        disposables.c(Single.f(imgPath)
                .n(Schedulers.c())
                .e {
                    // progressTv must already carry the file path in its tag, since that is the
                    // only source of the file here.
                    val nullFile = File(progressTv.tag.toString())
                    val uploadFileRequestBody = UploadFileRequestBody(nullFile, progressTv, removeIv, view)
                    val body = MultipartBody.Part.b("file", nullFile.name, uploadFileRequestBody)
                    return@e LongTimeApiServiceUtil.client.postImage(body)
                }.n(Schedulers.c())
                .j(AndroidSchedulers.a())
                .k(object : Response<ImageUrl>() {
                    override fun onSuccess(t: ImageUrl) {
                        uploadCount++
                        resultLiveData.value = 9 to Triple(imgPath, t.url, view)
                    }

                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        // Counted on failure too, before the message is chosen, so uploadCount
                        // advances once per upload either way.
                        uploadCount++
                        lastError = if (error.code == 400182) {
                            "违规图片"
                        } else {
                            when (error.msg) {
                                "BAD TOKEN" -> "Token无效"
                                "BAD PARAMETER" -> "Token没有输入"
                                else -> "网络连接失败，请检查后再试"
                            }
                        }
                        // The numeric code 400182 is checked before msg and takes precedence; the
                        // message is paired with the view so the failing image can be told apart
                        // from the others.
                        resultLiveData.value = 3 to (lastError to view)
                    }
                }))
    }

}
