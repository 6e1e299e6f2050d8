/*
 * Holds one record parsed from JSON, with each JSON key given by its SerializedName annotation,
 * and lets that record be passed between Android components as a Parcelable. writeToParcel
 * flattens every field into the Parcel in a fixed sequence. DorsaniaCreator.createFromParcel reads
 * that same sequence back and feeds it to the constructor. The companion CREATOR, which the
 * platform looks up by name, forwards each request to a fresh DorsaniaCreator. Parcel data is
 * positional, so the write and read orders are the only contract between the two sides.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so any field absent from the source data keeps its
 * empty string, zero, null or -1 default. The var fields can be changed after parsing. Because
 * equals and hashCode are generated from all constructor properties, changing one of these vars
 * also changes the record's hash.
 */
data class Dorsania(
    @SerializedName("_id") val id: String = "",
    @SerializedName("game_id") val gameId: String = "",
    @SerializedName("game_name") val gameName: String = "",
    @SerializedName("game") val game: DorsaniaGameInfo? = null,
    @SerializedName("game_icon") val icon: String = "",
    @SerializedName("original_icon") val originalIcon: String = "",
    @SerializedName("corner_mark") val cornerMark: String = "",
    @SerializedName("peculiarity_tags") val peculiarityTag: MutableList<Tag>? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("show_time") val showTime: Long = 0L,
    @SerializedName("start_time") val startTime: Long = 0L,
    @SerializedName("end_time") val endTime: Long = 0L,
    @SerializedName("repeat_setting") val repeatRule: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("exchange_content") val exchangeContent: String = "",
    @SerializedName("note") val note: String = "",
    @SerializedName("show_status") val showStatus: String = "",
    @SerializedName("dorsania_status") var dorsaniaStatus: String? = "",
    @SerializedName("weight") val weight: Int = 0,
    @SerializedName("created_time") val createdTime: Long = 0L,
    @SerializedName("modified_time") val modifiedTime: Long = 0L,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("code") val code: String = "",
    @SerializedName("usableCount") val usableCount: Int = 0,
    @SerializedName("dorsania_count") val dorsaniaCount: Int = 0,
    @SerializedName("dorsania_created_time") val dorsaniaCreatedTime: Long = 0,
    @SerializedName("first_code") val firstCode: String = "",
    @SerializedName("audit_mode") var auditMode: String = "",
    @SerializedName("position") var position: Int = -1,
    @SerializedName("get_method") val getMethod: String = "",
    @SerializedName("receive_condition") val receiveCondition: String = "",
    @SerializedName("event_type") var eventType: String = "",
    @SerializedName("event_amount") var eventAmount: Float = 0f,

    @SerializedName("isExpandReceiveCondition") var isExpandReceiveCondition: Boolean = false,
    @SerializedName("cumulative_method") val cumulativeMethod: String = "",
    @SerializedName("sub_user_note") val subUserName: String = "",
    @SerializedName("show_name") val showName: String = "",
    @SerializedName("version_suffix") val versionSuffix: String = ""

) : Parcelable {

    // This replaces the generated toString but lists the same fields in declaration order, so any
    // new field has to be added here by hand as well.
    override fun toString(): String {
        return "Dorsania(id=$id, gameId=$gameId, gameName=$gameName, game=$game, icon=$icon," +
            " originalIcon=$originalIcon, cornerMark=$cornerMark, peculiarityTag=$peculiarityTag," +
            " name=$name, type=$type, showTime=$showTime, startTime=$startTime," +
            " endTime=$endTime, repeatRule=$repeatRule, content=$content," +
            " exchangeContent=$exchangeContent, note=$note, showStatus=$showStatus," +
            " dorsaniaStatus=$dorsaniaStatus, weight=$weight, createdTime=$createdTime," +
            " modifiedTime=$modifiedTime, count=$count, code=$code, usableCount=$usableCount," +
            " dorsaniaCount=$dorsaniaCount, dorsaniaCreatedTime=$dorsaniaCreatedTime, firstCode=$firstCode," +
            " auditMode=$auditMode, position=$position, getMethod=$getMethod," +
            " receiveCondition=$receiveCondition, eventType=$eventType, eventAmount=$eventAmount," +
            " isExpandReceiveCondition=$isExpandReceiveCondition, cumulativeMethod=$cumulativeMethod," +
            " subUserName=$subUserName, showName=$showName, versionSuffix=$versionSuffix)"
    }

    // The write order here is the wire format that DorsaniaCreator.createFromParcel reads back. A new
    // field must be appended at the same point on both sides.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The strings are written as they are, with no flags, because their Kotlin types are
        // non-null.
        out.writeString(id)
        out.writeString(gameId)
        out.writeString(gameName)
        // A leading int flag marks whether game is present: 0 means null and nothing follows, 1
        // means the nested DorsaniaGameInfo data follows inline.
        if (game == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            game.writeToParcel(out, flags)
        }
        out.writeString(icon)
        out.writeString(originalIcon)
        out.writeString(cornerMark)
        // This uses the same 0/1 flag scheme as game, followed by the list size and then each Tag
        // in order. For example, two tags write 1, 2, tag, tag. An empty list writes 1, 0 and
        // comes back as an empty list rather than null.
        if (peculiarityTag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(peculiarityTag.size)
            for (tag in peculiarityTag){
                tag.writeToParcel(out, flags)
            }
        }
        out.writeString(name)
        out.writeString(type)
        out.writeLong(showTime)
        out.writeLong(startTime)
        out.writeLong(endTime)
        out.writeString(repeatRule)
        out.writeString(content)
        out.writeString(exchangeContent)
        out.writeString(note)
        out.writeString(showStatus)
        // dorsaniaStatus is the only nullable string. Parcel.writeString accepts null, and
        // readString returns null for it, so a null value survives the round trip.
        out.writeString(dorsaniaStatus)
        out.writeInt(weight)
        out.writeLong(createdTime)
        out.writeLong(modifiedTime)
        out.writeInt(count)
        out.writeString(code)
        out.writeInt(usableCount)
        out.writeInt(dorsaniaCount)
        out.writeLong(dorsaniaCreatedTime)
        out.writeString(firstCode)
        out.writeString(auditMode)
        // position is written as a plain int, including its -1 default.
        out.writeInt(position)
        out.writeString(getMethod)
        out.writeString(receiveCondition)
        out.writeString(eventType)
        out.writeFloat(eventAmount)
        // The Boolean is stored as an int. The reader treats any nonzero value as true, so only 0
        // maps back to false.
        if (isExpandReceiveCondition){
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        // versionSuffix, written last, ends the sequence. A field appended after it must also be
        // read after versionSuffix in createFromParcel.
        out.writeString(cumulativeMethod)
        out.writeString(subUserName)
        out.writeString(showName)
        out.writeString(versionSuffix)
    }

    // Returning 0 declares that the flattened data contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Reads each value with the Parcel call that matches its write, in exactly the write order. A
    // single skipped or extra read shifts every later value onto the wrong field.
    class DorsaniaCreator : Parcelable.Creator<Dorsania> {
        override fun createFromParcel(parcel: Parcel): Dorsania {
            val id = parcel.readString()
            val gameId = parcel.readString()
            val gameName = parcel.readString()
            // Reads the presence flag written for game. DorsaniaGameInfo.CREATOR consumes the
            // nested data only when the flag is nonzero.
            val game: DorsaniaGameInfo? = if (parcel.readInt() == 0) {
                null
            } else {
                DorsaniaGameInfo.CREATOR.createFromParcel(parcel)
            }
            val icon = parcel.readString()
            val originalIcon = parcel.readString()
            val cornerMark = parcel.readString()
            var peculiarityTag: MutableList<Tag>? = null
            // Any nonzero flag means a list follows. The next int gives the count, and exactly
            // that many Tags are then read. A flag of 1 followed by a size of 0 yields an empty
            // list.
            if(parcel.readInt() != 0){
                val size: Int = parcel.readInt()
                // The list is created with the read size as its initial capacity, so the adds
                // below do not need to grow it.
                peculiarityTag = ArrayList(size)
                for (i in 0 until size){
                    peculiarityTag.add(Tag.createFromParcel(parcel))
                }
            }
            val name = parcel.readString()
            val type = parcel.readString()
            val showTime = parcel.readLong()
            val startTime = parcel.readLong()
            val endTime = parcel.readLong()
            val repeatRule = parcel.readString()
            val content = parcel.readString()
            val exchangeContent  = parcel.readString()
            val note = parcel.readString()
            val showStatus = parcel.readString()
            val dorsaniaStatus = parcel.readString()
            val weight = parcel.readInt()
            val createdTime = parcel.readLong()
            val modifiedTime = parcel.readLong()
            val count  = parcel.readInt()
            val code  = parcel.readString()
            val usableCount = parcel.readInt()
            val dorsaniaCount = parcel.readInt()
            val dorsaniaCreatedTime = parcel.readLong()
            val firstCode = parcel.readString()
            val auditMode = parcel.readString()
            val position = parcel.readInt()
            val getMethod = parcel.readString()
            val receiveCondition = parcel.readString()
            val eventType  = parcel.readString()
            val eventAmount  = parcel.readFloat()

            // The int is converted back to a Boolean, mirroring the 1/0 written in writeToParcel.
            val isExpandReceiveCondition: Boolean = parcel.readInt() != 0

            val cumulativeMethod = parcel.readString()
            val subUserName = parcel.readString()
            val showName = parcel.readString()
            val versionSuffix = parcel.readString()
            // Most arguments are positional, so they must stay in constructor order. Swapping two
            // adjacent values of the same type, such as two Strings, would still compile but would
            // place data in the wrong fields. The last two arguments are named and can be matched
            // by name instead.
            return Dorsania(id, gameId, gameName, game, icon, originalIcon, cornerMark, peculiarityTag,
                name, type, showTime, startTime, endTime, repeatRule, content, exchangeContent, note,
                showStatus, dorsaniaStatus, weight, createdTime, modifiedTime, count, code, usableCount,
                dorsaniaCount, dorsaniaCreatedTime, firstCode, auditMode, position, getMethod, receiveCondition, eventType,
                eventAmount, isExpandReceiveCondition, cumulativeMethod, subUserName, showName = showName, versionSuffix = versionSuffix)
        }

        /**
         * Parcel uses this to size an array before filling it with Dorsania instances, so the
         * slots start as null.
         */
        override fun newArray(size: Int): Array<Dorsania?> {
            return arrayOfNulls(size)
        }
    }

    // Parcelable requires a static field named CREATOR. In Kotlin that is a companion object named
    // CREATOR. Each call here delegates to a new DorsaniaCreator, so the read logic lives in one
    // place.
    companion object CREATOR : Parcelable.Creator<Dorsania>{
        /**
         * A new DorsaniaCreator is built on each call. It holds no fields, so every instance
         * behaves the same.
         */
        override fun createFromParcel(parcel: Parcel): Dorsania {
            return DorsaniaCreator().createFromParcel(parcel)
        }

        /**
         * This follows the same delegation as createFromParcel and returns an array of nulls of
         * the requested size.
         */
        override fun newArray(size: Int): Array<Dorsania?> {
            return DorsaniaCreator().newArray(size)
        }
    }

}
