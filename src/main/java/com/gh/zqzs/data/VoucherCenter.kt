/*
 * Holds one game entry for a voucher listing, parsed by Gson from JSON. SerializedName maps the
 * snake_case keys onto private properties, which callers read only through the get methods.
 * Nothing in the class changes after construction.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor. gameId
 * and saveMoneyAmount are the only non-null properties, defaulting to an empty string and "0".
 */
data class VoucherCenter(@SerializedName("corner_mark") private val cornerMark: String? = null,
                         @SerializedName("game_id") private val gameId: String = "",
                         private val icon: String? = null,
                         private val name: String? = null,
                         @SerializedName("original_icon") private val originalIcon: String? = null,
                         @SerializedName("app_all_voucher_discount") private val saveMoneyAmount: String = "0",
                         @SerializedName("play_tags") private val playTags: List<Tag>? = null,
                         @SerializedName("style_tags") private val styleTags: List<Tag>? = null,
                         @SerializedName("theme_tags") private val themeTags: List<Tag>? = null,
                         private val vouchers: List<Voucher>? = null,
                         private val rotation: List<Rotation>? = null,
                         private val tab: String? = null) {

    fun getCornerMark(): String? {
        return cornerMark
    }

    fun getGameId(): String {
        return gameId
    }

    fun getIcon(): String? {
        return icon
    }

    fun getName(): String? {
        return name
    }

    fun getOriginalIcon(): String? {
        return originalIcon
    }

    fun getPlayTags(): List<Tag>? {
        return playTags
    }

    fun getRotation(): List<Rotation>? {
        return rotation
    }

    /**
     * Comes from the app_all_voucher_discount key and stays a string, so callers that need a
     * number must parse it themselves.
     */
    fun getSaveMoneyAmount(): String {
        return saveMoneyAmount
    }

    fun getStyleTags(): List<Tag>? {
        return styleTags
    }

    fun getTab(): String? {
        return tab
    }

    fun getThemeTags(): List<Tag>? {
        return themeTags
    }

    fun getVouchers(): List<Voucher>? {
        return vouchers
    }
}
