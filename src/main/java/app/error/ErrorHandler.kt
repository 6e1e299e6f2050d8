package app.error

import com.gh.zqzs.common.util.ToastUtils
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * What a failed API call says: the server's error code (or the HTTP status) and the text to show.
 */
data class ErrorInfo(val code: Int, val errorMessage: String) {

    val errorCode: Int
        get() = code

    fun handle() = showErrorToast(this)
}

/**
 * Reads failed API calls (the server's {"code":..,"desc":..} error body, an ApiException, a
 * timeout) and shows them.
 */
object ErrorHandler {

    fun parse(e: Throwable): ErrorInfo {
        return when (e) {
            is ApiException -> ErrorInfo(e.code, e.message ?: "")
            is HttpException -> {
                val body = try {
                    e.response()?.errorBody()?.string()
                } catch (ex: Exception) {
                    null
                }
                try {
                    val json = JsonParser.parseString(body).asJsonObject
                    ErrorInfo(json.get("code")?.asInt ?: e.code(), json.get("desc")?.asString ?: "")
                } catch (ex: Exception) {
                    ErrorInfo(e.code(), "${e.code()} error")
                }
            }
            is SocketTimeoutException -> ErrorInfo(7777, "网络超时")
            else -> ErrorInfo(6666, e.message ?: "遇到未知错误")
        }
    }

    fun handle(e: Throwable) = showErrorToast(parse(e))
}

fun Throwable.toErrorInfo(): ErrorInfo = ErrorHandler.parse(this)

@JvmName("toErrorInfoOf")
fun toErrorInfo(e: Throwable): ErrorInfo = ErrorHandler.parse(e)

fun Throwable.handleError() = ErrorHandler.handle(this)

@JvmName("handleErrorOf")
fun handleError(e: Throwable) = ErrorHandler.handle(e)

fun showErrorToast(info: ErrorInfo) {
    if (info.errorMessage.isNotEmpty()) {
        ToastUtils.showShortToastAsync(info.errorMessage)
    }
}
