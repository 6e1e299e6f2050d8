/*
 * Edit text that reads up to four compound drawables and one shared target size from
 * StyleableAttrs.SuperEditText. It resizes each drawable and installs them, all from init.
 * Drawables passed to setCompoundDrawables afterwards are not resized by this class.
 */
package com.gh.zqzs.common.widget.text

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.styles.StyleableAttrs

class SuperEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /**
     * Holds left, top, right and bottom, matching the argument order of setCompoundDrawables.
     */
    private val drawables = arrayOfNulls<Drawable>(4)
    private val width: Int
    private val height: Int

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.SuperEditText).run {
            // -1 marks an absent dimension; applyBounds treats any value of 0 or below as unset.
            width = getDimensionPixelSize(7, -1)
            height = getDimensionPixelSize(6, -1)
            drawables[0] = getDrawable(4) ?: getDrawable(2)
            drawables[1] = getDrawable(0)
            drawables[2] = getDrawable(5) ?: getDrawable(3)
            drawables[3] = getDrawable(1)
            recycle()
        }
        applyBounds()
    }

    /**
     * Intrinsic 24x24 with width 36 and no height gives h = 36*24/24 = 36, so the drawable becomes
     * 36x36. With both sizes set, the ratio is ignored.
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
        // Bounds must be set before this call, because setCompoundDrawables uses each drawable's
        // existing bounds rather than measuring it.
        super.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }

}
