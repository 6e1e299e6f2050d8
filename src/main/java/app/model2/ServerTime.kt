/*
 * Mutable Gson-mapped current server time, zero when the JSON omits it.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ServerTime(
    @SerializedName("current")
    var current: Long = 0L,
) {
    override fun toString(): String {
        return "ServerTime(current=$current)"
    }
}
