/*
 * A linear layout that intercepts every touch event, so its children never receive touches and
 * each event goes to the layout's own onTouchEvent.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class NotDispatchTouchEventLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
