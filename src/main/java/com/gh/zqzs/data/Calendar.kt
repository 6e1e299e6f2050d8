package com.gh.zqzs.data

/**
 * One day cell: status and today are independent flags, both false by default.
 */
data class Calendar(
        var day: String = "",
        var status: Boolean = false,
        var today: Boolean = false
)
