/*
 * Describes a home-screen tab from JSON, including its link target, and picks the tab's colour.
 * getTabColor chooses between the tab's own background colour and fixed colour arrays, based on
 * the Href type and link and on the mutable scale, which callers set. The colour arrays load once
 * with the companion. equals, hashCode and toString cover only the constructor fields, and the
 * Parcel layout writes those fields in declaration order with the nested Href inline.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ResourceUtils
import app.model2.parseColor
import com.google.gson.annotations.SerializedName

class HomeTabs(
    @SerializedName("_id")
    val id: String,
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("href")
    val href: Href,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("select_icon")
    val selectIcon: String,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("show_time")
    val showTime: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("updater")
    val updater: String,
    @SerializedName("weight")
    val weight: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeTabs> {
        override fun createFromParcel(parcel: Parcel): HomeTabs {
            // Reads follow writeToParcel exactly, and Href.CREATOR consumes its three strings in
            // the middle. Any null string throws through !!.
            return HomeTabs(
                parcel.readString()!!, parcel.readString()!!,
                Href.CREATOR.createFromParcel(parcel),
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeTabs?> {
            return arrayOfNulls(size)
        }

        /**
         * These arrays are built from App's resources when the companion is first used. Each array
         * has three entries, so getTabColor accepts only index 0 to 2.
         */
        private val normalColors = intArrayOf(
            ResourceUtils.getColor(App, R.color.color_e4f0fa),
            ResourceUtils.getColor(App, R.color.color_f2f9ff),
            ResourceUtils.getColor(App, R.color.color_f8f9fa)
        )
        private val highlightColors = intArrayOf(
            ResourceUtils.getColor(App, R.color.color_e5f3ff),
            ResourceUtils.getColor(App, R.color.color_f1f9ff),
            ResourceUtils.getColor(App, R.color.color_ffffff)
        )
    }

    /**
     * For example, an href of type "view" and link "rank" at index 1 gives highlightColors[1].
     * Type "url" with scale 0.5 gives resolveColor(), but with scale 0.9 it falls through to
     * normalColors[index]. Because && binds tighter than ||, each view condition pairs the type
     * with one link.
     */
    fun getTabColor(index: Int): Int {
        return when {
            href.type == "url" && scale < 0.8 -> {
                resolveColor()
            }
            href.type == "view" && href.link == "rank"
                    || href.type == "view" && href.link == "server"
                    || href.type == "view" && href.link == "game"
                    || href.type == "view" && href.link == "common_new_game"
                    || href.type == "view" && href.link == "welfare_new_game" -> {
                highlightColors[index]
            }
            else -> {
                normalColors[index]
            }
        }
    }

    /**
     * Starts at 0, so a url tab uses its own colour until scale reaches 0.8 or more.
     */
    var scale: Float = 0f

    private var cachedColor: Int = 0

    /**
     * A cached value of 0 counts as unset and falls through to the parsed background colour.
     */
    fun resolveColor(): Int {
        return cachedColor.takeIf { it != 0 } ?: parseColor(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * scale and cachedColor are left out, so two tabs that differ only in those values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeTabs

        if (id != other.id) return false
        if (backgroundColor != other.backgroundColor) return false
        if (href != other.href) return false
        if (icon != other.icon) return false
        if (selectIcon != other.selectIcon) return false
        if (kind != other.kind) return false
        if (name != other.name) return false
        if (showTime != other.showTime) return false
        if (status != other.status) return false
        if (updater != other.updater) return false
        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same eleven fields as equals with the usual multiply-by-31 fold, so equal
        // tabs get equal hashes.
        var result = id.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + href.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + selectIcon.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + showTime
        result = 31 * result + status.hashCode()
        result = 31 * result + updater.hashCode()
        result = 31 * result + weight
        return result
    }

    override fun toString(): String {
        return "HomeTabs(id=$id, backgroundColor=$backgroundColor, href=$href, icon=$icon, selectIcon=$selectIcon, kind=$kind, name=$name, showTime=$showTime, status=$status, updater=$updater, weight=$weight)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here defines the Parcel layout that createFromParcel reads back.
        dest.writeString(id)
        dest.writeString(backgroundColor)
        href.writeToParcel(dest, flags)
        dest.writeString(icon)
        dest.writeString(selectIcon)
        dest.writeString(kind)
        dest.writeString(name)
        dest.writeInt(showTime)
        dest.writeString(status)
        dest.writeString(updater)
        dest.writeInt(weight)
    }
}
