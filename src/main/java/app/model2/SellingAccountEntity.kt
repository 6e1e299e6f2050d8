/*
 * Holds a shorter selling-account record parsed by Gson that shares many keys with
 * SellingAccountDetail and adds keys such as show_name, version_suffix, corner_mark and
 * original_icon.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys keep empty strings or zero. Only created_time,
 * reviewed_time and images are var, and images stays null unless sent.
 */
data class SellingAccountEntity(
    @SerializedName("_id") val id: String = "",
    @SerializedName("game_id") val game_id: String = "",
    @SerializedName("pay_amount") val pay_amount: Double = 0.0,
    @SerializedName("real_pay_amount") val realPayAmount: Double = 0.0 ,
    @SerializedName("price") val price: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("platform") val platform: String = "",
    @SerializedName("created_time") var created_time: Long = 0,
    @SerializedName("game_name") val game_name: String = "",
    @SerializedName("show_name") val showName: String = "",
    @SerializedName("version_suffix") val versionSuffix: String = "",
    @SerializedName("corner_mark") val cornerMark: String = "",
    @SerializedName("game_icon") val game_icon: String = "",
    @SerializedName("original_icon") val originalIcon: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("finish_time") val finish_time: Long = 0,

    @SerializedName("reviewed_time") var reviewed_time: Long = 0,
    @SerializedName("images") var images: List<String>? = null

    )
