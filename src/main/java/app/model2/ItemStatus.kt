/*
 * Gson maps each JSON status string to one of four values.
 */
package app.model2

import com.google.gson.annotations.SerializedName

enum class ItemStatus {
    @SerializedName("new")
    New,

    /**
     * Gson reads both "process" and "unclaimed" as Unclaimed, but writes it back as "process".
     */
    @SerializedName(value = "process", alternate = ["unclaimed"])
    Unclaimed,

    @SerializedName("great_value")
    Valuable,
    @SerializedName("")
    None,
}
