/*
 * Gson model for an install guide entry, with a check that decides whether the entry can be shown.
 */
package com.gh.zqzs.view.game.gamedetail

import com.google.gson.annotations.SerializedName

data class InstallGuide(
    @SerializedName("company")
    val company: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("link_sub_type")
    private val linkSubType: String?,
    @SerializedName("link_params")
    val linkParams: String?,
    @SerializedName("show")
    private val show: String?
) {
    /**
     * True only when show equals "on" and both title and linkParams are non-empty; company and
     * linkSubType play no part.
     */
    fun isAvailable(): Boolean {
        return show == "on" && !title.isNullOrEmpty() && !linkParams.isNullOrEmpty()
    }

    /**
     * Lists all five fields, private ones included.
     */
    override fun toString(): String {
        return "InstallGuideBean(company=$company, title=$title, linkSubType=$linkSubType, linkParams=$linkParams, show=$show)"
    }
}
