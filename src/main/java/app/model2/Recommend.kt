package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Description: 推荐数据
 */
data class Recommend(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("order")
    val order: Int = 0,
    @SerializedName("status")
    val status: String = "",
    @SerializedName("topic_name")
    val topicName: String = "",
    @SerializedName("show_type")
    var showType: String = ""
)
