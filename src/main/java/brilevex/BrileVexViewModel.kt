/*
 * Runs the network calls behind the account-selling publish screen: phone binding, requesting an
 * SMS code, publishing the listing and uploading listing images. Each call runs off the main
 * thread and switches back to the main thread for its result. It is kept in compositeDisposable.
 * Results reach the screen through resultLiveData as (code, payload) pairs, and observers switch
 * on the code. Phone binding takes two calls to the same bindMobile endpoint: sendSmsCode must
 * post its service_token (code 6) before bindPhone can send that token with the typed code.
 */
package brilevex

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.FileRequestBody
import app.api.RetrofitHelper
import app.base.BaseViewModel
import com.gh.zqzs.common.util.ToastUtils
import app.error.handleError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model2.NetworkError
import app.model2.BrileVexEntity
import app.model2.UploadEvent
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File

/**
 * 卖号发布界面viewModel
 */
class BrileVexViewModel(application: Application) : BaseViewModel(application) {

    // first: result code, second: payload of that result
    val resultLiveData = MutableLiveData<Pair<Int, *>>()

    // number of finished image uploads, whether they succeeded or failed
    var imageCount = 0

    /**
     * Step 1 (type 1) posts {"mobile": phoneNumber}. On success the token from the response is
     * posted as (6, token) for the later bindPhone call. On failure (10, error code) is posted,
     * which is the same code bindPhone uses, so an observer of code 10 cannot tell which step
     * failed.
     */
    fun sendSmsCode(phoneNumber: String) {
        val body = JSONObject().put("mobile", phoneNumber).toString()
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)
        compositeDisposable.add(
                RetrofitHelper.sdkService
                        .bindMobile(1, requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : ApiCallback<ResponseBody>() {

                            override fun onFailure(error: NetworkError) {
                                super.onFailure(error)
                                resultLiveData.value = Pair(10, error.code)
                            }

                            override fun onSuccess(data: ResponseBody) {
                                // data.string() consumes the response body, so the body can be
                                // read only once, here.
                                val json = JSONObject(data.string())
                                val serviceToken = json.getString("service_token")
                                resultLiveData.value = Pair(6, serviceToken)
                            }
                        }))
    }

    /**
     * Step 2 (type 2): sends the token with the SMS code, as a string so that a leading zero stays.
     */
    fun bindPhone(serviceToken: String, code: String) {
        // Builds {"service_token": serviceToken, "code": code}, with both values kept as strings.
        val body = JSONObject().put("service_token", serviceToken)
            .put("code", code).toString()
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)
        compositeDisposable.add(
            RetrofitHelper.sdkService
                .bindMobile(2, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {

                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        resultLiveData.value = Pair(10, error.code)
                    }

                    override fun onSuccess(data: ResponseBody) {
                        // Success posts 7 with a fixed message, and the response body is not read.
                        resultLiveData.value = Pair(7, "绑定成功")
                    }
                }))
    }

    /**
     * Asks the app service to send a code. On success it shows a toast and then calls
     * callback(true). On error it first lets handleError report the error and then calls
     * callback(false), so the caller can reset its send button either way.
     */
    fun checkBindStatus(callback: (Boolean) -> Unit) {
        compositeDisposable.add(RetrofitHelper.appService.sendBrileVexCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtils.showLongToastAsync("短信验证码已发送")
                    callback(true)
                }, {
                    handleError(it)
                    callback(false)
                }))
    }

    /**
     * 发布卖号信息
     * @param brileVexEntity 号信息
     */
    fun publishBrileVex(brileVexEntity: BrileVexEntity) {
        // Publishing reports failure as (4, error code) and success as (5, message), and these
        // codes are separate from the binding codes.
        compositeDisposable.add(RetrofitHelper.appService.brileVex(brileVexEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<ResponseBody>() {

                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    resultLiveData.value = Pair(4, error.code)
                }

                override fun onSuccess(data: ResponseBody) {
                    resultLiveData.value = Pair(5, "发布成功")
                }
            }))
    }

    /**
     * 上传图片
     * @param imgPath 图片路径
     */
    fun uploadImage(imgPath: String, progressTv: TextView, removeIv: ImageView, view: View) {
        // The upload file comes from progressTv.tag, not imgPath; imgPath is only echoed back in
        // the result 9 payload as (imgPath, url, view) so the caller can match the URL to its image.
        compositeDisposable.add(
            Single.just(imgPath)
                .subscribeOn(Schedulers.newThread())
                .flatMap {
                    // the file to upload is taken from the progress view's tag
                    val file = File(progressTv.tag.toString())
                    // The file and the three views are all handed to FileRequestBody, so the body
                    // can use the views while the request is written.
                    val body = FileRequestBody(file, progressTv, removeIv, view)
                    val multipartBodyPart =
                        MultipartBody.Part.createFormData("file", file.name, body)
                    // Sends the file as the multipart form field "file", using the file's own
                    // name.
                    RetrofitHelper.appUploadService.uploadAccountImage(multipartBodyPart)
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<UploadEvent>() {

                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // Both outcomes increment imageCount. Once every started upload has
                        // settled, the counter equals the number started, whatever the results;
                        // e.g. with three uploads where one fails, it still reaches 3.
                        imageCount++
                        resultLiveData.value = Pair(3, Pair(error.code, view))
                    }

                    override fun onSuccess(data: UploadEvent) {
                        imageCount++
                        resultLiveData.value = Pair(9, Triple(imgPath, data.url, view))
                    }
                }))
    }
}
