/*
 * Gson-mapped sub-account with id, nickname, paid and real-paid amounts, and an optional role list
 * that defaults to null.
 */
package mygame

import com.google.gson.annotations.SerializedName

data class MyGameSubAccount(
    @SerializedName("sub_user_id")
    val id: String? = "",

    @SerializedName("sub_user_name")
    val nickname: String? = "",

    @SerializedName("pay_amount")
    val payAmount: Double = 0.0,

    @SerializedName("real_pay_amount")
    val realPayAmount: Double = 0.0,

    @SerializedName("role_list")
    val roleList: List<MyGameRole>? = null
)
