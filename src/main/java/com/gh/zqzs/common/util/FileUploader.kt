package com.gh.zqzs.common.util

import app.api.ApiCallback
import app.api.ApiManager
import app.api.FileRequestBody
import app.model2.NetworkError
import app.model2.UploadEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.data.UploadProgressEntity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import java.io.File

/**
 * Uploads a picture of the user (the avatar) to the user-images endpoint, under the upload
 * channel of its type, and hands back the address the server keeps it at.
 */
object FileUploader {

    enum class UploadType {
        avatar
    }

    interface UploadCallback {
        fun onProgress(total: Long, current: Long)

        fun onError(error: NetworkError)

        fun onSuccess(imageUrl: String)
    }

    fun upload(type: UploadType, path: String, callback: UploadCallback): Disposable {
        // The file part is built off the main thread; the answer comes back on it. The body's
        // progress, posted on the bus as it is written, goes to onProgress until the upload ends.
        val progress = RxBus.toObservable(RxEvent.ActionConstants.ACTION_AVATAR_UPLOAD_PROGRESS, RxEvent::class.java)
                .subscribe { (it.data as UploadProgressEntity).let { p -> callback.onProgress(p.total, p.progress) } }
        return Single.just(path)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val file = File(it)
                    val part = MultipartBody.Part.createFormData("file", file.name, FileRequestBody(file))
                    ApiManager.appUploadService.uploadUserImage(part, type.name)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { progress.dispose() }
                .subscribeWith(object : ApiCallback<UploadEvent>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        callback.onError(error)
                    }

                    override fun onSuccess(data: UploadEvent) {
                        val length = File(path).length()
                        callback.onProgress(length, length)
                        callback.onSuccess(data.url)
                    }
                })
    }
}
