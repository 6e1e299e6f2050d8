/*
 * Gson model for image hosts: two host strings and a string-to-string map, compared and hashed by
 * value across all three.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ImageSetting {

    @SerializedName("host")
    lateinit var host: String

    @SerializedName("default")
    lateinit var defaultHost: String

    @SerializedName("oss")
    lateinit var ossMap: HashMap<String, String>

    /**
     * Reads every lateinit field, so comparing an instance whose JSON lacked any of the three keys
     * throws UninitializedPropertyAccessException; the map compares by entries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSetting) return false

        if (host != other.host) return false
        if (defaultHost != other.defaultHost) return false
        if (ossMap != other.ossMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + defaultHost.hashCode()
        result = 31 * result + ossMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageSetting(host=$host, default=$defaultHost, ossMap=$ossMap)"
    }


}
