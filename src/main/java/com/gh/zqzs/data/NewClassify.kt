/*
 * Holds a two-level category tree, filled by Gson through the serialized field names, and flattens
 * it into an Android Parcel and back. NewClassify writes its own fields, then a count of
 * FirstCategory entries followed by each entry's own write. FirstCategory does the same for its
 * optional SecondCategory list, after a presence flag. Each CREATOR reads values in exactly the
 * order writeToParcel wrote them, so adding, removing or reordering a field on one side alone
 * makes later reads take the wrong values.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor giving empty
 * strings, false flags and an empty list.
 */
data class NewClassify(
        @field:SerializedName("_id") val id: String = "",
        @field:SerializedName("name") val name: String = "",
        @field:SerializedName("show_all_tabs") val isShowAllTabs: Boolean = false,
        @field:SerializedName("show_choice_tabs") val isShowChoiceTabs: Boolean = false,
        @field:SerializedName("first_category") val firstCategory: ArrayList<FirstCategory> = arrayListOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        // Booleans are written as ints, 1 for true and 0 for false; the creator treats any nonzero
        // value as true.
        writeInt((if (isShowAllTabs) 1 else 0))
        writeInt((if (isShowChoiceTabs) 1 else 0))
        // The size goes before the elements so the reader knows how many FirstCategory records
        // follow; with no presence flag, this list is never null on either side.
        writeInt(firstCategory.size)
        firstCategory.forEach { calssify ->
            calssify.writeToParcel(dest, flags)
        }
    }

    /**
     * Unlike the outer list, secondCategory may be null, and the parcel format keeps null distinct
     * from an empty list.
     */
    data class FirstCategory(
            @field:SerializedName("_id") val id: String = "",
            @field:SerializedName("name") val name: String = "",
            @field:SerializedName("count") val count: Int = 0,
            @field:SerializedName("second_category") val secondCategory: List<SecondCategory>? = null
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeString(name)
            writeInt(count)
            // A leading 0/1 flag marks whether the list is present
            if (secondCategory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, two children write 1, then 2, then each child's two strings and two
                // ints, which the reader takes back in that order.
                val size = secondCategory.size
                writeInt(size)
                secondCategory.forEach { secondCategory ->
                    secondCategory.writeToParcel(dest, flags)
                }
            }
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<FirstCategory> = object : Parcelable.Creator<FirstCategory> {

                override fun createFromParcel(source: Parcel): FirstCategory {
                    // The flag is read first, and only a nonzero flag makes the next int be read
                    // as the size, so a null list uses one int and an empty list uses two.
                    return FirstCategory(
                            source.readString(),
                            source.readString(),
                            source.readInt(),
                            if (source.readInt() == 0) null else source.readInt().let { size ->
                                ArrayList<SecondCategory>(size).apply {
                                    repeat(size) {
                                        add(SecondCategory.CREATOR.createFromParcel(source))
                                    }
                                }
                            }
                    )
                }

                override fun newArray(size: Int): Array<FirstCategory?> = arrayOfNulls(size)
            }
        }

        /**
         * isSelect is the only var in the tree, and its current value is written to the parcel
         * with the other fields.
         */
        data class SecondCategory(
                @field:SerializedName("_id") val id: String = "",
                @field:SerializedName("name") val name: String = "",
                @field:SerializedName("show_recommend_tabs") val isShowRecommend: Boolean = false,
                @field:SerializedName("isSelect") var isSelect: Boolean = false
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(id)
                writeString(name)
                writeInt((if (isShowRecommend) 1 else 0))
                writeInt((if (isSelect) 1 else 0))
            }

            companion object {
                @JvmField
                @Suppress("unused")
                val CREATOR: Parcelable.Creator<SecondCategory> = object : Parcelable.Creator<SecondCategory> {

                    override fun createFromParcel(source: Parcel): SecondCategory {
                        return SecondCategory(
                                source.readString(),
                                source.readString(),
                                source.readInt() != 0,
                                source.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<SecondCategory?> = arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<NewClassify> = object : Parcelable.Creator<NewClassify> {

            override fun createFromParcel(source: Parcel): NewClassify {
                // Reads the count written by writeToParcel, presizes the list to it, and builds
                // that many FirstCategory entries from the same parcel in turn.
                return NewClassify(
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt().let { size ->
                            ArrayList<FirstCategory>(size).apply {
                                repeat(size) {
                                    add(FirstCategory.CREATOR.createFromParcel(source))
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<NewClassify?> = arrayOfNulls(size)
        }


    }
}
