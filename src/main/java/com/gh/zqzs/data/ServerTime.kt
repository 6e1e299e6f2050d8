/*
 * Wraps one server-sent time value, read from the JSON key current.
 */
package com.gh.zqzs.data

data class ServerTime(
        val current: Long
)
