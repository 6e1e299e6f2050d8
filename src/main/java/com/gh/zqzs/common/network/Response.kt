package com.gh.zqzs.common.network

import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.NetworkError
import com.google.gson.Gson
import io.reactivex.observers.DisposableSingleObserver
import retrofit2.HttpException

/**
 * Observer of one API call. The value goes to onSuccess. An error becomes a NetworkError, read
 * from the server's JSON error body ({"code":..,"desc":..}) or made from the HTTP status or the
 * exception, and goes to onError, which by default toasts its desc.
 */
abstract class Response<T : Any> : DisposableSingleObserver<T>() {

    override fun onSuccess(data: T) {
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        onError(toNetworkError(e))
    }

    open fun onError(error: NetworkError) {
        if (error.desc.isNotEmpty()) {
            ToastUtils.showShortToastAsync(error.desc)
        }
    }

    private fun toNetworkError(e: Throwable): NetworkError {
        if (e is HttpException) {
            val body = try {
                e.response()?.errorBody()?.string()
            } catch (ex: Exception) {
                null
            }
            val error = try {
                Gson().fromJson(body, NetworkError::class.java)
            } catch (ex: Exception) {
                null
            }
            return error ?: NetworkError(code = e.code(), desc = "${e.code()} error")
        }
        return NetworkError(desc = e.message ?: "")
    }
}
