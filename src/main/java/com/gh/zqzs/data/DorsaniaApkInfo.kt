/*
 * Carries an APK's package name, which Gson reads from the JSON key "package", and passes it
 * through Parcel as a single string.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DorsaniaApkInfo(
    @SerializedName("package")
    val packageName: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DorsaniaApkInfo> {
        override fun createFromParcel(parcel: Parcel): DorsaniaApkInfo {
            // The !! throws if a null string is read; writeToParcel always writes the non-null
            // packageName.
            return DorsaniaApkInfo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DorsaniaApkInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
    }
}
