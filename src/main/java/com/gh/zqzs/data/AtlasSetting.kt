/*
 * Holds a style read from detail_style, plus ratio and name strings.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class AtlasSetting(
        @SerializedName("detail_style") val style: String = "",
        val ratio: String = "",
        val name: String = ""
)
