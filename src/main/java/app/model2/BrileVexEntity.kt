/*
 * Holds one record decoded from JSON by Gson, with each SerializedName key mapped to the property
 * of the same name. Every property has a default, so Kotlin gives the class a no-argument
 * constructor.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var. The images list starts as null rather than an empty list, so
 * any code reading it must handle null.
 */
data class BrileVexEntity(
    @SerializedName("game_id")
    var game_id: String = "",//游戏id
    @SerializedName("sub_user_id")
    var sub_user_id: String = "",//帐号id
    @SerializedName("pay_amount")
    var pay_amount: Double = 0.0,//实付
    @SerializedName("price")
    var price: Int = 0,//期望价格
    @SerializedName("server_name")
    var server_name: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("desc")
    var desc: String = "",//描述
    @SerializedName("note")
    var note: String = "",//备注
    @SerializedName("images")
    var images: List<String>? = null,//游戏截图
    @SerializedName("sub_user_number")
    var sub_user_number: Int = 0,
    @SerializedName("sub_user_created_time")
    var sub_user_created_time: String = "",

    @SerializedName("code")
    var code: Int = 0

)
