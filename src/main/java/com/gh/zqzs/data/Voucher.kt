/*
 * Holds one voucher or activity record, with its JSON keys set through Gson's SerializedName, and
 * lets it be passed between Android components as a Parcelable. writeToParcel writes the 25
 * constructor properties in declaration order. Creator.createFromParcel reads them back in that
 * same order and passes them to the primary constructor by position, so the constructor, the
 * writes and the reads must change together. Every property has a default, so a no-argument
 * construction yields empty strings and zeros.
 */
package com.gh.zqzs.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Any added, removed or reordered property needs a matching read in createFromParcel and write in
 * writeToParcel at the same position. Otherwise later values land in the wrong fields or are read
 * as the wrong type.
 */
data class Voucher(@SerializedName("_id")
                   var id: String = "",
                   @SerializedName("discount_money")
                   var discountMoney: String = "",
                   @SerializedName("expiry_time")
                   var expiryTime: Long = 0L,
                   var range: String = "",
                   var status: String = "",
                   @SerializedName("usage_money")
                   var usageMoney: String = "",
                   @SerializedName("voucher_name")
                   var voucherName: String = "",
                   @SerializedName("used_game_name")
                   var usedGameName: String = "",
                   @SerializedName("used_game_id")
                   var usedGameId: String = "",
                   @SerializedName("used_time")
                   var usedTime: Long = 0L,
                   @SerializedName("effective_time")
                   var effectiveTime: Long = 0L,
                   @SerializedName("start_time")
                   val startTime: Long = 0L,
                   @SerializedName("end_time")
                   var endTime: Long = 0L,

                   //活动
                   val name: String = "",
                   @SerializedName("usage_rate")
                   val usageRate: Float = 0f,
                   var type: String = "",

                   //充值活动
                   @SerializedName("recharge_money")
                   val rechargeMoney: String = "", // 充值多少元

                   //邀请活动
                   @SerializedName("total_login_day")
                   val totalLoginDay: Int = 0, // 累计登录天数（邀请好友）

                   @SerializedName("get_method")
                   val getMethod: String = "", // 首冲活动获取方式
                   @SerializedName("effective_day")
                   val effectiveDay: Int = 0,
                   @SerializedName("effective_type")
                   val effectiveType: String = "",
                   @SerializedName("invalid_time")
                   var invalidTime: Long = 0L,

                   //首冲活动
                   @SerializedName("paid_money")
                   val statusProgress: String = "",
                   @SerializedName("get_rate")
                   var getRate: Float = 0f,
                   var progress: String = ""
                   ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = Creator()
    }

    class Creator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            // Reads are positional and must follow writeToParcel exactly. Each string read is
            // forced non-null with !!. This holds because writeToParcel only writes non-null
            // Kotlin Strings, but it would throw on a parcel written any other way.
            return Voucher(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!)
        }

        /**
         * Returns an array of nulls of the requested size, which is why the Parcelable.Creator
         * contract types it as Array<Voucher?>.
         */
        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

    // Zero means the parcel carries no file descriptors, since only strings and primitives are
    // written.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(discountMoney)
        parcel.writeLong(expiryTime)
        parcel.writeString(range)
        parcel.writeString(status)
        parcel.writeString(usageMoney)
        parcel.writeString(voucherName)
        parcel.writeString(usedGameName)
        parcel.writeString(usedGameId)
        parcel.writeLong(usedTime)
        parcel.writeLong(effectiveTime)
        // startTime is a val, but it is still written here and restored by the constructor, so it
        // survives the round trip.
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(name)
        parcel.writeFloat(usageRate)
        parcel.writeString(type)
        parcel.writeString(rechargeMoney)
        parcel.writeInt(totalLoginDay)
        parcel.writeString(getMethod)
        parcel.writeInt(effectiveDay)
        parcel.writeString(effectiveType)
        parcel.writeLong(invalidTime)
        // statusProgress is the property bound to the paid_money JSON key. Its position here
        // follows the constructor order, not the key name.
        parcel.writeString(statusProgress)
        parcel.writeFloat(getRate)
        parcel.writeString(progress)
    }
}
