/*
 * Holds one mutable need_coin Int; plain class, not a data class.
 */
package com.gh.zqzs.data

class Detail(
        var need_coin: Int
)
