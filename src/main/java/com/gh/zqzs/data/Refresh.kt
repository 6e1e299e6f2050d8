/*
 * Pairs a value string with an expire number; both default when absent.
 */
package com.gh.zqzs.data

data class Refresh(
        val expire: Long = 0,
        val value: String = ""
)
