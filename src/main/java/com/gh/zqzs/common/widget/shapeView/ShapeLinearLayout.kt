/*
 * LinearLayout that hands its construction-time attributes and default style to
 * ShapeDelegate.applyShape in its init block.
 */
package com.gh.zqzs.common.widget.shapeView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import shape.ShapeDelegate

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        ShapeDelegate.applyShape(this, context, attrs, defStyleAttr)
    }
}
