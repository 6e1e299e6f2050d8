/*
 * Holds one record of a game change: an optional game and a total welfare value. It writes the
 * record to an Android Parcel and reads it back. The game goes first, behind a flag, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 抽换游戏记录
 */
data class ChangeGameRecord(@SerializedName("game")
                            val game: GameInfo? = null,
                            @SerializedName("total_welfare_value")
                            val totalWelfareValue: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Write 0 when there is no game, or 1 followed by the game's own parcel data, so the
        // reader knows whether to build a GameInfo.
        if (game == null) {
            writeInt(0)
        } else {
            writeInt(1)
            game.writeToParcel(this, flags)
        }
        writeInt(totalWelfareValue)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChangeGameRecord> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val game = if (readInt() == 0) {
                null
            } else {
                GameInfo.CREATOR.createFromParcel(this)
            }
            val totalWelfareValue = readInt()
            ChangeGameRecord(game, totalWelfareValue)
        }

        override fun newArray(size: Int): Array<ChangeGameRecord?> = arrayOfNulls(size)
    }
}
