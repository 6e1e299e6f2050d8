/*
 * Holds one nullable, mutable status string, empty by default.
 */
package com.gh.zqzs.data

data class CommentStatus(
    var status: String? = ""
)
