/*
 * Activity time modes, mapped from JSON "limit" and "persistent".
 */
package rebate

import com.google.gson.annotations.SerializedName

enum class TimeType {
    @SerializedName("limit")
    Limit,
    @SerializedName("persistent")
    Persistent
}
