package com.gh.zqzs.common.widget.calendar.utils

object CalendarUtil {

    /**
     * Splits a date at its "-": "2019-07-15" gives [2019, 7, 15], "2019-07" gives [2019, 7].
     */
    @JvmStatic
    fun strToArray(date: String): IntArray {
        return date.split("-").map { it.trim().toInt() }.toIntArray()
    }
}
