/*
 * Carries one banner for the voucher page, read from JSON by Gson; the id and link fields are
 * renamed from their JSON keys and exposed only through getters.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every value must be supplied when this is built from Kotlin.
 */
data class VoucherCenterBanner(@SerializedName("_id") private val id: String,
                               private val icon:String,
                               @SerializedName("link_id") private val linkId:String,
                               @SerializedName("link_type") private val linkType:String,
                               private val status:String,
                               @SerializedName("link_name") private val name:String) {

    fun getIcon(): String {
        return icon
    }

    fun getId(): String {
        return id
    }

    fun getLinkId(): String {
        return linkId
    }

    fun getLinkType(): String {
        return linkType
    }

    fun getName(): String {
        return name
    }

    fun getStatus(): String {
        return status
    }
}
