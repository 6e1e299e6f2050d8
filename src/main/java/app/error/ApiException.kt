package app.error

/** A failure the app raises itself with a server-style error code, e.g. a missing sub account. */
class ApiException(val code: Int, message: String) : RuntimeException(message)
