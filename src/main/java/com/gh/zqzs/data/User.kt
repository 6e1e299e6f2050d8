/*
 * Holds a user's account and profile fields as a Gson-mapped record, with defaults on every field
 * so it can be built with no arguments, plus two id-status string constants.
 */
package com.gh.zqzs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the shrinker from renaming or removing these fields, since Gson maps JSON keys to field
 * names by reflection.
 */
@Keep
data class User(
    var username: String = "",
    var icon: String = "",
    var password: String = "",
    var mobile: String = "",
    val client: String = "android",
    var id_card: String = "",
    var real_name: String = "",
    var nickname: String = "",
    var qq: String? = "",
    var gender: String = "",
    var birthday: String = "",
    @SerializedName("set_password")
    var needPassword: Boolean = false,
    @SerializedName("id_status")
    var idStatus: String = "",
    @SerializedName("_id")
    var id: String = "",
) {

    /**
     * Known idStatus values. The empty default matches neither.
     */
    companion object {
        const val ID_STATUS_PROCESSING = "processing"
        const val ID_STATUS_SUCCESS = "success"
    }
}
