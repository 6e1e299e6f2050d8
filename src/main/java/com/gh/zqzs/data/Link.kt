/*
 * Describes a link read from JSON: its type, URL and link strings, display texts, a show type and
 * an expiry time.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Link(val type: String = "",
                val url: String = "",
                val link: String = "",
                val title: String = "",
                val name: String = "",
                val content: String = "",
                @SerializedName("show_type")
                val showType: String = "",
                @SerializedName("expire_time")
                val expireTime: Long = 0L)
