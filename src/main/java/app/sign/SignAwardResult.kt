/*
 * Gson model of a sign-in result: the continue_day count, defaulting to -1, and today's and
 * tomorrow's SignAward, null when absent.
 */
package app.sign

import com.google.gson.annotations.SerializedName

data class SignAwardResult(
        @SerializedName("continue_day")
        val continueDay: Int = -1,

        @SerializedName("today_award")
        val todayAward: SignAward? = null, // 今天签到的奖励信息

        @SerializedName("tomorrow_award")
        val tomorrowAward: SignAward? = null // 明天的奖励信息
)
