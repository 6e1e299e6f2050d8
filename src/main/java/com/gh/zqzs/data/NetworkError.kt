package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Error body from the server; detail stays null when the response carries none.
 */
data class NetworkError(
        var code: Int = 0,
        val desc: String = "",
        var detail: Detail? = null) {
    /** The server's error key (e.g. "BAD MOBILE"), which the screens map to their own text. */
    @SerializedName("msg")
    var msg: String = ""

    /** The server's reason (e.g. why the account is frozen). */
    var cause: String? = null

    /** The text to show the user. */
    val message: String
        get() = desc
}
