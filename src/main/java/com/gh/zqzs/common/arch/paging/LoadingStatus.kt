package com.gh.zqzs.common.arch.paging

/**
 * The state of a list load (a refresh or the next page): its status and, for an error, the
 * message and the kind of failure.
 */
data class LoadingStatus(
        val status: Status,
        val message: String = "",
        val errorType: ErrorType = ErrorType.UNKNOWN
) {

    enum class Status {
        INITIAL,
        LOADING,
        SUCCESS,
        ERROR,
        REACH_THE_END
    }

    enum class ErrorType {
        UNKNOWN,
        NO_INTERNET_CONNECTION,
        CONNECT_TIMEOUT
    }

    companion object {
        @JvmField
        val INITIAL = LoadingStatus(Status.INITIAL)

        @JvmStatic
        fun noNetwork() = LoadingStatus(Status.ERROR, "", ErrorType.NO_INTERNET_CONNECTION)

        @JvmStatic
        fun networkError() = noNetwork()

        @JvmStatic
        fun loaded() = LoadingStatus(Status.SUCCESS)
    }
}
