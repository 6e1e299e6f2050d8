/*
 * A ScrollView that reports each vertical scroll offset to one callback; calling setScrollListener
 * again replaces the earlier one.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MyScrollView : ScrollView {

    // Receives the new vertical scroll position
    private lateinit var mListener: (Int) -> Unit

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setScrollListener(listener: (Int) -> Unit) {
        mListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Scrolls before any listener is set are ignored rather than failing on the unset
        // lateinit.
        if (this::mListener.isInitialized) {
            mListener.invoke(t)
        }
    }
}
