/*
 * Holds an access value and its expiry, both defaulting to empty.
 */
package com.gh.zqzs.data

data class Access(
        val expire: String = "",
        val value: String = ""
)
