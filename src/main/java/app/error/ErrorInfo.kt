package app.error

import app.model2.NetworkError
import com.gh.zqzs.common.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * What a failed request tells the user: the server's error code (or 6666 for a body that did not
 * parse, 7777 for a timeout) and its message.
 */
class ErrorInfo(val code: Int, val errorMessage: String) {

    val errorCode: Int
        get() = code

    /** Shows the message as a toast. */
    fun handle() {
        showErrorToast(this)
    }
}

/**
 * Reads the error out of a failed request the way the API callbacks do: the JSON error body of an
 * HTTP error, else a parse error, a timeout, or the throwable's own message.
 */
fun Throwable.toErrorInfo(): ErrorInfo {
    return when (this) {
        is ApiException -> ErrorInfo(code, message ?: "")
        is HttpException -> {
            // peeked, not consumed: a caller that reads the code may fall through to handleError,
            // which reads the same body again
            val body = try {
                response()?.errorBody()?.source()?.peek()?.readUtf8()
            } catch (e: Exception) {
                null
            }
            val error = try {
                if (body.isNullOrBlank()) null else Gson().fromJson(body, NetworkError::class.java)
            } catch (e: Exception) {
                null
            }
            if (error == null) ErrorInfo(code(), "${code()} error") else ErrorInfo(error.code, error.description)
        }
        is JsonSyntaxException -> ErrorInfo(6666, "数据解析出错 -> $message")
        is SocketTimeoutException -> ErrorInfo(7777, "网络超时")
        else -> ErrorInfo(0, message ?: "遇到未知错误")
    }
}

/** Toasts the message, a long one (over 15 characters) for longer. */
fun showErrorToast(errorInfo: ErrorInfo) {
    val message = errorInfo.errorMessage
    if (message.isEmpty()) return
    if (message.length <= 15) {
        ToastUtils.showShortToastAsync(message)
    } else {
        ToastUtils.showLongToastAsync(message)
    }
}

fun handleError(throwable: Throwable) {
    showErrorToast(throwable.toErrorInfo())
}
