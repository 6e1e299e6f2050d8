/*
 * Models a navigation trail as one string of parenthesised page names joined by '+', and carries
 * it between components as a Parcelable holding just that string. fromString normalises raw input
 * by wrapping and escaping a bare name or trimming a very long trail, and every factory goes
 * through it. merge appends a page, while getLastPage and secondLastPage read segments back from
 * the end. A literal '+' inside a page name becomes %2B, so it never splits a segment.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseIntArray
import androidx.annotation.Keep
import com.gh.zqzs.common.util.StringUtils
import com.google.gson.annotations.SerializedName

@Keep
data class PageTrack(@SerializedName("path")
                                         val path: String?) : Parcelable {

    companion object {

        private fun encodePlus(page: String?): String? {
            // Escapes '+' so that it cannot be mistaken for the separator. A null page stays null.
            return page?.replace("+", "%2B")
        }

        private fun isEmptyPathText(text: String?): Boolean {
            // A bare "()" also counts as no path.
            return text.isNullOrBlank() || text == "()"
        }

        fun fromString(page: String? = null): PageTrack {
            if (page.isNullOrEmpty()) {
                return PageTrack("")
            }

            @Suppress("UNNECESSARY_SAFE_CALL")
            return if (page?.startsWith("(") == false) {
                // A bare name is escaped and wrapped, so "home+x" becomes "(home%2Bx)". Input that
                // already starts with "(" is taken as a whole trail and is not escaped.
                val path = "(${encodePlus(page)})"
                PageTrack(path)
            } else {
                // more than 99 '+' separators: keep only the first 50 and the last 50 segments
                val count = page.count { char -> char == '+' }
                if (count > 99) {
                    val sparseIntArray = SparseIntArray()
                    var index = 0
                    // Keys run from 1 to the count in order, mapping the n-th '+' to its character
                    // index.
                    page.forEachIndexed { i: Int, char: Char ->
                        if (char == '+') {
                            index += 1
                            sparseIntArray.append(index, i)
                        }
                    }
                    // With 120 '+' (121 segments), key 50 gives the 50th '+', so firstPath holds
                    // segments 1–50. Key 71 gives the 71st '+', so secondPath starts with that '+'
                    // and holds segments 72–121, and the join keeps one separator.
                    val firstPath = page.substring(0, sparseIntArray[50])
                    val secondPath = page.substring(sparseIntArray[index - 50 + 1])
                    val path = firstPath + secondPath
                    PageTrack(path)
                } else {
                    PageTrack(page)
                }
            }
        }

        /** A track starting at the given page (or an empty one), as fromString makes it. */
        @JvmStatic
        @JvmOverloads
        fun create(page: String? = null): PageTrack = fromString(page)

        /**
         * newTrack, defaultTrack and emptyTrack all return fromString(null), an empty track, while
         * fromName and parse pass the page straight to fromString.
         */
        @JvmStatic
        fun newTrack(): PageTrack = fromString()

        @JvmStatic
        fun defaultTrack(): PageTrack = fromString()

        @JvmStatic
        fun emptyTrack(): PageTrack = fromString()

        @JvmStatic
        fun fromName(page: String?): PageTrack = fromString(page)

        @JvmStatic
        fun parse(page: String?): PageTrack = fromString(page)

        @JvmField
        val CREATOR: Parcelable.Creator<PageTrack> = object : Parcelable.Creator<PageTrack> {
            // Reads back the single string that writeToParcel writes, so the two must stay in
            // step.
            override fun createFromParcel(source: Parcel): PageTrack = PageTrack(source.readString())
            override fun newArray(size: Int): Array<PageTrack?> = arrayOfNulls(size)
        }
    }

    /**
     * Builds a new track and leaves this one unchanged. For example, "(home)" merged with "detail"
     * gives "(home)+(detail)". If only one side is empty, the other side is normalised alone, and
     * if both are empty the result is "".
     */
    fun merge(text: String?): PageTrack {
        return when {
            isEmptyPathText(path) && isEmptyPathText(text) -> fromString()

            isEmptyPathText(path) && !isEmptyPathText(text) -> fromString(text)

            !isEmptyPathText(path) && isEmptyPathText(text) -> fromString(path)

            else -> fromString(StringUtils.concat(path, "+(", encodePlus(text), ")"))
        }
    }

    /**
     * An escaped '+' stays as %2B in the returned name, and "(home)+(detail)" returns "detail".
     */
    fun getLastPage(): String {
        if (path.isNullOrEmpty()) {
            return ""
        }

        val split = path.split("+")
        if (split.isEmpty()) {
            return ""
        }

        return split[split.size - 1].removePrefix("(").removeSuffix(")")
    }

    val secondLastPage: String
        get() {
            if (path.isNullOrEmpty()) {
                return ""
            }

            val split = path.split("+")

            if (split.isEmpty()) {
                return ""
            }

            return if (split.size >= 2) {
                split[split.size - 2].removePrefix("(").removeSuffix(")")
            } else {
                ""
            }
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.path)
    }
}
