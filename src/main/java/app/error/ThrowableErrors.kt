package app.error

/** Shows the error of a failed request to the user. */
fun Throwable.handleError() {
    showErrorToast(toErrorInfo())
}
