package com.gh.zqzs.common.widget.month

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.gh.zqzs.common.widget.CalendarView
import java.util.Calendar

/**
 * Picks a month: a wheel of the last years and a wheel of the twelve months, set to the current
 * month. Each change gives the year and the two-digit month to the listener.
 */
open class MonthPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    interface OnMonthSelectEventListener {
        fun onMonthSelect(stringYear: String, stringMonth: String)
    }

    private val yearView = CalendarView(context)
    private val monthView = CalendarView(context)
    private var listener: OnMonthSelectEventListener? = null

    init {
        orientation = HORIZONTAL
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        yearView.setData((year - YEARS + 1..year).map { it.toString() })
        yearView.setSelected(YEARS - 1)
        monthView.setData((1..12).map { String.format("%02d", it) })
        monthView.setSelected(now.get(Calendar.MONTH))
        val onSelect: (String) -> Unit = { listener?.onMonthSelect(yearView.selectedContent, monthView.selectedContent) }
        yearView.setOnSelectListener(onSelect)
        monthView.setOnSelectListener(onSelect)
        addView(yearView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(monthView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnMonthSelectEventListener(listener: OnMonthSelectEventListener) {
        this.listener = listener
    }

    companion object {
        private const val YEARS = 5
    }
}
