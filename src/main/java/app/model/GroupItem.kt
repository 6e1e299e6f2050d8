/*
 * Holds one entry's title, summary, creation time, icon address, total and completed byte counts
 * and a selection flag, and lets it be passed as a Parcelable. writeToParcel writes the fields in
 * a fixed order, and the private Parcel constructor reads them back in that same order. CREATOR
 * hands each incoming parcel to that constructor. Equality and hashing depend on the title alone.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class GroupItem() : Parcelable {
    var title: String? = null
    var summary: String? = null
    var createdAt: Long = 0L
    var iconUrl: String? = null
    var totalBytes: Long = 0L
    var doneBytes: Long = 0L
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is GroupItem) {
            return false
        }
        // True only when both titles are non-null and equal; a null title on either side gives
        // false.
        return title?.let { title -> other.title?.let { otherTitle -> title == otherTitle } ?: false }
            ?: false
    }

    override fun hashCode(): Int {
        // Built from the title only, to agree with equals; a null title hashes to 0.
        return title?.hashCode() ?: 0
    }

    /**
     * Read order must mirror writeToParcel exactly, since moving one field shifts every later
     * read.
     */
    private constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        summary = parcel.readString()
        createdAt = parcel.readLong()
        iconUrl = parcel.readString()
        totalBytes = parcel.readLong()
        doneBytes = parcel.readLong()
        // The flag travels as one byte, and any nonzero byte reads back as true.
        selected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeLong(createdAt)
        dest.writeString(iconUrl)
        dest.writeLong(totalBytes)
        dest.writeLong(doneBytes)
        dest.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupItem> {
        override fun createFromParcel(parcel: Parcel): GroupItem {
            return GroupItem(parcel)
        }

        override fun newArray(size: Int): Array<GroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
