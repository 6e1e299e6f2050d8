/*
 * Holds one account-for-sale record as Gson reads it from JSON. Every parameter has a default, so
 * Kotlin adds a no-argument constructor, and keys missing from the JSON keep their defaults.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Only id, cornerMark and originalIcon are renamed; other properties must match JSON keys exactly,
 * snake_case included.
 */
data class SellingAccountEntity(
        @SerializedName("_id")
        val id: String = "",
        val game_id: String = "",
        val pay_amount: Double = 0.0,
        val price: Int = 0,
        val title: String = "",
        val platform: String = "",
        var created_time: Long = 0,
        val game_name: String = "",
        @SerializedName("corner_mark")
        val cornerMark: String = "",
        val game_icon: String = "",
        @SerializedName("original_icon")
        val originalIcon: String = "",
        val status: String = "",
        val finish_time: Long = 0,
        var reviewed_time: Long = 0,
        var images: MutableList<String>? = null
)
