/*
 * Holds one entry with author, content, game, like count, like flag and creation time, as mapped
 * from JSON by Gson.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Keys such as _id, user_id and is_like map to renamed properties; only likeCount and isLike are
 * mutable after parsing.
 */
data class EvreVoEntity(@SerializedName("_id") val id: String? = null,
                           @SerializedName("user_id") val userId: String = "",
                           val content: String? = null,
                           val nickname: String? = null,
                           val icon: String? = null,
                           val game: Game? = null,
                           @SerializedName("game_id") val gameId: String? = null,
                           @SerializedName("like")
                           var likeCount: Int = 0,
                           @SerializedName("is_like")
                           var isLike: Boolean = false,
                           @SerializedName("created_time")
                           val createdTime: Long = 0L)
