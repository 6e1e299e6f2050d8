/*
 * Pairs a value with its expiry time and compares instances by both fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class Refresh(
        // 过期时间
        @SerializedName("expire")val expireTime: Long = 0,
        // 刷新值
        @SerializedName("value")val value: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Refresh) return false

        if (expireTime != other.expireTime) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines the expiry hash and the value hash with the multiplier 31, matching the two fields
     * that equals checks.
     */
    override fun hashCode(): Int {
        var result = expireTime.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Refresh(expire=$expireTime, value=$value)"
    }
}
