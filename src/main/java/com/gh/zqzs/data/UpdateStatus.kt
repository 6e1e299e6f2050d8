/*
 * Holds an update status whose property names match their JSON keys directly.
 */
package com.gh.zqzs.data

data class UpdateStatus(
        val app_version: String = "",
        val channel: String = "",
        val status: String = "",
        val start_time: Long = 0
)
