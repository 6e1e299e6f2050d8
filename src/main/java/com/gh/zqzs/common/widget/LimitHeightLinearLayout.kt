/*
 * Clamps only the height spec that onMeasure hands to LinearLayout, so the children are measured
 * against the cap; the width spec passes through unchanged.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A LinearLayout that never grows taller than maxHeight (in pixels; 0 means no limit). */
open class LimitHeightLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    var maxHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // With maxHeight 300, UNSPECIFIED becomes AT_MOST 300, AT_MOST 500 becomes AT_MOST 300,
        // and EXACTLY 200 stays EXACTLY 200. A value of zero or below keeps the parent's spec.
        val spec = if (maxHeight <= 0) heightMeasureSpec
        else if (mode == MeasureSpec.UNSPECIFIED) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        else MeasureSpec.makeMeasureSpec(minOf(size, maxHeight), mode)
        super.onMeasure(widthMeasureSpec, spec)
    }
}
