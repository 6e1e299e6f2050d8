package com.gh.zqzs.common.util

import android.content.Context
import com.gh.zqzs.App
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates and times as the app shows them. The server sends times in seconds or in milliseconds;
 * every function here takes either (see [normalizeMillis]).
 */
object DateUtils {

    @JvmField
    val instance = this

    @JvmStatic
    fun getInstance() = this

    private const val DAY_MILLIS = 24 * 3600 * 1000L

    /** The server's clock, in seconds. */
    @JvmStatic
    val serverTime: Long
        get() = com.elnebex.sdk.util.TimeUtils.getTime(App.app)

    @JvmStatic
    fun getTime(context: Context): Long = com.elnebex.sdk.util.TimeUtils.getTime(context)

    /** A time below 10^12 is taken as seconds and turned into milliseconds. */
    @JvmStatic
    fun normalizeMillis(time: Long): Long = if (time in 1 until 1_000_000_000_000L) time * 1000 else time

    @JvmStatic
    fun normalizeToMillis(time: Long): Long = normalizeMillis(time)

    private fun format(time: Long, pattern: String): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(normalizeMillis(time)))

    @JvmStatic
    fun formatTime(time: Long, pattern: String): String = format(time, pattern)

    @JvmStatic
    fun formatDate(time: Long): String = format(time, "yyyy-MM-dd")

    @JvmStatic
    fun formatDateMinute(time: Long): String = format(time, "yyyy-MM-dd HH:mm")

    @JvmStatic
    fun formatDateTime(time: Long): String = formatDateMinute(time)

    @JvmStatic
    fun formatDotDateMinute(time: Long): String = format(time, "yyyy.MM.dd HH:mm")

    @JvmStatic
    fun formatDateChinese(time: Long): String = format(time, "yyyy年MM月dd日")

    /** Today's times show the hour, yesterday's "昨天" and the hour, older ones the day and hour. */
    @JvmStatic
    fun formatChatTime(time: Long): String {
        val millis = normalizeMillis(time)
        val today = getDayStart(System.currentTimeMillis())
        return when {
            millis >= today -> format(millis, "HH:mm")
            millis >= today - DAY_MILLIS -> "昨天 " + format(millis, "HH:mm")
            format(millis, "yyyy") == format(today, "yyyy") -> format(millis, "MM-dd HH:mm")
            else -> format(millis, "yyyy-MM-dd HH:mm")
        }
    }

    @JvmStatic
    fun formatTime(time: Long): String = formatChatTime(time)

    /** "今天", "昨天" or "明天" with the hour for those days, else the day and hour. */
    @JvmStatic
    fun formatRelativeDay(time: Long): String {
        val millis = normalizeMillis(time)
        val dayStart = getDayStart(millis)
        val today = getDayStart(System.currentTimeMillis())
        return when (dayStart - today) {
            0L -> "今天 " + format(millis, "HH:mm")
            -DAY_MILLIS -> "昨天 " + format(millis, "HH:mm")
            DAY_MILLIS -> "明天 " + format(millis, "HH:mm")
            else -> format(millis, "MM-dd HH:mm")
        }
    }

    @JvmStatic
    fun formatServerOpenTime(time: Long): String = formatRelativeDay(time)

    /** "刚刚", minutes, hours or days ago within a month, else the date. */
    @JvmStatic
    fun getRelativeTime(time: Long): String {
        val diff = System.currentTimeMillis() - normalizeMillis(time)
        return when {
            diff < 60 * 1000L -> "刚刚"
            diff < 3600 * 1000L -> "${diff / (60 * 1000L)}分钟前"
            diff < DAY_MILLIS -> "${diff / (3600 * 1000L)}小时前"
            diff < 30 * DAY_MILLIS -> "${diff / DAY_MILLIS}天前"
            else -> formatDate(time)
        }
    }

    @JvmStatic
    fun relativeTime(time: Long): String = getRelativeTime(time)

    /** The start of the day of [time], in milliseconds. */
    @JvmStatic
    fun getDayStart(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = normalizeMillis(time)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun getDayStartMillis(time: Long): Long = getDayStart(time)

    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean = getDayStart(time1) == getDayStart(time2)

    /** The start of [month] (0 for January) of [year], in seconds. */
    @JvmStatic
    fun getMonthStart(year: Int, month: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, 1)
        return calendar.timeInMillis / 1000
    }

    @JvmStatic
    fun getNextMonthStart(year: Int, month: Int): Long = getMonthStart(year, month + 1)

    /** The start of the day (month 0 for January), in seconds. */
    @JvmStatic
    fun toTimestamp(year: Int, month: Int, dayOfMonth: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        return calendar.timeInMillis / 1000
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" (or a plain number of seconds/milliseconds) into milliseconds. */
    @JvmStatic
    fun timeStr2Long(time: String?): Long {
        if (time.isNullOrBlank()) return 0L
        time.toLongOrNull()?.let { return normalizeMillis(it) }
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
