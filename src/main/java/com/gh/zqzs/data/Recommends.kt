/*
 * Wraps the list of Recommend entries read from a content field.
 */
package com.gh.zqzs.data

data class Recommends(
        val content: List<Recommend>
)
