package app.error

/** Error handling for callers that take it as an object. */
object ErrorHandler {

    fun parse(throwable: Throwable): ErrorInfo = throwable.toErrorInfo()

    fun handle(throwable: Throwable) {
        throwable.handleError()
    }
}
