/*
 * A single-line text view whose marquee scrolls without end; reporting itself as focused lets the
 * marquee run without real focus. The two-argument constructor can also outline glyphs with a
 * stroke width taken from XML.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.styles.StyleableAttrs

class MarqueeTextView : androidx.appcompat.widget.AppCompatTextView {
    private var strokeWidth: Float = 0F // 文字描边宽度

    override fun isFocused(): Boolean {
        return true
    }

    /**
     * Only this constructor turns off font padding.
     */
    constructor(context: Context) : super(context) {
        includeFontPadding = false
        initMarquee()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.MarqueeTextView)
        // Index 0 defaults to 0; a nonzero value draws the text with FILL_AND_STROKE, thickening
        // each glyph by the stroke.
        strokeWidth = ta.getFloat(0, 0f)
        ta.recycle()

        if (strokeWidth != 0f) {
            val tp: TextPaint = paint
            tp.isAntiAlias = true
            tp.style = Paint.Style.FILL_AND_STROKE
            tp.strokeWidth = strokeWidth
        }

        initMarquee()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initMarquee()
    }

    private fun initMarquee() {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
    }
}
