/*
 * Describes an update rule parsed by Gson, with @SerializedName mapping JSON keys onto properties
 * and nesting a NewApp object.
 */
package com.gh.zqzs.data

import app.model2.NewApp

import com.google.gson.annotations.SerializedName

/**
 * Only newApp lacks a default, so Kotlin callers must pass it.
 */
data class UpdateRule(
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("new_version")
        val newVersion: String = "",
        val channel: String = "",
        val introduction: String = "",
        val status: String = "",
        @SerializedName("popup_frequency")
        val popupFrequency: String = "",
        @SerializedName("force_attribute")
        val forceAttribute: String = "",
        @SerializedName("new_app")
        val newApp: NewApp
)
