/*
 * Gson-mapped game role with level, name and zone fields, each defaulting to an empty string.
 */
package mygame

import com.google.gson.annotations.SerializedName

data class MyGameRole(
    @SerializedName("role_level")
    val roleLevel: String? = "",

    @SerializedName("role_name")
    val roleName: String? = "",

    @SerializedName("zone_service")
    val zoneService: String? = ""

)
