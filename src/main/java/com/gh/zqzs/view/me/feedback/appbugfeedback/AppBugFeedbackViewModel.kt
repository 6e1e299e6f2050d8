/*
 * Sends an app bug report and uploads its images, and exposes each outcome through LiveData that
 * is read via the two getters. submitSuggestion posts a Suggestion and sets submitResult to true
 * or false. uploadImage sends a file as multipart form data over the long-timeout service and puts
 * either the returned ImageUrl or a fixed error marker into imageLiveData. Both calls run on an IO
 * thread, deliver on the main thread and are held in disposables.
 */
package com.gh.zqzs.view.me.feedback.appbugfeedback

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.LongTimeApiServiceUtil
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.ImageUrl
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.Suggestion

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class AppBugFeedbackViewModel(application: Application,
                              appExecutor: AppExecutor,
                              apiService: ApiService) : NetworkViewModel(application, appExecutor, apiService) {
    fun getSubmitResult() = this.submitResult
    fun getImageLiveData() = this.imageLiveData

    /**
     * Declared as var, but nothing here reassigns it, so the getters always hand out these same
     * instances.
     */
    private var submitResult = MutableLiveData<Boolean>()
    private var imageLiveData = MutableLiveData<ImageUrl>()

    fun submitSuggestion(suggestion: Suggestion) {
        disposables.add(apiService.postSuggestions(suggestion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onError(error: NetworkError) {
                        // Every error reports false, including the duplicate case. Only the
                        // duplicate case replaces the base error handling with its own toast.
                        submitResult.value = false
                        // This check compares error.message, not the msg field that the other view
                        // models read.
                        if (error.message == "Suggest Exist") {
                            ToastUtils.showLocalizedToast("该反馈我们已经收到了，不必重复提交")
                        } else {
                            super.onError(error)
                        }
                    }

                    override fun onSuccess(result: ResponseBody) {
                        submitResult.value = true
                    }
                }))
    }


    fun uploadImage(imageFile: File) {
        val image_body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
        // The form field is named file and carries the local file name, and the body is the whole
        // file.
        val part = MultipartBody.Part.createFormData("file", imageFile.name, image_body)

        // Uploads go through the long-timeout service rather than apiService, since an image may
        // take longer than a normal call.
        disposables.add(LongTimeApiServiceUtil.apiService.postImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ImageUrl>() {
                    override fun onError(error: NetworkError) {
                        super.onError(error)
                        // On failure imageLiveData still gets a value, a placeholder ImageUrl
                        // holding a fixed marker string, after the base error handling has run.
                        imageLiveData.value = ImageUrl("uploadErro")
                    }

                    override fun onSuccess(result: ImageUrl) {
                        imageLiveData.value = result
                    }
                }))
    }


}
