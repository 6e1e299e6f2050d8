/*
 * Fetches a user's social info, follows or unfollows users, uploads an avatar image and updates
 * the background picture, reporting each outcome through LiveData. Results arrive on the main
 * thread, so the callbacks use setValue. Most outcomes go to messageLiveData as a Pair of an
 * integer code and a payload. Follow results go to followLiveData, user info to userInfoLiveData,
 * and other fetch errors to errorLiveData. A bus subscription made at construction keeps
 * enabledLiveData and noticeEnabled in step with notice-size events.
 */
package app.homepage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.api.FileRequestBody
import app.base.BaseViewModel
import app.model2.NetworkError
import app.model2.UploadEvent
import app.model2.UserInfo
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.RxBus
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.ErrorResponse
import java.io.File
import java.math.BigDecimal

class UserCenterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Kotlin runs this block before the property initializers declared below it, in declaration
     * order.
     */
    init {
        compositeDisposable.add(RxBus
                .toObservable(ActionConstants.ConnectionAction.ACTION_UPDATE_NOTICE_SIZE, ActionConstants::class.java)
                .subscribe {
                    // The event payload is cast unchecked, so it is expected to be a Pair<Boolean,
                    // Boolean>: first is enabled, second is notice.
                    applyNoticeState(it.data as Pair<Boolean, Boolean>)
                })
    }

    val userInfoLiveData = MutableLiveData<UserInfo>()
    val followLiveData = MutableLiveData<Boolean>()
    /**
     * Codes set in this class are 1, 2, 3, 9 and 10, each with its own payload type, hence the
     * star projection.
     */
    var messageLiveData = MutableLiveData<Pair<Int, *>>()
        private set
    var enabledLiveData = MutableLiveData<Boolean>()
        private set
    val errorLiveData = MutableLiveData<ErrorResponse>()

    var noticeEnabled = false
        private set

    private fun applyNoticeState(pair: Pair<Boolean, Boolean>) {
        // postValue is used because the bus subscription has no observeOn, so this may run off the
        // main thread.
        enabledLiveData.postValue(pair.first)
        noticeEnabled = pair.second
    }

    fun updateBackgroundPicture(url: String) {
        val jsonObject = JSONObject()
        jsonObject.put("background_picture", url)
        // The body is JSON with the single key background_picture.
        val body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        compositeDisposable.add(ApiManager
                .appService.updateUserSocials(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // Failure posts code 10 with the error description, and success posts
                        // Pair(1, 1).
                        messageLiveData.setValue(Pair(10, error.description))
                    }

                    override fun onSuccess(data: ResponseBody) {
                        messageLiveData.setValue(Pair(1, 1))
                    }
                }))
    }

    fun cancelFollow(userId: String) {
        compositeDisposable.add(ApiManager.appService.unfollowUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // On failure the follow state stays true, because the unfollow did not
                        // take effect.
                        followLiveData.setValue(true)
                    }

                    override fun onSuccess(data: ResponseBody) {
                        followLiveData.setValue(false)
                    }
                }))
    }

    fun uploadAvatar(imgPath: String, uploadChannel: String) {
        // The file part is built on the computation scheduler, because in RxJava the subscribeOn
        // closest to the source decides where subscription happens.
        compositeDisposable.add(Single.just(imgPath).subscribeOn(Schedulers.computation())
                .flatMap {

                    val file = File(imgPath)
                    val fileBody = FileRequestBody(file)
                    // Sent as a multipart form field named file, carrying the file's own name.
                    val part = MultipartBody.Part.createFormData("file", file.name, fileBody)

                    ApiManager.appUploadService.uploadUserImage(part, uploadChannel)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<UploadEvent>() {

                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // Failure posts code 3 with the description, and success posts code 9 with
                        // the uploaded URL.
                        messageLiveData.setValue(Pair(3, error.description))
                    }

                    override fun onSuccess(data: UploadEvent) {
                        messageLiveData.setValue(Pair(9, data.url))
                    }
                })
        )
    }

    fun follow(userId: String) {
        compositeDisposable.add(ApiManager.appService.followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // On failure the follow state reports false, because the follow did not
                        // take effect.
                        followLiveData.setValue(false)
                    }

                    override fun onSuccess(data: ResponseBody) {
                        followLiveData.setValue(true)
                    }
                }))
    }

    // Counts of 10000 and more are shown in units of "w" with one decimal, a trailing ".0" is dropped
    fun formatCount(count: Int): String {
        return when {
            count == 0 -> "0"
            count < 10000 -> count.toString()
            else -> {
                // Each branch recomputes count/10000 rounded half-up to one decimal. For 20000 the
                // result is 2.0, whose string ends in 0 and contains a dot, so this branch returns
                // "2w". For 99999 the value 9.9999 rounds to 10.0 and gives "10w".
                if (BigDecimal(count.toDouble() / 10000).setScale(1, BigDecimal.ROUND_HALF_UP)
                                .toDouble().toString().last() == '0' && BigDecimal(count.toDouble() / 10000).setScale(1, BigDecimal.ROUND_HALF_UP)
                                .toDouble().toString().contains(".")) {
                    return BigDecimal(count.toDouble() / 10000).setScale(1, BigDecimal.ROUND_HALF_UP)
                            .toDouble().toString().split(".")[0] + "w"
                }
                // For 15000 the result is "1.5w", and for 123456 the value 12.3456 rounds to 12.3,
                // giving "12.3w".
                BigDecimal(count.toDouble() / 10000).setScale(1, BigDecimal.ROUND_HALF_UP)
                        .toDouble().toString() + "w"
            }
        }
    }

    fun fetchUserInfo(userId: String) {
        compositeDisposable.add(ApiManager.appService.getUserSocials(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<UserInfo>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // When the network is down, nothing beyond super.onFailure happens.
                        if (isNetworkConnected())
                            // The else below belongs to this inner if. Code 4000056 posts Pair(2,
                            // "Admin Reset") instead of an ErrorResponse.
                            if (error.code == 4000056) {
                                messageLiveData.setValue(Pair(2, "Admin Reset"))
                            } else {
                                // Other errors post an ERROR response with an empty message and
                                // reason UNKNOWN.
                                errorLiveData.postValue(ErrorResponse(ErrorResponse.Status.ERROR,
                                        "",
                                        ErrorResponse.ErrorReason.UNKNOWN))
                            }
                    }

                    override fun onSuccess(data: UserInfo) {
                        userInfoLiveData.setValue(data)
                    }
                }))
    }
}
