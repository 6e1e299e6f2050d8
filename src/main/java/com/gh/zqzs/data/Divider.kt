/*
 * Float sizes defaulting to zero top, zero bottom and 1F height.
 */
package com.gh.zqzs.data

data class Divider(
    val top: Float = 0F,
    var bottom: Float = 0F,
    var height: Float = 1F
)
