/*
 * Gson-decoded classification that pairs a classify_name with its list of Tag values.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class SolreMex(
        @SerializedName("_id") val id: String = "",
        @SerializedName("classify_name") val name: String = "",
        val tags: List<Tag>
)
