package app.resource

import app.model2.NetworkError

/**
 * The result of a request as a screen observes it: loading, success with its data, or an error
 * with the server's error (null when it failed without one).
 */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val error: NetworkError?) {

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(error: NetworkError?): Resource<T> = Resource(ResourceStatus.ERROR, null, error)

        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(ResourceStatus.LOADING, null, null)
    }
}
