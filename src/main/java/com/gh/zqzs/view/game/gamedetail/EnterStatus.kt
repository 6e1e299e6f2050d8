/*
 * Gson maps enter status "1" to New and "0" to None.
 */
package com.gh.zqzs.view.game.gamedetail

import com.google.gson.annotations.SerializedName

enum class EnterStatus {
    @SerializedName("1")
    New,

    @SerializedName("0")
    None
}
