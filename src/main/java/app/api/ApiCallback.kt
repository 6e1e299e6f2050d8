package app.api

import app.model2.NetworkError
import com.gh.zqzs.common.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.t_2
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * A non-null value goes to onSuccess. A non-null error is turned into one NetworkError and passed
 * to showError.
 */
abstract class ApiCallback<T> : vg.b_2<T?, Throwable?> {

    @Throws(IOException::class, JSONException::class)
    override fun a(t: T?, throwable: Throwable?) {
        t?.let { onSuccess(it) }
        if (throwable != null) {
            throwable.printStackTrace()

            // An HttpException without a response shows nothing.
            if (throwable is HttpException) {
                val resp = throwable.response()
                if (resp != null) {
                    try {
                        val bodyStr = resp.errorBody()?.string()
                        if (bodyStr.isNullOrBlank()) {
                            // With an empty error body the text comes from the status, so 500
                            // becomes "500 error".
                            showError(NetworkError(description = "${resp.code()} error", nativeCode = resp.code()))
                        } else {
                            // A JSON error body becomes the error itself and keeps the raw text. A
                            // body that fails to parse falls to the catch below.
                            val networkError = Gson().fromJson(bodyStr, NetworkError::class.java)
                            if (networkError == null) {
                                showError(NetworkError(code = resp.code(), description = resp.message()))
                            } else {
                                networkError.setErrorBody(bodyStr)
                                showError(networkError)
                            }
                        }
                    } catch (e: Exception) {
                        showError(NetworkError(description = "${resp.code()} error", nativeCode = resp.code()))
                        e.printStackTrace()
                    }
                }

            } else if (throwable is t_2) {
                // 6666 makes showError use a short toast whatever the text length.
                showError(NetworkError(code = 6666, description = "数据解析出错 -> ${throwable.message}"))

            } else if (throwable is SocketTimeoutException) {
                showError(NetworkError(code = 7777, description = "网络超时"))

            } else {
                val message = throwable.message
                if (message == null) {
                    showError(NetworkError(code = 6666, description = "遇到未知错误"))
                } else {
                    showError(NetworkError(description = message))
                }
            }
        }
    }


    @Throws(IOException::class, JSONException::class)
    abstract fun onSuccess(data: T)

    @Throws(JSONException::class)
    open fun showError(error: NetworkError) {
        // An empty description shows nothing. Other messages of up to 15 characters get a short
        // toast, and longer ones a long toast.
        if (error.description.isNotEmpty()) {
            if (error.code == 6666) {
                ToastUtils.showShortToastAsync(error.description)
            } else {
                if (error.description.length <= 15) {
                    ToastUtils.showShortToastAsync(error.description)
                } else {
                    ToastUtils.showLongToastAsync(error.description)
                }
            }
        }
    }
}
