/*
 * Holds one picked image's file metadata and its selection flag, and moves it between Android
 * components through Parcel. writeToParcel and the private Parcel constructor must keep the same
 * field order, because a Parcel is read back by position.
 */
package com.gh.zqzs.common.widget.multiImagePicker.model

import android.os.Parcel
import android.os.Parcelable

class ImageEntity() : Parcelable {
    var path: String? = null
    var displayName: String? = null
    var dateAdded: Long = 0L
    var mimeType: String? = null
    var size: Long = 0
    var modifiedTime: Long = 0

    var isSelected = false

    /**
     * Equality rests on path alone; an entity whose path is null, or one compared with such an
     * entity, is never equal, even to itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is ImageEntity) return false
        val p = other.path
        return if (path != null && p != null) {
            path == p
        } else {
            false
        }
    }

    private constructor(parcel: Parcel) : this() {
        path = parcel.readString()
        displayName = parcel.readString()
        dateAdded = parcel.readLong()
        mimeType = parcel.readString()
        size = parcel.readLong()
        modifiedTime = parcel.readLong()
        // The selection flag travels as one byte: 1 for true and 0 for false. Any non-zero byte
        // reads back as true.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(displayName)
        parcel.writeLong(dateAdded)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
        parcel.writeLong(modifiedTime)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageEntity> {
        override fun createFromParcel(parcel: Parcel): ImageEntity {
            return ImageEntity(parcel)
        }

        override fun newArray(size: Int): Array<ImageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
