/*
 * GameInfo holds one game record decoded from JSON through the Gson @SerializedName keys, and it
 * implements Parcelable so the record can travel between Android components inside a Parcel.
 * writeToParcel writes every property in one fixed sequence. CREATOR.createFromParcel reads the
 * same sequence into locals and passes them positionally to the primary constructor. Nullable
 * nested objects and lists are written as an int presence flag followed by their contents, so null
 * and empty values stay distinct after a round trip.
 */
package com.gh.zqzs.view.game.changeGame.record

import android.os.Parcel
import android.os.Parcelable
import com.gh.zqzs.data.Apk
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.data.Tag
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * The var properties (onlineTime, downloadStatus, missionId, installStatus, h5Url, isUpdate,
 * isAutoDownload, orientation, dorsania, position, topicName and others) take part in the
 * generated equals and hashCode like every other constructor property. Changing one of them on an
 * instance that is already stored in a hash-based collection therefore changes its hash.
 */
data class GameInfo(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("show_name")
    val showName: String = "",
    @SerializedName("version_suffix")
    val versionSuffix: String = "",
    @SerializedName("date")
    val date: Long = 0L,
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("online_time")
    var onlineTime: Long = 0L,
    @SerializedName("relative_time")
    var relativeTime: String = "",
    @SerializedName("brief")
    val brief: String = "",
    @SerializedName("images")
    val images: List<String>? = null,
    @SerializedName("horizontal_icon")
    val horizontalImage: String = "",
    @SerializedName("button_content")
    val buttonContent: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("original_icon")
    val originalIcon: String = "",
    @SerializedName("corner_mark")
    val cornerMark: String = "",
    @SerializedName("download_status")
    var downloadStatus: String = "",
    @SerializedName("introduction")
    val introduction: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("apk_version")
    val apkVersion: String = "",
    @SerializedName("source")
    val source: String = "",
    @SerializedName("apk")
    val apk: Apk? = null,
    @SerializedName("reserved_count")
    val reservedCount: Int? = 0,
    @SerializedName("reserve_time")
    val reserveTime: Long = 0L,
    @SerializedName("last_login_time")
    val lastLoginTime: Long = 0L,
    @SerializedName("class")
    val gameType: String = "",
    @SerializedName("missionId")
    var missionId: String = "",
    @SerializedName("update_status")
    val updateStatus: String = "",
    @SerializedName("installStatus")
    var installStatus: String = "",
    @SerializedName("sub_trade")
    val isShowTradeTab: String = "off",
    @SerializedName("complex_tags")
    val complexTags: List<Tag>? = null,
    @SerializedName("welfare_tags")
    val welfareTags: ArrayList<Tag>? = null,
    @SerializedName("theme_tags")
    val themeTags: List<Tag>? = null,
    @SerializedName("play_tags")
    val playTags: List<Tag>? = null,
    @SerializedName("style_tags")
    val styleTags: List<Tag>? = null,
    @SerializedName("official_score")
    val officialScore: String? = null,
    @SerializedName("system_require")
    val minimumSystem: String = "安卓4.3",
    @SerializedName("language")
    val language: String = "中文",
    @SerializedName("h5_url")
    var h5Url: String = "",
    @SerializedName("h5_method")
    val h5Method: String = "",
    @SerializedName("isUpdate")
    var isUpdate: Boolean = false,
    @SerializedName("isAutoDownload")
    var isAutoDownload: Boolean = false,
    @SerializedName("orientation")
    var orientation: String = "",
    @SerializedName("dorsania")
    var dorsania: List<Dorsania>? = null,
    @SerializedName("position")
    var position: Int = -1,
    @SerializedName("test_type")
    val testType: String = "",
    @SerializedName("test_time")
    val testTime: Long = 0L,
    @SerializedName("about_test_time")
    val aboutTestTime: String = "",
    @SerializedName("topicName")
    var topicName: String? = "",
    @SerializedName("request_update_status")
    val requestUpdateStatus: String = "",
    @SerializedName("point_start_time")
    val pointStartTime: Long = 0L,
    @SerializedName("point_end_time")
    val pointEndTime: Long = 0L,
    @SerializedName("first_line")
    val firstLine: String = "",
    @SerializedName("second_line")
    val secondLine: String = "",
    @SerializedName("mark_red")
    val markRed: Boolean = false,
    @SerializedName("recommend_content")
    val recommendContent: String = "",
    @SerializedName("privacy_url")
    val privacyUrl: String = "",
    @SerializedName("discount_mount")
    val discountAmount: String = ""
) : Parcelable {


    // Returning 0 means the CONTENTS_FILE_DESCRIPTOR bit is not set. The parcel this class writes
    // holds only primitives, strings and nested Parcelables.
    override fun describeContents(): Int {
        return 0
    }

    // The byte layout is defined only by the order of the calls below, and createFromParcel reads
    // it back in that same sequence. Inserting, removing or reordering any write shifts every
    // later read. Nested Apk, Tag and Dorsania objects are written inline through their own
    // writeToParcel, so their layouts become part of this one as well.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null. The matching reads for most String fields replace a null with
        // the constructor default, so a null cannot survive a round trip for those fields.
        // officialScore and topicName are the exceptions.
        with(out) {
            writeString(name)
            writeString(showName)
            writeString(versionSuffix)
            writeLong(date)
            writeString(id)
            writeLong(onlineTime)
            writeString(relativeTime)
            writeString(brief)
            // writeStringList writes a length of -1 for a null list. createStringArrayList turns
            // that back into null, and a non-null list comes back as an ArrayList.
            writeStringList(images)
            writeString(horizontalImage)
            writeString(buttonContent)
            writeString(icon)
            writeString(originalIcon)
            writeString(cornerMark)
            writeString(downloadStatus)
            writeString(introduction)
            writeString(version)
            writeString(status)
            writeString(apkVersion)
            writeString(source)
            // The 0 or 1 flag lets the reader decide whether to call Apk.CREATOR. When the flag is
            // 1, the Apk's own fields follow inline in the order that Apk.writeToParcel defines.
            if (apk == null) {
                writeInt(0x0000)
            } else {
                writeInt(0x0001)
                apk.writeToParcel(out, flags)
            }
            // The flag keeps null apart from zero. For example, reservedCount 0 writes the ints 1
            // and 0, while null writes only 0. The reader consumes the second int only when the
            // flag is 1.
            if (reservedCount == null) {
                writeInt(0x0000)
            } else {
                writeInt(0x0001)
                writeInt(reservedCount)
            }
            writeLong(reserveTime)
            writeLong(lastLoginTime)
            writeString(gameType)
            writeString(missionId)
            writeString(updateStatus)
            writeString(installStatus)
            writeString(isShowTradeTab)
            // Each tag list uses the same pattern: a flag, then the size, then each Tag written
            // inline. For example, two tags write 1, 2 and then both tags. An empty list writes 1
            // and 0, and null writes only 0. The five lists must keep this order, because the
            // reader fills complexTags, welfareTags, themeTags, playTags and styleTags strictly in
            // sequence.
            if (complexTags == null) {
                writeInt(0x0000)
            } else {
                writeInt(0x0001)
                writeInt(complexTags.size)
                complexTags.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (welfareTags == null) {
                writeInt(0x0000)
            } else {
                writeInt(0x0001)
                writeInt(welfareTags.size)
                welfareTags.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (themeTags == null) {
                writeInt(0x0000)
            } else {
                writeInt(0x0001)
                writeInt(themeTags.size)
                themeTags.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (playTags == null) {
                writeInt(0x0000)
            } else {
                writeInt(0x0001)
                writeInt(playTags.size)
                playTags.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (styleTags == null) {
                writeInt(0x0000)
            } else {
                writeInt(0x0001)
                writeInt(styleTags.size)
                styleTags.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            writeString(officialScore)
            writeString(minimumSystem)
            writeString(language)
            writeString(h5Url)
            writeString(h5Method)
            // Booleans are stored as the ints 1 or 0. The reader treats any non-zero int as true.
            writeInt(if (isUpdate) 0x0001 else 0x0000)
            writeInt(if (isAutoDownload) 0x0001 else 0x0000)
            writeString(orientation)
            if (dorsania == null) {
                writeInt(0x0000)
            } else {
                writeInt(0x0001)
                // dorsania is a var, so Kotlin cannot smart-cast it after the null check and !! is
                // required. If the property is reassigned between the check and this line, the !!
                // throws.
                writeInt(dorsania!!.size)
                dorsania!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            // position is written raw, so its default of -1 comes back unchanged.
            writeInt(position)
            writeString(testType)
            writeLong(testTime)
            writeString(aboutTestTime)
            // topicName is nullable. A null written here is read back as null rather than replaced
            // by an empty string.
            writeString(topicName)
            writeString(requestUpdateStatus)
            writeLong(pointStartTime)
            writeLong(pointEndTime)
            writeString(firstLine)
            writeString(secondLine)
            writeInt(if (markRed) 0x0001 else 0x0000)
            writeString(recommendContent)
            writeString(privacyUrl)
            // This is the last write, and it pairs with the last read of discountAmount in
            // createFromParcel. A new property has to be added in three places: its write here,
            // its read at the same position, and its argument in the constructor call.
            writeString(discountAmount)
        }
    }


    // Naming the companion CREATOR makes Kotlin emit a static field GameInfo.CREATOR. That is the
    // field Android looks up reflectively when it recreates a Parcelable from a Parcel.
    companion object CREATOR : Parcelable.Creator<GameInfo> {
        override fun createFromParcel(parcel: Parcel): GameInfo {
            // Fields are read in the same order writeToParcel wrote them
            val name = parcel.readString() ?: ""
            val showName = parcel.readString() ?: ""
            val versionSuffix = parcel.readString() ?: ""
            val date = parcel.readLong()
            val id = parcel.readString() ?: ""
            val onlineTime = parcel.readLong()
            val relativeTime = parcel.readString() ?: ""
            val brief = parcel.readString() ?: ""
            // This returns null when writeToParcel stored a null images list, which matches the
            // nullable property.
            val images = parcel.createStringArrayList()
            val horizontalImage = parcel.readString() ?: ""
            val buttonContent = parcel.readString() ?: ""
            val icon = parcel.readString() ?: ""
            val originalIcon = parcel.readString() ?: ""
            val cornerMark = parcel.readString() ?: ""
            val downloadStatus = parcel.readString() ?: ""
            val introduction = parcel.readString() ?: ""
            val version = parcel.readString() ?: ""
            val status = parcel.readString() ?: ""
            val apkVersion = parcel.readString() ?: ""
            val source = parcel.readString() ?: ""
            // The flag int is always consumed first. Apk.CREATOR then reads exactly the bytes that
            // Apk.writeToParcel produced.
            val apk = if (parcel.readInt() == 0) null else Apk.CREATOR.createFromParcel(parcel)
            // When the flag is 0, no second int is read. For example, the ints 1 and 7 give 7, and
            // a lone 0 gives null.
            val reservedCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val reserveTime = parcel.readLong()
            val lastLoginTime = parcel.readLong()
            val gameType = parcel.readString() ?: ""
            val missionId = parcel.readString() ?: ""
            val updateStatus = parcel.readString() ?: ""
            val installStatus = parcel.readString() ?: ""
            // The fallback is "off", the same as the constructor default, not the empty string
            // used for the other fields.
            val isShowTradeTab = parcel.readString() ?: "off"
            val complexTags = if (parcel.readInt() == 0) {
                null
            } else {
                // The size read here decides how many Tag records follow. A corrupted negative
                // size makes the ArrayList constructor throw IllegalArgumentException. A wrong
                // positive size misaligns every read after it.
                val size = parcel.readInt()
                val tags = ArrayList<Tag>(size)
                for (index in 0 until size) {
                    tags.add(Tag.CREATOR.createFromParcel(parcel))
                }
                tags
            }
            // welfareTags is declared as ArrayList rather than List, and the ArrayList built here
            // matches that type directly.
            val welfareTags = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tags = ArrayList<Tag>(size)
                for (index in 0 until size) {
                    tags.add(Tag.CREATOR.createFromParcel(parcel))
                }
                tags
            }
            val themeTags = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tags = ArrayList<Tag>(size)
                for (index in 0 until size) {
                    tags.add(Tag.CREATOR.createFromParcel(parcel))
                }
                tags
            }
            val playTags = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tags = ArrayList<Tag>(size)
                for (index in 0 until size) {
                    tags.add(Tag.CREATOR.createFromParcel(parcel))
                }
                tags
            }
            val styleTags = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tags = ArrayList<Tag>(size)
                for (index in 0 until size) {
                    tags.add(Tag.CREATOR.createFromParcel(parcel))
                }
                tags
            }
            // There is no fallback here because officialScore is nullable and defaults to null in
            // the constructor.
            val officialScore = parcel.readString()
            // minimumSystem and language fall back to the same literals as their constructor
            // defaults, so a null written for them reads back as those defaults.
            val minimumSystem = parcel.readString() ?: "安卓4.3"
            val language = parcel.readString() ?: "中文"
            val h5Url = parcel.readString() ?: ""
            val h5Method = parcel.readString() ?: ""
            // isUpdate and isAutoDownload are read in the same order they were written. Swapping
            // these two lines would still compile but would exchange the two values.
            val isUpdate = parcel.readInt() != 0
            val isAutoDownload = parcel.readInt() != 0
            val orientation = parcel.readString() ?: ""
            // Dorsania items are read with the same flag, size, items pattern as the tag lists. The
            // result is a mutable ArrayList stored in a List property.
            val dorsania = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val gifts = ArrayList<Dorsania>(size)
                for (index in 0 until size) {
                    gifts.add(Dorsania.CREATOR.createFromParcel(parcel))
                }
                gifts
            }
            // This reads the raw int written for position, so -1 survives unchanged.
            val position = parcel.readInt()
            val testType = parcel.readString() ?: ""
            val testTime = parcel.readLong()
            val aboutTestTime = parcel.readString() ?: ""
            // This read keeps a null topicName, unlike the neighbouring String reads that default
            // to an empty string.
            val topicName = parcel.readString()
            val requestUpdateStatus = parcel.readString() ?: ""
            val pointStartTime = parcel.readLong()
            val pointEndTime = parcel.readLong()
            val firstLine = parcel.readString() ?: ""
            val secondLine = parcel.readString() ?: ""
            val markRed = parcel.readInt() != 0
            val recommendContent = parcel.readString() ?: ""
            val privacyUrl = parcel.readString() ?: ""
            val discountAmount = parcel.readString() ?: ""
            // The arguments are positional and must follow the order of the primary constructor's
            // parameters. Many neighbouring parameters are Strings or Longs, so swapping two of
            // them still compiles and silently moves values into the wrong properties.
            return GameInfo(
                name, showName, versionSuffix, date, id, onlineTime, relativeTime, brief, images,
                horizontalImage, buttonContent, icon, originalIcon, cornerMark, downloadStatus, introduction,
                version, status, apkVersion, source, apk, reservedCount, reserveTime, lastLoginTime, gameType,
                missionId, updateStatus, installStatus, isShowTradeTab, complexTags, welfareTags, themeTags,
                playTags, styleTags, officialScore, minimumSystem, language, h5Url, h5Method, isUpdate,
                isAutoDownload, orientation, dorsania, position, testType, testTime, aboutTestTime, topicName,
                requestUpdateStatus, pointStartTime, pointEndTime, firstLine, secondLine, markRed,
                recommendContent, privacyUrl, discountAmount
            )
        }

        /**
         * Android calls newArray when it deserializes a Parcelable array. The returned array is
         * filled with nulls and populated afterwards.
         */
        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }
    }


}
