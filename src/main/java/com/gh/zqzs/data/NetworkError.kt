package com.gh.zqzs.data

/**
 * Error body from the server; detail stays null when the response carries none.
 */
data class NetworkError(
        var code: Int = 0,
        val desc: String = "",
        var detail: Detail? = null)
