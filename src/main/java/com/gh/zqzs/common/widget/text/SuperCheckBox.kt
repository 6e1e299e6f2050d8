/*
 * Checkbox whose check drawable is drawn as the left compound drawable, scaled to an optional
 * width and height from XML. init reads both sizes and the drawable from
 * StyleableAttrs.SuperCheckBox. Assigning buttonDrawable goes through the overridden setter, which
 * sets the drawable's bounds and installs it with setCompoundDrawables. The getter reads it back
 * from the left slot.
 */
package com.gh.zqzs.common.widget.text

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.styles.StyleableAttrs

class SuperCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs) {

    /**
     * Target size in pixels, or -1 when the attribute is absent; any value of 0 or below counts as
     * unset.
     */
    private val width: Int
    private val height: Int

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.SuperCheckBox).also {
            width = it.getDimensionPixelSize(2, -1)
            height = it.getDimensionPixelSize(1, -1)
            buttonDrawable = it.getDrawable(0)
            it.recycle()
        }
    }

    override fun getButtonDrawable(): Drawable? {
        return compoundDrawables[0]
    }

    /**
     * The superclass setter is never called. If a superclass constructor calls this method before
     * init runs, width and height are still 0, so the drawable keeps its intrinsic size. When both
     * sizes are set they are used as they are. When only one is set, the other follows the
     * intrinsic ratio with integer division: intrinsic 48x32 with height 24 gives a width of
     * 24*48/32 = 36.
     */
    override fun setButtonDrawable(buttonDrawable: Drawable?) {
        buttonDrawable?.apply {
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
        // Also runs for null, which clears the left compound drawable.
        setCompoundDrawables(buttonDrawable, null, null, null)
    }
}
