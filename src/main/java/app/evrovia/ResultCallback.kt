package app.evrovia

/**
 * Receives the text trace a CallLogger has gathered for its call.
 */
interface ResultCallback {
    fun onResult(info: String)
}
