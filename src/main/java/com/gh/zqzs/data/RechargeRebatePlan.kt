/*
 * Carries one recharge rebate record decoded by Gson: @SerializedName maps the snake_case JSON
 * keys, amount, time and note match by their own names, and keys that are missing keep the empty
 * or zero defaults.
 */
package com.gh.zqzs.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class RechargeRebatePlan(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("game_id")
        var gameId: String = "",

        @SerializedName("game_name")
        var gameName: String = "",

        @SerializedName("game_server_name")
        var serverName: String = "",

        @SerializedName("user_id")
        var userId: String = "",

        @SerializedName("username")
        var userName: String = "",

        @SerializedName("role_name")
        var roleName: String = "",

        @SerializedName("role_id")
        var roleId: String = "",

        var amount: String = "",

        var time: Long = 0L,

        var note: String = ""

) : Parcelable
