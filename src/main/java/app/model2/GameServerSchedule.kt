/*
 * Models a named server opening and turns its epoch-millisecond time into display text. Two
 * getters compare the scheduled calendar day with today, each cut to midnight in the default time
 * zone. They pick a today, yesterday or tomorrow label from string resources read through App, and
 * otherwise use a date pattern taken from resources. A third getter passes the time to DateUtils.
 * A time of zero or below, including the -1 default, gives an empty string from all three.
 */
package app.model2

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.getContextString
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class GameServerSchedule(
        @SerializedName("name") val name: String = "",
        @SerializedName("time") val time: Long = -1
) {
    /**
     * Puts the label first, for example the today resource followed by HH:mm; it is recomputed on
     * each read because it depends on the current clock.
     */
    val scheduleText: String
        get() {
            if (time <= 0) {
                return ""
            }
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the subtraction
            // compares whole days.
            val currentDateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
            // difference between today and the scheduled day, in milliseconds
            val driftTime = (SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(currentDateStr)?.time ?: -1L) - (SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateStr)?.time ?: -1L)
            // Example: for a schedule tomorrow at 09:30, midnight today minus midnight tomorrow
            // gives -86400000, which selects the tomorrow label plus 09:30.
            return when (driftTime) {
                0L -> App.getContextString(R.string.fragment_game_info_nowadays) + " " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
                86400000L -> App.getContextString(R.string.fragment_game_info_yesterday) + " " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
                -86400000L -> App.getContextString(R.string.fragment_game_info_tomorrow) + " " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
                else -> SimpleDateFormat(App.getContextString(R.string.fragment_game_info_date_format), Locale.getDefault()).format(Date(time))
            }
        }

    val serverScheduleText: String
        get() {
            if (time <= 0) {
                return ""
            }
            val currentDateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
            // difference between today and the scheduled day, in milliseconds
            val driftTime = (SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(currentDateStr)?.time ?: -1L) - (SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateStr)?.time ?: -1L)
            // Unlike scheduleText, the same-day case puts the time before the new_server label,
            // and the two neighbouring days append open_server; other days show only the date.
            return when (driftTime) {
                0L -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time)) + " " + App.getContextString(R.string.new_server)
                86400000L -> App.getContextString(R.string.fragment_game_info_yesterday) + " " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time)) + " " + App.getContextString(R.string.open_server)
                -86400000L -> App.getContextString(R.string.fragment_game_info_tomorrow) + " " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time)) + " " + App.getContextString(R.string.open_server)
                else -> SimpleDateFormat(App.getContextString(R.string.fragment_game_info_date_format), Locale.getDefault()).format(Date(time))
            }
        }

    val formattedTime: CharSequence
        get() = if (time <= 0) {
            ""
        } else {
            DateUtils.formatServerOpenTime(time)
        }
}
