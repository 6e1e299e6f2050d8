/*
 * Maps the JSON keys download_button, rebate_button and armour_mode onto three string fields
 * through Gson.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Only mode is nullable, and only downloadVisibility can be reassigned.
 */
data class ArmourMode(@SerializedName("download_button")
                      var downloadVisibility: String = "",
                      @SerializedName("rebate_button")
                      val rebateVisibility: String = "",
                      @SerializedName("armour_mode")
                      val mode: String? = "")
