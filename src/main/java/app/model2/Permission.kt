/*
 * Mutable Gson-mapped permission string with its display name and description, each empty when the
 * JSON omits it.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Permission(
    @SerializedName("permission")
    var permission: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("description")
    var description: String = "",
) {
    override fun toString(): String {
        return "Permission(permission=$permission, name=$name, description=$description)"
    }
}
