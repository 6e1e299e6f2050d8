/*
 * Describes a game by its names, version suffix and optional APK info, which Gson fills from JSON,
 * and parcels them in field order. The optional apk is written behind an int presence flag, so
 * writeToParcel and createFromParcel must stay in step.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DorsaniaGameInfo(
    @SerializedName("apk")
    val apk: DorsaniaApkInfo? = null,
    @SerializedName("name")
    val gameName: String = "",
    @SerializedName("show_name")
    val showName: String = "",
    @SerializedName("version_suffix")
    val versionSuffix: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DorsaniaGameInfo> {
        override fun createFromParcel(parcel: Parcel): DorsaniaGameInfo {
            // A leading int flags whether apk follows: 0 means null, anything else reads an
            // embedded DorsaniaApkInfo.
            return DorsaniaGameInfo(
                if (parcel.readInt() == 0) null else DorsaniaApkInfo.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DorsaniaGameInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (apk == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The nested apk writes its package name inline into the same Parcel, straight after
            // the flag of 1.
            apk.writeToParcel(dest, flags)
        }
        // These three strings follow the apk block, in the order that createFromParcel reads them.
        dest.writeString(gameName)
        dest.writeString(showName)
        dest.writeString(versionSuffix)
    }


}
