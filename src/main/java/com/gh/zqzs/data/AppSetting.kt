/*
 * App settings whose scoreExchangeSwitch Gson reads from the JSON key score_to_coin.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class AppSetting(
        val imageSetting: ImageSetting? = null,
        @SerializedName("score_to_coin")
        val scoreExchangeSwitch: String = ""
)
