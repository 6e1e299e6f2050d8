/*
 * Sends feedback text and image uploads to the server and reports each outcome through LiveData.
 * Each call runs its request on an io thread, delivers the result on the main thread, and adds its
 * subscription to compositeDisposable from BaseViewModel. submitResult carries true or false,
 * while uploadResult carries the server's UploadEvent or a fixed failure event.
 */
package app.ui.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.FeedbackRequest
import app.model2.NetworkError
import app.model2.UploadEvent
import io.reactivex.schedulers.Schedulers
import app.base.BaseViewModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class FeedbackViewModel(application: Application) : BaseViewModel(application) {

    val uploadResult = MutableLiveData<UploadEvent>()
    val submitResult = MutableLiveData<Boolean>()

    fun submitSuggestion(suggestion: FeedbackRequest) {
        compositeDisposable.add(ApiManager.appService
                .submitSuggest(suggestion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        submitResult.value = true
                    }

                    // Base failure handling runs first, then false is posted, so observers of
                    // submitResult learn of failure as well as success.
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        submitResult.value = false
                    }

                }))
    }


    fun uploadImage(imageFile: File) {
        // The image goes as one multipart part named file, carrying the file's own name and its
        // bytes under the multipart/form-data type.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
        val part = MultipartBody.Part.createFormData("file", imageFile.name, requestBody)
        compositeDisposable.add(ApiManager.appUploadService.uploadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<UploadEvent>() {
                    override fun onSuccess(data: UploadEvent) {
                        uploadResult.value = data
                    }

                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        // Failure still posts an UploadEvent rather than nothing, so observers
                        // tell it apart only by this fixed value.
                        uploadResult.value = UploadEvent("uploadErro")
                    }

                }))
    }

}
