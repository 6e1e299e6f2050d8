/*
 * Maps the JSON status strings "attain" and "finish" to two values for Gson.
 */
package app.obtario

import com.google.gson.annotations.SerializedName

enum class DorsaniaStatus {
    @SerializedName("attain")
    Attain,

    @SerializedName("finish")
    Finish
}
