/*
 * A two-state switch that Gson reads from and writes as "on" and "off".
 */
package rebate

import com.google.gson.annotations.SerializedName

enum class ToggleState {

    @SerializedName("on")
    ON,
    @SerializedName("off")
    OFF
}
