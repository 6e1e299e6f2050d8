package com.gh.zqzs.data

/**
 * One day cell: status and today are independent flags, both false by default.
 */
data class Calendar(
        var day: String = "",
        var status: Boolean = false,
        var today: Boolean = false
) {
    /** The day as yyyy-MM-dd and its two flags, as the sign-in calendar reads them. */
    val date: String
        get() = day

    val isSigned: Boolean
        get() = status

    val isToday: Boolean
        get() = today
}
