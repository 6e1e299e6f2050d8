/*
 * Gson model of four optional Long timing values under the JSON keys first_time, start_time,
 * expire_time and times. A key missing from the JSON leaves its field null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class EnjoyPlayCardTime(
    @SerializedName("first_time")
    val firstTime: Long? = null,
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("expire_time")
    val expireTime: Long? = null,
    @SerializedName("times")
    val times: Long? = null
) {
    /**
     * Two instances are equal only when all four values match, and a null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnjoyPlayCardTime) return false
        if (firstTime != other.firstTime) return false
        if (startTime != other.startTime) return false
        if (expireTime != other.expireTime) return false
        if (times != other.times) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. For example, firstTime=1 with the rest null gives 1, then 31, then
        // 961, then 29791.
        var result = firstTime?.hashCode() ?: 0
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (expireTime?.hashCode() ?: 0)
        result = 31 * result + (times?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EnjoyPlayCardTime(firstTime=$firstTime, startTime=$startTime, expireTime=$expireTime, times=$times)"
    }
}
