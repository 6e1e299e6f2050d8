/*
 * Pairs an optional GameInfo with a total welfare value and writes a 0/1 presence flag, then the
 * game's own fields if present, then the total; the creator reads in that same order.
 */
package com.gh.zqzs.view.game.changeGame.record

import android.os.Parcel
import android.os.Parcelable

import xc.c_2

data class ChangeGameRecord(
        @field:c_2("game") val game: GameInfo? = null,
        @field:c_2("total_welfare_value") val totalWelfareValue: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (game == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            game.writeToParcel(dest, flags)
        }
        dest.writeInt(totalWelfareValue)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ChangeGameRecord> = object : Parcelable.Creator<ChangeGameRecord> {

            override fun createFromParcel(source: Parcel): ChangeGameRecord {
                // Arguments are evaluated left to right, so the flag and any game data are read
                // before the total; swapping them would read the flag as the total.
                return ChangeGameRecord(if (source.readInt() == 0) null else GameInfo.CREATOR.createFromParcel(source),
                        source.readInt())
            }

            override fun newArray(size: Int): Array<ChangeGameRecord?> = arrayOfNulls(size)
        }
    }
}
