/*
 * A TextView that thickens its glyphs. With attributes, it reads a float stroke width (default
 * 0.2) and draws text with FILL_AND_STROKE at that width. Only that constructor does this; the
 * one-argument constructor just disables font padding.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.styles.StyleableAttrs

class CustomPainSizeTextView : AppCompatTextView {

    private var strokeWidth = 0.2f

    constructor(context: Context) : super(context) {
        this.includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.attrGroup047
        )
        strokeWidth = array.getFloat(1, 0.2f)
        array.recycle()

        paint.run {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            // The qualified this is needed because an unqualified strokeWidth inside paint.run
            // would refer to the Paint's own property.
            strokeWidth = this@CustomPainSizeTextView.strokeWidth
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
