/*
 * Models one trade record that Gson reads from JSON and that moves between Android components as a
 * Parcelable. writeToParcel writes the twenty-eight properties in constructor order: five strings,
 * an Int, ten strings, three Longs, then nine strings. The Parcel constructor reads them back in
 * exactly that order, and CREATOR calls it when the system rebuilds the object. equals and
 * hashCode cover the same twenty-eight properties, so a new property must go into all four places
 * at the same position.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has a default. gameStatus defaults to "on", unlike the other
 * strings. status, showName and versionSuffix are the only vars, and changing any of them changes
 * the results of equals and hashCode.
 */
class MyTradeBuyin(@SerializedName("_id") val id: String = "",
                   @SerializedName("user_id") val userId: String = "",
                   @SerializedName("username") val username: String = "",
                   @SerializedName("game_id") val gameId: String = "",
                   @SerializedName("gid") val gid: String = "",
                   @SerializedName("amount") val amount: Int = 0,
                   @SerializedName("status") var status: String = "",
                   @SerializedName("account_status") val accountStatus: String = "",
                   @SerializedName("sell_account_id") val brileVexId: String = "", // 账号ID
                   @SerializedName("sub_user_id") val subUserId: String = "",
                   @SerializedName("role_server") val roleServer: String = "",
                   @SerializedName("role_title") val roleTitle: String = "",
                   @SerializedName("role_detail") val roleDetail: String = "",
                   @SerializedName("role_note") val roleNote: String = "",
                   @SerializedName("ip") val ip: String = "",
                   @SerializedName("network") val network: String = "",
                   @SerializedName("finish_time") val finishTime: Long = 0L,
                   @SerializedName("created_time") val createdTime: Long = 0L,
                   @SerializedName("modified_time") val modifiedTime: Long = 0L,
                   @SerializedName("game_name") val gameName: String = "",
                   @SerializedName("trade_no") val tradeNo: String = "",
                   @SerializedName("pay_type") val payType: String = "",
                   @SerializedName("corner_mark") val cornerMark: String = "",
                   @SerializedName("game_icon") val gameIcon: String = "",
                   @SerializedName("original_icon") val originalIcon: String = "",
                   @SerializedName("game_status") val gameStatus: String = "on",
                   @SerializedName("show_name") var showName: String = "",
                   @SerializedName("version_suffix") var versionSuffix: String = "") : Parcelable {


    // Rebuilds an instance by reading values in the order writeToParcel wrote them. If one read is
    // out of place, every later value goes to the wrong property. Each readString is asserted
    // non-null with !!, so a parcel holding a null string throws NullPointerException here. Output
    // of writeToParcel holds no null string, because every String property is non-null.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Compares all twenty-eight properties in turn and returns false at the first mismatch.
    // Strings compare by content through ==, and the three Long times compare by value.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyTradeBuyin) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (username != other.username) return false
        if (gameId != other.gameId) return false
        if (gid != other.gid) return false
        if (amount != other.amount) return false
        if (status != other.status) return false
        if (accountStatus != other.accountStatus) return false
        if (brileVexId != other.brileVexId) return false
        if (subUserId != other.subUserId) return false
        if (roleServer != other.roleServer) return false
        if (roleTitle != other.roleTitle) return false
        if (roleDetail != other.roleDetail) return false
        if (roleNote != other.roleNote) return false
        if (ip != other.ip) return false
        if (network != other.network) return false
        if (finishTime != other.finishTime) return false
        if (createdTime != other.createdTime) return false
        if (modifiedTime != other.modifiedTime) return false
        if (gameName != other.gameName) return false
        if (tradeNo != other.tradeNo) return false
        if (payType != other.payType) return false
        if (cornerMark != other.cornerMark) return false
        if (gameIcon != other.gameIcon) return false
        if (originalIcon != other.originalIcon) return false
        if (gameStatus != other.gameStatus) return false
        if (showName != other.showName) return false
        if (versionSuffix != other.versionSuffix) return false

        return true
    }

    // Combines the same properties as equals with the multiply-by-31 fold. amount adds as an Int,
    // while the three Long times go through Long.hashCode, which mixes their high and low 32 bits.
    // For example, two records that differ only by 1 in amount differ in hash by 31 to the 22nd
    // power, wrapped to 32 bits, because twenty-two more properties follow amount in the fold.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + gid.hashCode()
        result = 31 * result + amount
        result = 31 * result + status.hashCode()
        result = 31 * result + accountStatus.hashCode()
        result = 31 * result + brileVexId.hashCode()
        result = 31 * result + subUserId.hashCode()
        result = 31 * result + roleServer.hashCode()
        result = 31 * result + roleTitle.hashCode()
        result = 31 * result + roleDetail.hashCode()
        result = 31 * result + roleNote.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + network.hashCode()
        result = 31 * result + finishTime.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + modifiedTime.hashCode()
        result = 31 * result + gameName.hashCode()
        result = 31 * result + tradeNo.hashCode()
        result = 31 * result + payType.hashCode()
        result = 31 * result + cornerMark.hashCode()
        result = 31 * result + gameIcon.hashCode()
        result = 31 * result + originalIcon.hashCode()
        result = 31 * result + gameStatus.hashCode()
        result = 31 * result + showName.hashCode()
        result = 31 * result + versionSuffix.hashCode()
        return result
    }

    // Most labels are JSON keys, and brileVexId is labelled sell_account_id. cornerMark,
    // originalIcon, gameStatus, showName and versionSuffix appear under their property names, so a
    // search through logged text must use both styles.
    override fun toString(): String {
        return "MyTradeBuyin(id=$id, user_id=$userId, username=$username, game_id=$gameId, gid=$gid, amount=$amount, status=$status, account_status=$accountStatus, sell_account_id=$brileVexId, sub_user_id=$subUserId, role_server=$roleServer, role_title=$roleTitle, role_detail=$roleDetail, role_note=$roleNote, ip=$ip, network=$network, finish_time=$finishTime, created_time=$createdTime, modified_time=$modifiedTime, game_name=$gameName, trade_no=$tradeNo, pay_type=$payType, cornerMark=$cornerMark, game_icon=$gameIcon, originalIcon=$originalIcon, gameStatus=$gameStatus, showName=$showName, versionSuffix=$versionSuffix)"
    }

    // Writes each property with the same type and in the same order that the Parcel constructor
    // reads. flags is not used. apply lets every write call act on the given parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(userId)
            writeString(username)
            writeString(gameId)
            writeString(gid)
            writeInt(amount)
            writeString(status)
            writeString(accountStatus)
            writeString(brileVexId)
            writeString(subUserId)
            writeString(roleServer)
            writeString(roleTitle)
            writeString(roleDetail)
            writeString(roleNote)
            writeString(ip)
            writeString(network)
            writeLong(finishTime)
            writeLong(createdTime)
            writeLong(modifiedTime)
            writeString(gameName)
            writeString(tradeNo)
            writeString(payType)
            writeString(cornerMark)
            writeString(gameIcon)
            writeString(originalIcon)
            writeString(gameStatus)
            writeString(showName)
            writeString(versionSuffix)
        }
    }

    // Naming the companion object CREATOR makes it appear to the Android framework as the static
    // CREATOR field that Parcelable needs. createFromParcel hands the parcel to the Parcel
    // constructor.
    companion object CREATOR : Parcelable.Creator<MyTradeBuyin> {
        override fun createFromParcel(parcel: Parcel): MyTradeBuyin {
            return MyTradeBuyin(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill when
         * it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<MyTradeBuyin?> {
            return arrayOfNulls(size)
        }
    }

}
