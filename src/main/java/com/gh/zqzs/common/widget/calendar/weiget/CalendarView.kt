package com.gh.zqzs.common.widget.calendar.weiget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.widget.calendar.utils.CalendarUtil
import java.util.Calendar
import java.util.Locale

/**
 * A month grid (Sunday first): a row of weekday names, then one row per week. setDateRange bounds
 * the month shown, setSelectedDate picks it, setSignedDates marks days with a filled pill and
 * setCurrentDay/setCurrentMonth mark today; init() builds the grid from what was set.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    private var startDate = ""
    private var endDate = ""
    private var selectedDate = ""
    private var currentDay = 0
    private var currentMonth = 0
    private var signedDates: Set<String> = emptySet()

    init {
        orientation = VERTICAL
    }

    /** The first and last month ("yyyy-MM") the calendar may show. */
    fun setDateRange(start: String, end: String) {
        startDate = start
        endDate = end
    }

    /** The month ("yyyy-MM") to show. */
    fun setSelectedDate(date: String) {
        selectedDate = date
    }

    /** Today's day of the month, marked when the month shown is the current month. */
    fun setCurrentDay(day: Int) {
        currentDay = day
    }

    fun setCurrentMonth(month: Int) {
        currentMonth = month
    }

    /** The signed days, as "yyyy-MM-dd". */
    fun setSignedDates(dates: List<String>) {
        signedDates = dates.toSet()
    }

    fun init() {
        removeAllViews()
        // A month outside the range shows the nearest end of it; "yyyy-MM" strings compare in order.
        var shown = selectedDate
        if (startDate.isNotEmpty() && shown < startDate) shown = startDate
        if (endDate.isNotEmpty() && shown > endDate) shown = endDate
        if (shown.isEmpty()) return
        val yearMonth = CalendarUtil.strToArray(shown)
        val calendar = Calendar.getInstance().apply {
            clear()
            set(yearMonth[0], yearMonth[1] - 1, 1)
        }
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY

        var row = addRow()
        WEEK_DAYS.forEach { addCell(row, it) }
        row = addRow()
        repeat(offset) { addCell(row, "") }
        for (day in 1..daysInMonth) {
            if (row.childCount == 7) row = addRow()
            val cell = addCell(row, day.toString())
            val date = String.format(Locale.ROOT, "%04d-%02d-%02d", yearMonth[0], yearMonth[1], day)
            if (date in signedDates) {
                cell.setTextColor(Color.WHITE)
                cell.background = GradientDrawable().apply {
                    cornerRadius = 18.dpToPx().toFloat()
                    setColor(SIGNED_COLOR)
                }
            }
            if (day == currentDay && yearMonth[1] == currentMonth &&
                    yearMonth[0] == Calendar.getInstance().get(Calendar.YEAR)) {
                cell.setTypeface(cell.typeface, Typeface.BOLD)
                if (date !in signedDates) cell.setTextColor(SIGNED_COLOR)
            }
        }
        while (row.childCount < 7) addCell(row, "")
    }

    private fun addRow(): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, 36.dpToPx()))
        return row
    }

    private fun addCell(row: LinearLayout, text: String): TextView {
        val cell = TextView(context)
        cell.text = text
        cell.gravity = Gravity.CENTER
        cell.setTextColor(Color.DKGRAY)
        row.addView(cell, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        return cell
    }

    companion object {
        private val WEEK_DAYS = arrayOf("日", "一", "二", "三", "四", "五", "六")
        private val SIGNED_COLOR = Color.parseColor("#219bfd")
    }
}
