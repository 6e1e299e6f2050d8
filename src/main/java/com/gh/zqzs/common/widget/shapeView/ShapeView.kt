/*
 * Despite its name this is an AppCompatImageView. Its construction-time attributes go through
 * ShapeDelegate.applyShape, like the shape layouts.
 */
package com.gh.zqzs.common.widget.shapeView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import shape.ShapeDelegate

class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        ShapeDelegate.applyShape(this, context, attrs, defStyleAttr)
    }

}
