/*
 * Holds one game record as read from JSON, with each constructor property bound to a wire key
 * through Gson's @SerializedName, and lets that record travel between Android components as a
 * Parcelable. writeToParcel flattens every property in one fixed sequence, and
 * CREATOR.createFromParcel reads that same sequence back and passes the values positionally to the
 * constructor, so the two methods form one format that must be changed together. Nullable objects
 * and lists carry a leading int flag, 0 for null and 1 for present. Lists then carry their size
 * followed by each element's own record, written by Apk, Tag and Dorsania. Because this is a data
 * class, equals, hashCode and copy cover all constructor properties, private ones included, while
 * the derived recordId is left out.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable
import app.model2.Apk
import app.model2.Dorsania
import app.model2.Tag
import com.google.gson.annotations.SerializedName

/**
 * 游戏数据
 */
data class GameInfo(
        @SerializedName("name") private val name: String = "",
        @SerializedName("show_name") val showName: String = "",
        @SerializedName("version_suffix") val versionSuffix: String = "",
        @SerializedName("date") private val date: Long = 0,
        @SerializedName("_id") val id: String = "",
        @SerializedName("online_time") private var onlineTime: Long = 0,
        @SerializedName("relative_time") private var relativeTime: String = "",
        @SerializedName("brief") private val brief: String = "",
        @SerializedName("images") private val images: List<String>? = null,
        @SerializedName("horizontal_icon") private val horizontalImage: String = "",
        @SerializedName("button_content") private val buttonContent: String = "",
        @SerializedName("icon") val icon: String = "",
        @SerializedName("original_icon") val originalIcon: String = "",
        @SerializedName("corner_mark") private val cornerMark: String = "",
        @SerializedName("download_status") private var downloadStatus: String = "",
        @SerializedName("introduction") private val introduction: String = "",
        @SerializedName("version") private val version: String = "",
        @SerializedName("status") private val status: String = "",
        @SerializedName("apk_version") private val apkVersion: String = "",
        @SerializedName("source") private val source: String = "",
        @SerializedName("apk") val apk: Apk? = null,
        @SerializedName("reserved_count") private val reservedCount: Int? = 0,
        @SerializedName("reserve_time") private val reserveTime: Long = 0,
        @SerializedName("last_login_time") private val lastLoginTime: Long = 0,
        @SerializedName("class") private val gameType: String = "",
        @SerializedName("missionId") private var missionId: String = "",
        @SerializedName("update_status") private val updateStatus: String = "",
        @SerializedName("installStatus") private var installStatus: String = "",
        @SerializedName("sub_trade") private val isShowTradeTab: String = "off",
        @SerializedName("complex_tags") private val complexTags: List<Tag>? = null,
        @SerializedName("welfare_tags") private val welfareTags: ArrayList<Tag>? = null,
        @SerializedName("theme_tags") val themeTags: List<Tag>? = null,
        @SerializedName("play_tags") val playTags: List<Tag>? = null,
        @SerializedName("style_tags") val styleTags: List<Tag>? = null,
        @SerializedName("official_score") val officialScore: String? = null,
        @SerializedName("system_require") private val minimumSystem: String = "安卓4.3",
        @SerializedName("language") private val language: String = "中文",
        @SerializedName("h5_url") private var h5Url: String = "",
        @SerializedName("h5_method") private val h5Method: String = "",
        @SerializedName("isUpdate") private var isUpdate: Boolean = false,
        @SerializedName("isAutoDownload") private var isAutoDownload: Boolean = false,
        @SerializedName("orientation") private var orientation: String = "",
        @SerializedName("dorsania") private var dorsania: List<Dorsania>? = null,
        @SerializedName("position") private var position: Int = -1,
        @SerializedName("test_type") private val testType: String = "",
        @SerializedName("test_time") private val testTime: Long = 0,
        @SerializedName("about_test_time") private val aboutTestTime: String = "",
        @SerializedName("topicName") private var topicName: String? = "",
        @SerializedName("request_update_status") private val requestUpdateStatus: String = "",
        @SerializedName("point_start_time") private val pointStartTime: Long = 0,
        @SerializedName("point_end_time") private val pointEndTime: Long = 0,
        @SerializedName("first_line") private val firstLine: String = "",
        @SerializedName("second_line") private val secondLine: String = "",
        @SerializedName("mark_red") private val markRed: Boolean = false,
        @SerializedName("recommend_content") private val recommendContent: String = "",
        @SerializedName("privacy_url") private val privacyUrl: String = "",
        @SerializedName("discount_mount") private val discountAmount: String = ""
) : Parcelable {

    /** The game's id, under the name the change-game and exchange screens read. */
    val recordId: String
        get() = id
    // Returns 0 because the value is a bit mask of special content kinds, and no file descriptors
    // are written into the parcel.
    override fun describeContents(): Int = 0

    // Writes every constructor property in declaration order, skipping none. The reader in CREATOR
    // consumes values strictly in this sequence, so adding, removing or reordering a write without
    // the matching read shifts every later value into the wrong field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Plain strings are written directly because writeString accepts null. The reader gets the
        // same slot back with readString.
        dest.writeString(name)
        dest.writeString(showName)
        dest.writeString(versionSuffix)
        dest.writeLong(date)
        dest.writeString(id)
        dest.writeLong(onlineTime)
        dest.writeString(relativeTime)
        dest.writeString(brief)
        // writeStringList frames the list itself, writing -1 for null and otherwise a count and
        // then each string. createStringArrayList on the reading side undoes this, so no separate
        // presence flag is written here.
        dest.writeStringList(images)
        dest.writeString(horizontalImage)
        dest.writeString(buttonContent)
        dest.writeString(icon)
        dest.writeString(originalIcon)
        dest.writeString(cornerMark)
        dest.writeString(downloadStatus)
        dest.writeString(introduction)
        dest.writeString(version)
        dest.writeString(status)
        dest.writeString(apkVersion)
        dest.writeString(source)
        // The flag 0 or 1 tells the reader whether an Apk record follows; without it, a null apk
        // could not be told apart from the start of the next field. Apk writes its own fields
        // through its writeToParcel, and their layout must match what Apk.CREATOR reads.
        if (apk == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            apk.writeToParcel(dest, flags)
        }
        // reservedCount is a nullable Int, so it gets the same presence flag. A null value writes
        // a single 0, while a count of 25 writes 1 and then 25.
        if (reservedCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reservedCount)
        }
        dest.writeLong(reserveTime)
        dest.writeLong(lastLoginTime)
        dest.writeString(gameType)
        dest.writeString(missionId)
        dest.writeString(updateStatus)
        dest.writeString(installStatus)
        dest.writeString(isShowTradeTab)
        // Each tag list uses the layout flag, size, elements. A list of two tags writes 1, 2 and
        // then two Tag records, an empty list writes 1 and 0, and null writes only 0, so empty and
        // null survive the round trip as distinct values.
        if (complexTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(complexTags.size)
            complexTags.forEach { it.writeToParcel(dest, flags) }
        }
        if (welfareTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(welfareTags.size)
            welfareTags.forEach { it.writeToParcel(dest, flags) }
        }
        if (themeTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(themeTags.size)
            themeTags.forEach { it.writeToParcel(dest, flags) }
        }
        if (playTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(playTags.size)
            playTags.forEach { it.writeToParcel(dest, flags) }
        }
        if (styleTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(styleTags.size)
            styleTags.forEach { it.writeToParcel(dest, flags) }
        }
        // officialScore and topicName are the two declared nullable strings; writeString stores
        // their null as is, so they need no flag.
        dest.writeString(officialScore)
        dest.writeString(minimumSystem)
        dest.writeString(language)
        dest.writeString(h5Url)
        dest.writeString(h5Method)
        // Booleans go through the parcel as ints, 1 for true and 0 for false, and the reader maps
        // any non-zero int back to true.
        dest.writeInt(if (isUpdate) 1 else 0)
        dest.writeInt(if (isAutoDownload) 1 else 0)
        dest.writeString(orientation)
        if (dorsania == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // dorsania is a var, so the null check above does not smart-cast it; the non-null
            // assertion relies on nothing reassigning it during the write.
            dest.writeInt(dorsania!!.size)
            dorsania!!.forEach { it.writeToParcel(dest, flags) }
        }
        // position is written even when it still holds its default of -1, so the reader always
        // finds an int in this slot.
        dest.writeInt(position)
        dest.writeString(testType)
        dest.writeLong(testTime)
        dest.writeString(aboutTestTime)
        dest.writeString(topicName)
        dest.writeString(requestUpdateStatus)
        dest.writeLong(pointStartTime)
        dest.writeLong(pointEndTime)
        dest.writeString(firstLine)
        dest.writeString(secondLine)
        dest.writeInt(if (markRed) 1 else 0)
        dest.writeString(recommendContent)
        dest.writeString(privacyUrl)
        // discountAmount is the last value written and the last read. New fields belong after it
        // on both sides so that the slots before it stay where they are.
        dest.writeString(discountAmount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = object : Parcelable.Creator<GameInfo> {
            // Reads the values in exactly the order writeToParcel wrote them, holding each one in
            // a local, and builds the object in one constructor call at the end. Locals are needed
            // because the parcel can only be read forward while the constructor takes all values
            // at once.
            override fun createFromParcel(source: Parcel): GameInfo {
                val _name: String = source.readString()
                val _showName: String = source.readString()
                val _versionSuffix: String = source.readString()
                val _date: Long = source.readLong()
                val _id: String = source.readString()
                val _onlineTime: Long = source.readLong()
                val _relativeTime: String = source.readString()
                val _brief: String = source.readString()
                // Returns null when the writer stored -1 for a null images list, and otherwise a
                // new ArrayList of the strings.
                val _images: ArrayList<String>? = source.createStringArrayList()
                val _horizontalIcon: String = source.readString()
                val _buttonContent: String = source.readString()
                val _icon: String = source.readString()
                val _originalIcon: String = source.readString()
                val _cornerMark: String = source.readString()
                val _downloadStatus: String = source.readString()
                val _introduction: String = source.readString()
                val _version: String = source.readString()
                val _status: String = source.readString()
                val _apkVersion: String = source.readString()
                val _source: String = source.readString()
                // Consumes the presence flag first, and only when it is non-zero does Apk.CREATOR
                // read the nested Apk record. Either way, the parcel is then positioned at the
                // reservedCount flag.
                val apk = if (source.readInt() == 0) {
                    null
                } else {
                    Apk.CREATOR.createFromParcel(source)
                }
                // The local named size here is the reservedCount value itself, not a length. A
                // flag of 0 restores null rather than the constructor default of 0.
                val _reservedCount: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    val size: Int = source.readInt()
                    size
                }
                val _reserveTime: Long = source.readLong()
                val _lastLoginTime: Long = source.readLong()
                val _type: String = source.readString()

                val missionId: String = source.readString()
                val _updateStatus: String = source.readString()
                val _installStatus: String = source.readString()
                val subTrade: String = source.readString()
                // Each tag list is rebuilt by reading the flag, then the count, then that many Tag
                // records. The ArrayList is sized up front to the count, and a count of 0 yields
                // an empty list rather than null.
                val complexTags: ArrayList<Tag>?
                if (source.readInt() == 0) {
                    complexTags = null
                } else {
                    val size: Int = source.readInt()
                    complexTags = ArrayList(size)
                    (0 until size).forEach { complexTags.add(Tag.CREATOR.createFromParcel(source)) }
                }

                val welfareTags: ArrayList<Tag>?
                if (source.readInt() == 0) {
                    welfareTags = null
                } else {
                    val size: Int = source.readInt()
                    welfareTags = ArrayList(size)
                    (0 until size).forEach { welfareTags.add(Tag.CREATOR.createFromParcel(source)) }
                }

                val themeTags: ArrayList<Tag>?
                if (source.readInt() == 0) {
                    themeTags = null
                } else {
                    val size: Int = source.readInt()
                    themeTags = ArrayList(size)
                    (0 until size).forEach { themeTags.add(Tag.CREATOR.createFromParcel(source)) }
                }

                val playTag: ArrayList<Tag>?
                if (source.readInt() == 0) {
                    playTag = null
                } else {
                    val size: Int = source.readInt()
                    playTag = ArrayList(size)
                    (0 until size).forEach { playTag.add(Tag.CREATOR.createFromParcel(source)) }
                }

                val styleTag: ArrayList<Tag>?
                if (source.readInt() == 0) {
                    styleTag = null
                } else {
                    val size: Int = source.readInt()
                    styleTag = ArrayList(size)
                    (0 until size).forEach { styleTag.add(Tag.CREATOR.createFromParcel(source)) }
                }

                val _officialScore: String? = source.readString()
                val _systemRequire = source.readString()
                val _language = source.readString()
                val _h5Url = source.readString()
                val _h5Method = source.readString()
                // Non-zero means true, matching the 1 or 0 written for isUpdate and
                // isAutoDownload.
                val _isUpdate = source.readInt() != 0
                val _isAutoDownload = source.readInt() != 0
                val _orientation = source.readString()

                // Dorsania records are read the same way as the tag lists, but through
                // Dorsania.CREATOR, whose layout must match Dorsania's writeToParcel.
                val _dorsania: ArrayList<Dorsania>?
                if (source.readInt() == 0) {
                    _dorsania = null
                } else {
                    val size: Int = source.readInt()
                    _dorsania = ArrayList(size)
                    (0 until size).forEach { _dorsania.add(Dorsania.CREATOR.createFromParcel(source)) }
                }

                // Read as a raw int, so the -1 written for an unset position comes back as -1.
                val _position = source.readInt()
                val _testType = source.readString()
                val _testTime = source.readLong()
                val _aboutTestTime = source.readString()
                val _topicName = source.readString()
                val _requestUpdateStatus = source.readString()
                val _pointStartTime = source.readLong()
                val _pointEndTime = source.readLong()
                val _firstLine = source.readString()
                val _secondLine = source.readString()
                val _markRed = source.readInt() != 0
                val _recommendContent = source.readString()
                val _privacyUrl = source.readString()
                val _discountAmount = source.readString()

                // Arguments are passed by position, so their order must follow the constructor's
                // parameter order. Swapping two locals of the same type, such as two String
                // values, would still compile but would put each value in the other's field.
                return GameInfo(_name, _showName, _versionSuffix, _date, _id, _onlineTime, _relativeTime,
                        _brief, _images, _horizontalIcon, _buttonContent, _icon, _originalIcon,
                        _cornerMark, _downloadStatus, _introduction, _version, _status, _apkVersion,
                        _source, apk, _reservedCount, _reserveTime, _lastLoginTime, _type, missionId,
                        _updateStatus, _installStatus, subTrade, complexTags, welfareTags, themeTags, playTag,
                        styleTag, _officialScore, _systemRequire, _language, _h5Url, _h5Method,
                        _isUpdate, _isAutoDownload, _orientation, _dorsania, _position, _testType,
                        _testTime, _aboutTestTime, _topicName, _requestUpdateStatus, _pointStartTime,
                        _pointEndTime, _firstLine, _secondLine, _markRed, _recommendContent, _privacyUrl,
                        _discountAmount)
            }

            // Creates the array of null slots that the Parcelable framework fills when
            // unparcelling an array of GameInfo.
            override fun newArray(size: Int): Array<GameInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
