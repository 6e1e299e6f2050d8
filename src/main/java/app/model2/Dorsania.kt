/*
 * Holds one gift-pack record that Gson fills from JSON through the SerializedName keys, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order. The two
 * sequences must change together: a field added, removed or moved in only one of them shifts every
 * later read onto the wrong bytes. The nested GameInfo and the Tag list are each preceded by an
 * int flag (0 for null, 1 for present), and the list also carries its size. The mutable fields,
 * such as dorsaniaStatus, auditMode, position and the event fields, are carried like the rest.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Dorsania: a game gift package.
 */
data class Dorsania(
    @SerializedName("_id") val id: String = "",
    @SerializedName("game_id") val gameId: String = "",
    @SerializedName("game_name") val gameName: String = "",
    val game: GameInfo? = null,
    @SerializedName("game_icon") val icon: String = "",
    @SerializedName("original_icon") val originalIcon: String = "",
    @SerializedName("corner_mark") val cornerMark: String = "",
    @SerializedName("peculiarity_tags") val peculiarityTag: List<Tag>? = null,
    val name: String = "",
    val type: String = "",
    @SerializedName("show_time") val showTime: Long = 0L,
    @SerializedName("start_time") val startTime: Long = 0L,
    @SerializedName("end_time") val endTime: Long = 0L,
    @SerializedName("repeat_setting") val repeatRule: String = "",
    val content: String = "",
    @SerializedName("exchange_content") val exchangeContent: String = "",
    val note: String = "",
    @SerializedName("show_status") val showStatus: String = "",
    @SerializedName("dorsania_status") var dorsaniaStatus: String? = "",
    val weight: Int = 0,
    @SerializedName("created_time") val createdTime: Long = 0L,
    @SerializedName("modified_time") val modifiedTime: Long = 0L,
    @SerializedName("count") val count: Int = 0,
    val code: String = "",
    val usableCount: Int = 0,
    @SerializedName("dorsania_count") val dorsaniaCount: Int = 0,
    @SerializedName("dorsania_created_time") val dorsaniaCreatedTime: Long = 0L,
    @SerializedName("first_code") val firstCode: String = "",
    @SerializedName("audit_mode") var auditMode: String = "",
    var position: Int = -1,
    @SerializedName("get_method") val getMethod: String = "",
    @SerializedName("receive_condition") val receiveCondition: String = "",
    @SerializedName("event_type") var eventType: String = "",
    @SerializedName("event_amount") var eventAmount: Float = 0f,
    @SerializedName("isExpandReceiveCondition") var isExpandReceiveCondition: Boolean = false,
    @SerializedName("cumulative_method") val cumulativeMethod: String = "",
    @SerializedName("sub_user_note") val subUserName: String = "",
    @SerializedName("show_name") val showName: String = "",
    @SerializedName("version_suffix") val versionSuffix: String = "",
    @SerializedName("link") val link: String = ""
) : Parcelable {

    /** The gift pack's id, under the name its callers read. */
    val dorsaniaId: String
        get() = id

    // Returns 0, so no special objects such as file descriptors are declared in the parcel
    // contents.
    override fun describeContents(): Int = 0

    // Every write here has a matching read at the same step in createFromParcel. Ints, Longs and
    // the Float use their own write calls because the reader pulls each field back with the
    // matching typed read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(gameId)
        dest.writeString(gameName)
        // The flag lets the reader decide whether to call GameInfo.CREATOR. The GameInfo then
        // writes its own fields inline after the flag, so its writer and its CREATOR must stay in
        // step as well.
        if (game == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            game.writeToParcel(dest, flags)
        }
        dest.writeString(icon)
        dest.writeString(originalIcon)
        dest.writeString(cornerMark)
        // The layout is the flag, then the count, then each Tag's fields in sequence. For example,
        // two tags write 1, 2, tag0's fields and tag1's fields. An empty list writes 1 then 0 and
        // reads back as an empty list, not as null.
        if (peculiarityTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(peculiarityTag.size)
            peculiarityTag.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(name)
        dest.writeString(type)
        dest.writeLong(showTime)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeString(repeatRule)
        dest.writeString(content)
        dest.writeString(exchangeContent)
        dest.writeString(note)
        dest.writeString(showStatus)
        // dorsaniaStatus is the only nullable String written here; the reader keeps it nullable
        // instead of asserting non-null.
        dest.writeString(dorsaniaStatus)
        dest.writeInt(weight)
        dest.writeLong(createdTime)
        dest.writeLong(modifiedTime)
        dest.writeInt(count)
        dest.writeString(code)
        dest.writeInt(usableCount)
        dest.writeInt(dorsaniaCount)
        dest.writeLong(dorsaniaCreatedTime)
        dest.writeString(firstCode)
        dest.writeString(auditMode)
        // Written as an int, so the default of -1 survives the round trip unchanged.
        dest.writeInt(position)
        dest.writeString(getMethod)
        dest.writeString(receiveCondition)
        dest.writeString(eventType)
        dest.writeFloat(eventAmount)
        // The Boolean is stored as 1 or 0. The reader treats any non-zero int as true.
        dest.writeInt(if (isExpandReceiveCondition) 1 else 0)
        dest.writeString(cumulativeMethod)
        dest.writeString(subUserName)
        dest.writeString(showName)
        dest.writeString(versionSuffix)
        dest.writeString(link)
    }

    // Naming the companion CREATOR exposes a static CREATOR field to Java, which is where Android
    // looks up the Parcelable creator.
    companion object CREATOR : Parcelable.Creator<Dorsania> {
        /**
         * Reads must run in the same order as writeToParcel. Each non-null String slot is asserted
         * with !!, so a null read in any of those slots throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Dorsania(
            id = parcel.readString()!!,
            gameId = parcel.readString()!!,
            gameName = parcel.readString()!!,
            game = if (parcel.readInt() == 0) null else GameInfo.CREATOR.createFromParcel(parcel),
            icon = parcel.readString()!!,
            originalIcon = parcel.readString()!!,
            cornerMark = parcel.readString()!!,
            peculiarityTag = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Tag>(size).apply {
                    // Reads exactly size Tags, and each one consumes its fields from the current
                    // parcel position. The next field, name, is therefore read only after the last
                    // Tag has been read.
                    repeat(size) {
                        add(Tag.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            name = parcel.readString()!!,
            type = parcel.readString()!!,
            showTime = parcel.readLong(),
            startTime = parcel.readLong(),
            endTime = parcel.readLong(),
            repeatRule = parcel.readString()!!,
            content = parcel.readString()!!,
            exchangeContent = parcel.readString()!!,
            note = parcel.readString()!!,
            showStatus = parcel.readString()!!,
            dorsaniaStatus = parcel.readString(),
            weight = parcel.readInt(),
            createdTime = parcel.readLong(),
            modifiedTime = parcel.readLong(),
            count = parcel.readInt(),
            code = parcel.readString()!!,
            usableCount = parcel.readInt(),
            dorsaniaCount = parcel.readInt(),
            dorsaniaCreatedTime = parcel.readLong(),
            firstCode = parcel.readString()!!,
            auditMode = parcel.readString()!!,
            position = parcel.readInt(),
            getMethod = parcel.readString()!!,
            receiveCondition = parcel.readString()!!,
            eventType = parcel.readString()!!,
            eventAmount = parcel.readFloat(),
            isExpandReceiveCondition = parcel.readInt() != 0,
            cumulativeMethod = parcel.readString()!!,
            subUserName = parcel.readString()!!,
            showName = parcel.readString()!!,
            versionSuffix = parcel.readString()!!,
            link = parcel.readString()!!
        )

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<Dorsania?> = arrayOfNulls(size)
    }
}
