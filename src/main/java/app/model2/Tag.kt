/*
 * Game tag read from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes the eight strings and then isCheck, and CREATOR.createFromParcel reads them
 * back in that same order into the constructor. Adding or reordering a field therefore needs the
 * same change in both places. isCheck is the only mutable field, so it can be toggled after
 * parsing.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 游戏标签类
 */
data class Tag(
        @SerializedName("color")
        val color:String = "",//背景色
        @SerializedName("name")
        val name:String = "",//标签名
        @SerializedName("classify_id")
        val classifyId:String = "",//分类id
        @SerializedName("classify_name")
        val classifyName:String = "",//分类名
        @SerializedName("_id")
        val id:String = "",//标签Id
        @SerializedName("status")
        val status:String = "",
        @SerializedName("icon")
        val icon:String = "",
        @SerializedName("font")
        val font: String = "",
        @SerializedName("isCheck")
        var isCheck:Boolean = false
) : Parcelable{
        override fun describeContents(): Int {
                return 0
        }

        /**
         * isCheck goes out as the int 1 or 0; on the read side any non-zero int becomes true, so
         * the flag round-trips.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(color)
                out.writeString(name)
                out.writeString(classifyId)
                out.writeString(classifyName)
                out.writeString(id)
                out.writeString(status)
                out.writeString(icon)
                out.writeString(font)
                out.writeInt(if (isCheck) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Tag> {
                override fun createFromParcel(parcel: Parcel): Tag {
                        // Each !! asserts that the string read back is non-null, so a parcel
                        // holding a null string at any position throws here.
                        return Tag(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt() != 0
                        )
                }

                override fun newArray(size: Int): Array<Tag?> {
                        return arrayOfNulls(size)
                }
        }
}
