package app.error

/**
 * An API failure found on the client side, with the server's error code and the text to show.
 */
class ApiException(val code: Int, message: String) : Exception(message)
