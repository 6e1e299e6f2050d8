/*
 * Turns the outcome of an RxJava Single into either onSuccess with the value or one NetworkError
 * passed through overridable hooks. RxJava calls onError(Throwable), which routes to accept, and
 * accept maps each exception kind to a NetworkError. By default onFailure forwards to
 * onError(NetworkError), which forwards to showError to toast the description. Subclasses can
 * override any step of that chain to replace or suppress the toast.
 */
package app.api

import app.model2.NetworkError
import com.gh.zqzs.common.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.observers.DisposableSingleObserver
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * A non-null value goes to onSuccess. A non-null error is turned into one NetworkError and passed
 * to onFailure, which hands it on to onError and then showError.
 */
abstract class ApiCallback<T : Any> : DisposableSingleObserver<T>() {

    override fun onError(e: Throwable) {
        // Passes a null value so only the error branch of accept runs.
        accept(null, e)
    }

    @Throws(IOException::class, JSONException::class)
    fun accept(t: T?, throwable: Throwable?) {
        // Value and error are handled independently; when both are given, onSuccess runs before
        // the error is reported.
        t?.let { onSuccess(it) }
        if (throwable != null) {
            throwable.printStackTrace()

            if (throwable is HttpException) {
                val resp = throwable.response()
                if (resp != null) {
                    try {
                        val bodyStr = resp.errorBody()?.string()
                        // A missing or blank error body yields a description such as "404 error"
                        // with nativeCode 404.
                        if (bodyStr.isNullOrBlank()) {
                            onFailure(NetworkError(description = "${resp.code()} error", nativeCode = resp.code()))
                        } else {
                            // A JSON error body is read into a NetworkError, and the raw text is
                            // kept in errorBody.
                            val networkError = Gson().fromJson(bodyStr, NetworkError::class.java)
                            if (networkError == null) {
                                onFailure(NetworkError(code = resp.code(), description = resp.message()))
                            } else {
                                networkError.errorBody = bodyStr
                                onFailure(networkError)
                            }
                        }
                    } catch (e: Exception) {
                        // A failure while reading the body or parsing malformed JSON lands here
                        // and falls back to the same "<code> error" form as a blank body.
                        onFailure(NetworkError(description = "${resp.code()} error", nativeCode = resp.code()))
                        e.printStackTrace()
                    }
                }

            } else if (throwable is JsonSyntaxException) {
                onFailure(NetworkError(code = 6666, description = "数据解析出错 -> ${throwable.message}"))

            } else if (throwable is SocketTimeoutException) {
                onFailure(NetworkError(code = 7777, description = "网络超时"))

            } else {
                val message = throwable.message
                if (message == null) {
                    onFailure(NetworkError(code = 6666, description = "遇到未知错误"))
                } else {
                    // Any other exception that has a message reports that message unchanged as the
                    // description.
                    onFailure(NetworkError(description = message))
                }
            }
        }
    }


    @Throws(IOException::class, JSONException::class)
    abstract override fun onSuccess(data: T)

    open fun onFailure(error: NetworkError) {
        onError(error)
    }

    open fun onError(error: NetworkError) {
        showError(error)
    }

    @Throws(JSONException::class)
    open fun showError(error: NetworkError) {
        // An empty description shows no toast. Code 6666 always gets a short toast. Otherwise a
        // description of up to 15 characters gets a short toast and a longer one gets a long
        // toast, so the 4-character timeout text is short.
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
