package ui.list

/**
 * The state of a list load as the list screens observe it: its status and, for an error, the
 * message to show and why it failed.
 */
data class ErrorResponse(
    val status: Status,
    val message: String = "",
    val reason: ErrorReason = ErrorReason.UNKNOWN
) {

    enum class Status {
        INITIAL,
        LOADING,
        SUCCESS,
        ERROR,
        REACH_THE_END
    }

    enum class ErrorReason {
        UNKNOWN,
        NO_INTERNET_CONNECTION,
        CONNECT_TIMEOUT
    }

    companion object {
        @JvmStatic
        fun networkError() = ErrorResponse(Status.ERROR, "", ErrorReason.NO_INTERNET_CONNECTION)

        @JvmStatic
        fun noNetwork() = networkError()

        @JvmStatic
        fun success() = ErrorResponse(Status.SUCCESS)

        @JvmStatic
        fun empty() = ErrorResponse(Status.REACH_THE_END)
    }
}
