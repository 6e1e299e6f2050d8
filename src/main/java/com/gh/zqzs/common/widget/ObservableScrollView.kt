/*
 * A scroll view that passes each scroll position change to one PositionListener after the default
 * handling.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import app.install.PositionListener

class ObservableScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    private var scrollListener: PositionListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onPositionChanged(l, t, oldl, oldt)
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    fun setOnScrollChangeListener2(listener: PositionListener) {
        scrollListener = listener
    }
}
