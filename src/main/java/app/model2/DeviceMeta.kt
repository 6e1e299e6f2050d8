/*
 * Carries device fields both as a Gson-mapped JSON object and as an Android Parcelable.
 * writeToParcel and createFromParcel must handle the three strings in the same order: imei,
 * manufacturer, model.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 设备信息
data class DeviceMeta(
    @SerializedName("imei")
    var imei: String? = "",
    @SerializedName("manufacturer")
    var manufacturer: String? = "", // 制造商
    @SerializedName("model")
    var model: String? = "" // 型号
) : Parcelable {
    /**
     * Returning zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as nulls, so null fields survive a round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imei)
        out.writeString(manufacturer)
        out.writeString(model)
    }

    /**
     * The output starts with Meta rather than DeviceMeta.
     */
    override fun toString(): String {
        return "Meta(imei=$imei, manufacturer=$manufacturer, model=$model)"
    }

    companion object CREATOR : Parcelable.Creator<DeviceMeta> {
        /**
         * Reads by position. A field reordered or added without matching writeToParcel would shift
         * values into the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel): DeviceMeta {
            return DeviceMeta(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceMeta?> {
            return arrayOfNulls(size)
        }
    }
}
