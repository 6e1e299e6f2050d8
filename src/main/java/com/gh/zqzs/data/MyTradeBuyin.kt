/*
 * Holds one order for buying a sub-account, decoded from the JSON keys named in SerializedName,
 * and carries it between Android components as a Parcelable. writeToParcel flattens all 28
 * properties. The Parcel constructor, reached through CREATOR, rebuilds them in the same order and
 * with the same types. Only status, showName and versionSuffix are var, and every other property
 * is fixed once the object is built, so changing one of those needs copy().
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Defaults let the object be built with no arguments: strings start empty, numbers start at zero,
 * and gameStatus starts as "on" rather than empty.
 */
data class MyTradeBuyin(
        @SerializedName("_id")
        val id: String = "",  //买子账号订单ID
        @SerializedName("user_id")
        val user_id: String = "",
        @SerializedName("username")
        val username: String = "",
        @SerializedName("game_id")
        val game_id: String = "",
        @SerializedName("gid")
        val gid: String = "",
        @SerializedName("amount")
        val amount: Int = 0,
        @SerializedName("status")
        var status: String = "",  //订单状态
        @SerializedName("account_status") //账号状态
        val account_status: String = "",
        @SerializedName("sell_account_id")
        val sell_account_id: String = "",
        @SerializedName("sub_user_id")
        val sub_user_id: String = "",
        @SerializedName("role_server")
        val role_server: String = "",
        @SerializedName("role_title")
        val role_title: String = "",
        @SerializedName("role_detail")
        val role_detail: String = "",
        @SerializedName("role_note")
        val role_note: String = "",
        @SerializedName("ip")
        val ip: String = "",
        @SerializedName("network")
        val network: String = "",
        @SerializedName("finish_time")
        val finish_time: Long = 0,
        @SerializedName("created_time")
        val created_time: Long = 0,
        @SerializedName("modified_time")
        val modified_time: Long = 0,
        @SerializedName("game_name")
        val game_name: String = "",  //游戏名称
        @SerializedName("trade_no")
        val trade_no: String = "", //订单号
        @SerializedName("pay_type")
        val pay_type: String = "", //支付方式
        @SerializedName("corner_mark")
        val cornerMark: String = "",
        @SerializedName("game_icon")
        val game_icon: String = "", //游戏icon
        @SerializedName("original_icon")
        val originalIcon: String = "", //原始游戏icon
        @SerializedName("game_status")
        val gameStatus: String = "on",
        @SerializedName("show_name")
        var showName: String = "",
        @SerializedName("version_suffix")
        var versionSuffix: String = ""
) : Parcelable {
    // Reads back in writeToParcel's order: five strings, the Int amount, ten strings, three Longs
    // for finish_time, created_time and modified_time, then nine strings. Each string is asserted
    // non-null, which matches the non-null properties that are written. A field reordered or
    // retyped on one side only makes every later value land in the wrong property.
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

    // Writes the properties in declaration order and ignores flags. This order is the format the
    // Parcel constructor expects.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(username)
        parcel.writeString(game_id)
        parcel.writeString(gid)
        // amount is the only Int, so it sits sixth in the stream, between gid and status.
        parcel.writeInt(amount)
        parcel.writeString(status)
        parcel.writeString(account_status)
        parcel.writeString(sell_account_id)
        parcel.writeString(sub_user_id)
        parcel.writeString(role_server)
        parcel.writeString(role_title)
        parcel.writeString(role_detail)
        parcel.writeString(role_note)
        parcel.writeString(ip)
        parcel.writeString(network)
        // The three times are written as Longs. After the sixteen values before them, they take
        // slots 17 to 19 of the stream.
        parcel.writeLong(finish_time)
        parcel.writeLong(created_time)
        parcel.writeLong(modified_time)
        parcel.writeString(game_name)
        parcel.writeString(trade_no)
        parcel.writeString(pay_type)
        parcel.writeString(cornerMark)
        parcel.writeString(game_icon)
        parcel.writeString(originalIcon)
        parcel.writeString(gameStatus)
        parcel.writeString(showName)
        parcel.writeString(versionSuffix)
    }

    // Zero means the flattened data holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where the framework looks for it when it
         * unparcels a MyTradeBuyin.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyTradeBuyin> {
            override fun createFromParcel(parcel: Parcel): MyTradeBuyin {
                return MyTradeBuyin(parcel)
            }

            // Gives a null-filled array of the requested size, used when arrays of orders are
            // unparcelled.
            override fun newArray(size: Int): Array<MyTradeBuyin?> {
                return arrayOfNulls(size)
            }
        }
    }

}
