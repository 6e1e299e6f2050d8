/*
 * Checked text view that sizes all four compound drawables to one optional width and height from
 * XML. init reads StyleableAttrs.SuperCheckedTextView into the drawables array in left, top,
 * right, bottom order. applyBounds then sets each drawable's bounds and installs the whole array.
 * Sizing happens only at construction, so drawables set later keep whatever bounds they arrive
 * with.
 */
package com.gh.zqzs.common.widget.text

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.styles.StyleableAttrs

class SuperCheckedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckedTextView(context, attrs) {

    /**
     * Slots follow the argument order of setCompoundDrawables: left, top, right, bottom. A slot
     * with no attribute stays null.
     */
    private val drawables = arrayOfNulls<Drawable>(4)
    private val width: Int
    private val height: Int

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.SuperCheckedTextView).run {
            width = getDimensionPixelSize(7, -1)
            height = getDimensionPixelSize(6, -1)
            // For the left and right slots, the first attribute wins when present and the second
            // one is the fallback.
            drawables[0] = getDrawable(4) ?: getDrawable(2)
            drawables[1] = getDrawable(0)
            drawables[2] = getDrawable(5) ?: getDrawable(3)
            drawables[3] = getDrawable(1)
            recycle()
        }
        applyBounds()
    }

    /**
     * A drawable keeps its intrinsic size if neither size is positive, and becomes width x height
     * if both are. With only one size set, the other follows the intrinsic ratio: 40x20 intrinsic
     * with width 30 becomes 30x15.
     */
    private fun applyBounds() {
        drawables.forEach {
            it?.apply {
                val oldWidth = intrinsicWidth
                val oldHeight = intrinsicHeight
                var w = oldWidth
                var h = oldHeight
                if (width > 0 || height > 0) {
                    if (width > 0 && height > 0) {
                        w = width
                        h = height
                    }
                    if (width <= 0) {
                        w = height * oldWidth / oldHeight
                        h = height
                    }
                    if (height <= 0) {
                        h = width * oldHeight / oldWidth
                        w = width
                    }
                }
                setBounds(Rect(0, 0, w, h))
            }
        }
        super.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
