/*
 * Describes one downloadable package version read from JSON through the SerializedName keys, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fourteen fields in the same order and with matching
 * types, because a Parcel stores values by position only. equals, hashCode and toString each cover
 * all fourteen fields, so two instances with the same values compare equal. name, gameId, icon,
 * originalIcon and cornerMark are vars, so changing one alters the hash code of an instance
 * already held in a hash-based collection.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a
 * JSON object that lacks a key keeps the default shown. Only permissions defaults to null rather
 * than an empty value.
 */
class Apk(
        @SerializedName("_id")
        val id: String = "",
        // 包名
        @SerializedName("package")
        val packageName: String = "",
        // 游戏名称
        @SerializedName("name")
        var name: String = "",
        // 版本号
        @SerializedName("version")
        val version: String = "",
        // 下载链接
        @SerializedName("url")
        val url: String = "",
        @SerializedName("game_id")
        var gameId: String = "",
        @SerializedName("icon")
        var icon: String = "",
        @SerializedName("originalIcon")
        var originalIcon: String = "",
        @SerializedName("cornerMark")
        var cornerMark: String = "",
        // 包大小
        @SerializedName("size")
        val size: String = "",
        @SerializedName("size_byte")
        val sizeBytes: Long = 0L,
        // 版本录入时间
        @SerializedName("created_time")
        val createdTime: Long = 0L,
        // 分成类型
        @SerializedName("dividend_type")
        val dividendType: String = "",
        // 游戏申请的权限
        @SerializedName("permissions")
        val permissions: List<String>? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Writes strings and longs in exactly the order createFromParcel reads them. Adding or moving
     * a field here needs the same change there, or every later value lands in the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(packageName)
        out.writeString(name)
        out.writeString(version)
        out.writeString(url)
        out.writeString(gameId)
        out.writeString(icon)
        out.writeString(originalIcon)
        out.writeString(cornerMark)
        out.writeString(size)
        out.writeLong(sizeBytes)
        out.writeLong(createdTime)
        out.writeString(dividendType)
        // A null list is written as length -1, which createStringArrayList reads back as null, so
        // a missing permission list stays null after the round trip.
        out.writeStringList(permissions)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Apk) return false

        if (id != other.id) return false
        if (packageName != other.packageName) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (url != other.url) return false
        if (gameId != other.gameId) return false
        if (icon != other.icon) return false
        if (originalIcon != other.originalIcon) return false
        if (cornerMark != other.cornerMark) return false
        if (size != other.size) return false
        if (sizeBytes != other.sizeBytes) return false
        if (createdTime != other.createdTime) return false
        if (dividendType != other.dividendType) return false
        if (permissions != other.permissions) return false

        return true
    }

    /**
     * Folds the same fields that equals compares using the multiplier 31, so equal objects get
     * equal hashes. A null permissions list adds 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + originalIcon.hashCode()
        result = 31 * result + cornerMark.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + sizeBytes.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + dividendType.hashCode()
        result = 31 * result + permissions.hashCode()
        return result
    }

    override fun toString(): String {
        return "Apk(id=$id, packageName=$packageName, name=$name, version=$version, url=$url, gameId=$gameId, icon=$icon, originalIcon=$originalIcon, cornerMark=$cornerMark, size=$size, sizeBytes=$sizeBytes, createdTime=$createdTime, dividendType=$dividendType, permissions=$permissions)"
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a string read back as null is
     * passed as empty to the non-null constructor parameters.
     */
    companion object CREATOR : Parcelable.Creator<Apk> {
        override fun createFromParcel(parcel: Parcel): Apk {
            val id = parcel.readString()
            val packageName = parcel.readString()
            val name = parcel.readString()
            val version = parcel.readString()
            val downloadUrl = parcel.readString()
            val gameId = parcel.readString()
            val icon = parcel.readString()
            val originalIcon = parcel.readString()
            val cornerMark = parcel.readString()
            val size = parcel.readString()
            // Both longs sit between size and dividendType, matching writeToParcel. Swapping these
            // two reads would quietly exchange sizeBytes and createdTime, since both are longs.
            val sizeBytes = parcel.readLong()
            val createdTime = parcel.readLong()
            val dividendType = parcel.readString()
            val permissions = parcel.createStringArrayList()

            return Apk(id ?: "", packageName ?: "", name ?: "", version ?: "", downloadUrl ?: "", gameId ?: "", icon ?: "", originalIcon ?: "", cornerMark ?: "", size ?: "", sizeBytes, createdTime, dividendType ?: "", permissions)
        }

        /**
         * Returns an array of nulls of the requested length for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Apk?> = arrayOfNulls(size)
    }
}
