/*
 * A banner parsed by Gson into lateinit fields, with equals, hashCode and toString written by hand
 * over all six fields. Reading any field Gson did not set throws
 * UninitializedPropertyAccessException. This includes calls from these three methods.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class VoucherCenterBanner {

    @SerializedName("_id")
    private lateinit var id: String

    @SerializedName("icon")
    lateinit var icon: String

    @SerializedName("link_id")
    lateinit var linkId: String

    @SerializedName("link_type")
    lateinit var linkType: String

    @SerializedName("status")
    private lateinit var status: String

    @SerializedName("link_name")
    lateinit var linkName: String

    /**
     * Two banners are equal only when all six string fields match, private id and status included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoucherCenterBanner) return false
        if (id != other.id) return false
        if (icon != other.icon) return false
        if (linkId != other.linkId) return false
        if (linkType != other.linkType) return false
        if (status != other.status) return false
        if (linkName != other.linkName) return false
        return true
    }

    /**
     * Combines the same six fields as equals with multiplier 31, so equal banners get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + linkId.hashCode()
        result = 31 * result + linkType.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + linkName.hashCode()
        return result
    }

    override fun toString(): String {
        // linkName is printed under the label name.
        return "VoucherCenterBanner(id=$id, icon=$icon, linkId=$linkId, linkType=$linkType, status=$status, name=$linkName)"
    }
}
