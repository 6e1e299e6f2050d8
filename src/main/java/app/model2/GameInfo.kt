/*
 * Gson model of a game: optional apk info plus a name, a display name and a version suffix,
 * carried between Android components as a Parcelable. writeToParcel emits an int flag, then the
 * apk's own string when the flag is 1, then the three strings. DorsaniaGameInfoCreator reads the
 * same sequence back, so both sides must change together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameInfo(
    @SerializedName("apk")
    val apk: ApkInfo? = null,
    @SerializedName("name")
    val gameName: String = "",
    @SerializedName("show_name")
    val showName: String = "",
    @SerializedName("version_suffix")
    val versionSuffix: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameInfo) return false
        if (apk != other.apk) return false
        if (gameName != other.gameName) return false
        if (showName != other.showName) return false
        if (versionSuffix != other.versionSuffix) return false
        return true
    }

    override fun hashCode(): Int {
        var result = apk?.hashCode() ?: 0
        result = 31 * result + gameName.hashCode()
        result = 31 * result + showName.hashCode()
        result = 31 * result + versionSuffix.hashCode()
        return result
    }

    override fun toString(): String {
        return "DorsaniaGameInfo(apk=$apk, gameName=$gameName, showName=$showName, versionSuffix=$versionSuffix)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copying the property to a local lets the null check smart-cast it for the call below.
        val apk = apk
        // A leading 0/1 flag marks whether the optional apk info follows
        if (apk == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing the apk fields inline, rather than through writeParcelable, puts no class
            // name in the parcel, so the reader must call ApkInfo.CREATOR itself.
            apk.writeToParcel(out, flags)
        }
        out.writeString(gameName)
        out.writeString(showName)
        out.writeString(versionSuffix)
    }

    class DorsaniaGameInfoCreator : Parcelable.Creator<GameInfo> {
        override fun createFromParcel(parcel: Parcel): GameInfo {
            // Argument order matches the write order. For example, a flag of 0 skips ApkInfo, so
            // the next string read becomes gameName.
            return GameInfo(
                if (parcel.readInt() == 0) null else ApkInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = DorsaniaGameInfoCreator()
    }
}
