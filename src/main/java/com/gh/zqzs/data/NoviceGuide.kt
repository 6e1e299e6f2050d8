/*
 * Carries four string fields for a novice guide entry, each empty by default.
 */
package com.gh.zqzs.data

data class NoviceGuide(
        val device: String = "",
        val user: String = "",
        val stage: String = "",
        val icon: String = ""
)
