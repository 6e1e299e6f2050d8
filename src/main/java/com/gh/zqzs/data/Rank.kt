/*
 * Plain Gson-mapped record of a topic id, a number and a name.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Rank(
        @SerializedName("topic_id")
        val topicId: String = "",
        val num: Int = 0,
        val name: String = ""
)
