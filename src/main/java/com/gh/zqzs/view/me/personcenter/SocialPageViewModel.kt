/*
 * Backs a user's social page: it fetches the profile, follows or unfollows, changes the cover
 * picture and uploads images, and reports each outcome through LiveData fields the page observes.
 * Every request runs off the main thread, is observed on the main thread and is added to
 * disposables, so its callbacks set LiveData values directly. Most results go to messageLiveData
 * as a pair: the first number tells the observer which outcome it is, and the second carries the
 * text, URL or flag. A bus subscription made at construction keeps the notice indicator state
 * current.
 */
package com.gh.zqzs.view.me.personcenter

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.network.UploadFileRequestBody
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.LongTimeApiServiceUtil
import com.gh.zqzs.data.ImageUrl
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.UserInfo

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.math.BigDecimal

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

class SocialPageViewModel @Inject constructor(
        application: Application,
        appExecutor: AppExecutor,
        apiService: ApiService
) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Holds the profile from the last successful loadSocialInfo, and stays unset if that load
     * fails.
     */
    val userInfoLiveData = MutableLiveData<UserInfo>()
    /**
     * True means the viewed user is followed. On failure, followUser posts false and unfollowUser
     * posts true, so the value falls back to the state from before the tap.
     */
    val followLiveData = MutableLiveData<Boolean>()
    /**
     * The first value is a kind code: 1 means the cover was saved, 2 means error 40027 on profile
     * load, 3 means an upload failed (with its message), 9 carries an upload URL, and 10 means the
     * cover failed (with its message).
     */
    val messageLiveData = MutableLiveData<Pair<Int, Any?>>()
    val noticeLiveData = MutableLiveData<Boolean>()
    /**
     * Written only in updateNoticeState, from bus events, and read by the page.
     */
    var noticeShown: Boolean = false
        private set

    init {
        // The event payload is cast to a pair of booleans. The subscription lives in the same
        // disposables as the requests.
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_UPDATE_NOTICE_SIZE, RxEvent::class.java).subscribe {
            updateNoticeState(it.data as Pair<Boolean, Boolean>)
        })
    }

    private fun updateNoticeState(pair: Pair<Boolean, Boolean>) {
        // This uses postValue, not value, because the bus may deliver off the main thread.
        // noticeShown is written synchronously, so it can change before the posted LiveData value
        // arrives.
        noticeLiveData.postValue(pair.first)
        noticeShown = pair.second
    }

    fun followUser(userId: String) {
        disposables.add(apiService.postFollowOther(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        followLiveData.value = false
                    }

                    override fun onSuccess(data: ResponseBody) {
                        followLiveData.value = true
                    }
                }))
    }

    fun unfollowUser(userId: String) {
        disposables.add(apiService.postUnFollow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        followLiveData.value = true
                    }

                    override fun onSuccess(data: ResponseBody) {
                        followLiveData.value = false
                    }
                }))
    }

    fun loadSocialInfo(userId: String) {
        disposables.add(apiService.getUserSocials(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<UserInfo>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        // Offline failures post nothing beyond what super.onError does.
                        if (isNetworkConnected()) {
                            // Code 40027 reaches the page as message kind 2 instead of the generic
                            // error loading state.
                            if (error.code == 40027) {
                                messageLiveData.value = Pair(2, "Admin Reset")
                            } else {
                                loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, "", LoadingStatus.ErrorType.UNKNOWN))
                            }
                        }
                    }

                    override fun onSuccess(data: UserInfo) {
                        userInfoLiveData.value = data
                    }
                }))
    }

    // Counts from 10000 on are shown in units of ten thousand with one decimal, e.g. "1.5w"
    fun formatCount(followCount: Int): String {
        return when {
            followCount == 0 -> {
                "0"
            }
            followCount < 10000 -> {
                followCount.toString()
            }
            else -> {
                // For example, 15000 gives 1.5, 12345 gives 1.2345 rounded half up to 1.2, and
                // 99999 rounds to 10.0.
                val value = BigDecimal(followCount.toDouble() / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
                // A trailing zero after the point is dropped: 20000 gives 2.0 and becomes "2w",
                // and 99999 becomes "10w", while 15000 stays "1.5w".
                if (value.toString().last() == '0' && value.toString().contains(".")) {
                    "${value.toString().split(".")[0]}w"
                } else {
                    "${value}w"
                }
            }
        }
    }

    fun updateBackgroundPicture(url: String) {
        // The body holds only the background_picture field, sent as JSON, e.g.
        // {"background_picture": url}.
        val jsonObject = JSONObject()
        jsonObject.put("background_picture", url)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        disposables.add(apiService.updateSocialInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        // Nothing is posted when offline. Error 400192 gets its own text and all
                        // other errors get the generic retry text, both as kind 10.
                        if (isNetworkConnected()) {
                            messageLiveData.value = Pair(10, when {
                                error.code == 400192 -> "您被限制修改封面"
                                else -> "出错了，请稍后重试"
                            })
                        }
                    }

                    override fun onSuccess(data: ResponseBody) {
                        // Kind 1, with a placeholder payload of 1, tells the page the cover was
                        // saved.
                        messageLiveData.value = Pair(1, 1)
                    }
                }))
    }

    fun upLoadImage(imgPath: String, uploadChannel: String) {
        // The chain starts from the path, so the File and multipart body are built inside the
        // chain rather than on the caller's thread.
        disposables.add(Single.just(imgPath)
                .subscribeOn(Schedulers.computation())
                .flatMap {
                    val file = File(imgPath)
                    val body = UploadFileRequestBody(file)
                    // The form part is named "file" and carries the file's own name. The upload
                    // goes through LongTimeApiServiceUtil's service, not the injected apiService.
                    val photo = MultipartBody.Part.createFormData("file", file.name, body)
                    LongTimeApiServiceUtil.apiService.uploadImage(photo, uploadChannel)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ImageUrl>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        // lastError is set first so the same text stays on the view model and also
                        // goes out as kind 3. Code 400182 is checked before the message strings.
                        setLastError(when {
                            (error.code == 400182) -> "违规图片"
                            (error.msg.equals("BAD TOKEN")) -> "Token无效"
                            (error.msg.equals("BAD PARAMETER")) -> "Token没有输入"
                            else -> "网络连接失败，请检查后再试"
                        })
                        messageLiveData.value = Pair(3, lastError)
                    }

                    override fun onSuccess(data: ImageUrl) {
                        // Kind 9 hands the uploaded image's URL to the page.
                        messageLiveData.value = Pair(9, data.url)
                    }
                })
        )
    }

}
