/*
 * Gson-decoded floating icon; SerializedName maps the _id, end_time and end_time_status keys, and
 * the other fields keep their own names.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class FloatIcon(
        @SerializedName("_id") val id: String = "",
        @SerializedName("end_time") val endTime: Int = 0,
        @SerializedName("end_time_status") val endTimeStatus: Boolean = false,
        val href: Href? = null,
        val image: String = "",
        val name: String = ""
)
