/*
 * Holds one game's name, display name and version suffix, read from JSON through Gson's
 * SerializedName keys, and lets it travel inside an Android Parcel. writeToParcel writes the three
 * strings in a fixed order, and GameInfoCreator.createFromParcel reads them back in that same
 * order, so the two must change together. equals and hashCode compare all three fields, and a null
 * showName or versionSuffix hashes as 0.
 */
package rebate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GameInfo(
        @SerializedName("name")
        private val name: String,
        @SerializedName("show_name")
        val showName: String?,
        @SerializedName("version_suffix")
        val versionSuffix: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(showName)
        dest.writeString(versionSuffix)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GameInfo) return false

        if (name != other.name) return false
        if (showName != other.showName) return false
        if (versionSuffix != other.versionSuffix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (showName?.hashCode() ?: 0)
        result = 31 * result + (versionSuffix?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GameInfo(name=$name, showName=$showName, versionSuffix=$versionSuffix)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = GameInfoCreator()
    }

    class GameInfoCreator : Parcelable.Creator<GameInfo> {
        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads name, showName and versionSuffix in the order writeToParcel wrote them; swapping
         * lines on either side would shift every field.
         */
        override fun createFromParcel(source: Parcel): GameInfo = GameInfo(
                name = source.readString(),
                showName = source.readString(),
                versionSuffix = source.readString(),
        )
    }
}
