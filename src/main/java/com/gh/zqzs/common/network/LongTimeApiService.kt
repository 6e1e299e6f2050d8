/*
 * Declares the multipart image uploads; each one emits the uploaded image's ImageUrl as a single
 * value.
 */
package com.gh.zqzs.common.network

import com.gh.zqzs.data.ImageUrl
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The uploads, on the client with the longer timeouts (LongTimeApiServiceUtil).
 */
interface LongTimeApiService {

    /**
     * Unlike postImage, this endpoint also sends a channel as the upload_channel query parameter.
     */
    @Multipart
    @POST("user-images")
    fun uploadImage(@Part image: MultipartBody.Part, @Query("upload_channel") channel: String): Single<ImageUrl>

    @Multipart
    @POST("images")
    fun postImage(@Part image: MultipartBody.Part): Single<ImageUrl>
}
