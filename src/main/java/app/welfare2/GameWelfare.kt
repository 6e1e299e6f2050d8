/*
 * Gson model of one game's welfare: the attain count, the total_price value and the game,
 * defaulting to 0, 0 and null.
 */
package app.welfare2

import com.google.gson.annotations.SerializedName
import app.data.GameInfo

data class GameWelfare(

        /**
         * 达标人数
         */
        @SerializedName(value = "attain")
        val welfareTotal: Int = 0,

        /**
         * 福利价值
         */
        @SerializedName(value = "total_price")
        val welfareValue: Int = 0,

        @SerializedName(value = "game")
        val game: GameInfo? = null
)
