package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Description: 游戏分类
 */
data class SolreMex(
    @SerializedName("_id")
    var id: String,
    @SerializedName("classify_name")
    var name: String,
    @SerializedName("tags")
    var tags: List<Tag>
)
