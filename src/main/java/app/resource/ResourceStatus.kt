package app.resource

/** Where a request shown by a screen stands. */
enum class ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR
}
