package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of texts (years, months or days of a date picker): setData fills it, setSelected picks
 * an index, and selectedContent is the text picked now.
 */
open class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        NumberPicker(context, attrs) {

    private var data: List<String> = emptyList()

    val selectedContent: String
        get() = data.getOrNull(value) ?: ""

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }

    fun setData(list: List<String>) {
        data = ArrayList(list)
        displayedValues = null
        minValue = 0
        maxValue = maxOf(data.size - 1, 0)
        if (data.isNotEmpty()) displayedValues = data.toTypedArray()
    }

    fun setSelected(index: Int) {
        value = index.coerceIn(minValue, maxValue)
    }

    /** Gets the text picked each time the wheel stops at another one. */
    fun setOnSelectListener(listener: (String) -> Unit) {
        setOnValueChangedListener { _, _, _ -> listener(selectedContent) }
    }
}
