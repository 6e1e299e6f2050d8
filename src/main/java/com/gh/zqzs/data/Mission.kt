/*
 * Describes one mission; every field defaults to an empty string, and the JSON key data_type fills
 * dataType.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Mission(
        var _id: String = "",
        var name: String = "",
        var icon: String = "",
        var type: String = "",
        var introduction: String = "",
        var status: String = "",
        @SerializedName("data_type")
        val dataType: String = "",
        val banner: String ="",
        val link: String =""
)
