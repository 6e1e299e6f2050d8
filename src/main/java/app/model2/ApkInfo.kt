/*
 * Holds a package name read from the JSON key "package" and passes it between Android components
 * as a Parcelable. Equality, hashing and the parcel form all use only that one string.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApkInfo(
    @SerializedName("package")
    val packageName: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApkInfo) return false
        return packageName == other.packageName
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }

    override fun toString(): String {
        return "DorsaniaApkInfo(packageName=$packageName)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(packageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApkInfo> = ApkInfoCreator()
    }

    class ApkInfoCreator : Parcelable.Creator<ApkInfo> {
        override fun createFromParcel(parcel: Parcel): ApkInfo {
            // The !! throws if the string read is null, which a matching writeToParcel never
            // writes.
            return ApkInfo(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ApkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
