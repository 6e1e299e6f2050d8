/*
 * Maps one atlas item from JSON, pairing an image with link fields.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Fields default to empty or zero; only atlasId, weight, title and showType are var and can be
 * reassigned.
 */
data class Atlas(
        @SerializedName("_id") val id: String = "",
        @SerializedName("atlas_id") var atlasId: String = "",
        val image: String = "",
        @SerializedName("link_type") val linkType: String = "",
        @SerializedName("link_id") val linkId: String = "",
        @SerializedName("link_name") val linkName: String = "",//游戏名或链接
        val status: String = "",
        var weight: Int = 0,
        var title: String = "",
        @SerializedName("show_type") var showType: String = "",
        val content: String = ""
)
