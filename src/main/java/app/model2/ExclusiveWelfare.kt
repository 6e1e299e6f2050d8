/*
 * Gson model of one entry with title, description, image URL, weight, show and hide times and a
 * Link; every field has a default, so a missing JSON key keeps that default.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ExclusiveWelfare(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("desc")
        val description: String = "",
        @SerializedName("url")
        val imageUrl: String = "",
        @SerializedName("app_weight")
        val weight: Int = 0,
        @SerializedName("show_time")
        val showTime: Long = 0,
        @SerializedName("hide_time")
        val hideTime: Long = 0,
        @SerializedName("link")
        val link: Link = Link()
)
