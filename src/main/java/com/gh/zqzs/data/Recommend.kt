/*
 * Describes one recommended entry decoded by Gson, with _id, topic_name and show_type mapped by
 * @SerializedName and absent fields left at their empty or zero defaults.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Recommend(
        @SerializedName("_id")
        val id: String = "",
        val icon: String = "",
        val name: String = "",
        val type: String = "",
        val link: String = "",
        val order: Int = 0,
        val status: String = "",
        @SerializedName("topic_name")
        val topicName: String = "",
        @SerializedName("show_type")
        var showType: String = ""
)
