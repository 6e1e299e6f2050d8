/*
 * Describes a classification tree of first-level categories, each optionally holding second-level
 * categories, read from JSON through Gson keys and passed between Android components as a
 * Parcelable. Each level writes its own fields into the parcel and then hands the same parcel to
 * its children, so one parcel holds the whole tree flattened depth-first. Every CREATOR must read
 * values in exactly the order its writeToParcel wrote them, since one swapped or skipped read
 * shifts every value after it. Booleans travel as ints 1 or 0, and lists travel as a count
 * followed by each element.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 新分类数据
 * @param id 新分类id
 * @param name 新分类名称
 * @param showAllTabs 是否显示切换多标签列表tabs
 * @param showChoiceTabs 是否显示切换多标签选择结果tabs
 * @param firstCategory 一级分类集合
 */
data class NewClassify(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("show_all_tabs")
    val showAllTabs: Boolean = false,
    @SerializedName("show_choice_tabs")
    val showChoiceTabs: Boolean = false,
    @SerializedName("first_category")
    val firstCategory: ArrayList<FirstCategory> = arrayListOf()
) : Parcelable {
    /**
     * 一级分类
     * @param id 一级分类id
     * @param name 一级分类名称
     * @param count 一级分类自带游戏数量
     * @param secondCategory 二级分类集合
     */
    data class FirstCategory(
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("count")
        val count: Int = 0,
        @SerializedName("second_category")
        val secondCategory: List<SecondCategory>? = null
    ) : Parcelable {
        /**
         * Returns 0 because only strings and ints are written, with no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is id, name, count, then int 0 when secondCategory is null, or int 1, the list
         * size and each SecondCategory record; two children give 1, 2 and then eight more values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.id)
            out.writeString(this.name)
            out.writeInt(count)
            if (secondCategory == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(secondCategory.size)
                for (i in secondCategory) {
                    i.writeToParcel(out, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<FirstCategory> {
            override fun createFromParcel(parcel: Parcel): FirstCategory {
                // The !! throws if a null string is read; the writer always writes the non-null id
                // and name here.
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val count = parcel.readInt()
                var secondCategory: ArrayList<SecondCategory>? = null
                // The tag keeps null apart from empty: tag 1 with size 0 gives an empty list,
                // while tag 0 gives null.
                val tag = parcel.readInt()
                if (tag == 0) {
                    secondCategory = null
                } else {
                    secondCategory = ArrayList()
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        secondCategory.add(
                            SecondCategory.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                return FirstCategory(id, name,count, secondCategory)
            }

            override fun newArray(size: Int): Array<FirstCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 二级分类
     * @param id 二级分类id
     * @param name 二级分类名称
     * @param showRecommendTabs 是否可以显示在推荐分类列表
     */
    data class SecondCategory(
        @SerializedName("_id")
        val id: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("show_recommend_tabs")
        val showRecommendTabs: Boolean = false,
        @SerializedName("isSelect")
        var isSelect: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Overrides the generated toString and prints showRecommendTabs under the label
         * isShowRecommend.
         */
        override fun toString(): String {
            return "SecondCategory(id=$id, name=$name, isShowRecommend=$showRecommendTabs, isSelect=$isSelect)"
        }

        /**
         * Writes four values in constructor order, and the CREATOR below reads them back in that
         * same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.id)
            out.writeString(this.name)
            out.writeInt(if (this.showRecommendTabs) 1 else 0)
            out.writeInt(if (this.isSelect) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SecondCategory> {
            override fun createFromParcel(parcel: Parcel): SecondCategory {
                // Kotlin evaluates the arguments left to right, so the reads fill id, name,
                // showRecommendTabs and isSelect in the order they were written; any non-zero int
                // reads as true.
                return SecondCategory(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SecondCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NewClassify(id=$id, name=$name, isShowAllTabs=$showAllTabs, isShowChoiceTabs=$showChoiceTabs, firstCategory=$firstCategory)"
    }

    /**
     * firstCategory is never null, so only its size comes before the entries, with no null tag as
     * FirstCategory uses; an empty list writes just a 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeInt(if (this.showAllTabs) 1 else 0)
        out.writeInt(if (this.showChoiceTabs) 1 else 0)
        out.writeInt(this.firstCategory.size)
        for (i in firstCategory) {
            i.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewClassify> {
        override fun createFromParcel(parcel: Parcel): NewClassify {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val isShowAllTabs = parcel.readInt() != 0
            val isShowChoiceTabs = parcel.readInt() != 0
            val firstCategory = ArrayList<FirstCategory>()
            // Reads exactly size FirstCategory records, and each one takes its own nested
            // SecondCategory values before the next record starts.
            val size = parcel.readInt()
            for (i in 0 until size) {
                firstCategory.add(
                    FirstCategory.CREATOR.createFromParcel(parcel)
                )
            }
            return NewClassify(id, name, isShowAllTabs, isShowChoiceTabs, firstCategory)
        }

        override fun newArray(size: Int): Array<NewClassify?> {
            return arrayOfNulls(size)
        }
    }
}
