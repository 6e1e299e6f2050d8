/*
 * Text view that adds a font weight and sized compound drawables from XML, and lets subclasses
 * react to weight and text-size changes. init reads StyleableAttrs.SuperTextView, applies the
 * weight through the fontWeight extension property and sizes the four drawables with applyBounds.
 * setTextSize converts each new size to pixels; when the value changes, fontWeight is reassigned
 * so the weight is applied again. setTag calls onFontWeightChanged whenever the font-weight tag
 * key is written.
 */
package com.gh.zqzs.common.widget.text

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.styles.StyleableAttrs
import com.beieryouxi.zqyxh.R
import font.fontWeight

open class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private val drawables = arrayOfNulls<Drawable>(4)
    private val width: Int
    private val height: Int

    /**
     * Last text size in pixels. It starts at 0f, so the first non-zero setTextSize always counts
     * as a change.
     */
    private var scaledTextSize: Float = 0f

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.SuperTextView).run {
            // A missing attribute reads as -1, which fromValue maps to Normal.
            val fontWeight = FontWeight.fromValue(getInt(6, -1))
            width = getDimensionPixelSize(8, -1)
            height = getDimensionPixelSize(7, -1)
            drawables[0] = getDrawable(4) ?: getDrawable(2)
            drawables[1] = getDrawable(0)
            drawables[2] = getDrawable(5) ?: getDrawable(3)
            drawables[3] = getDrawable(1)
            recycle()

            // The qualified receiver targets the view's property rather than the local fontWeight
            // read above.
            this@SuperTextView.fontWeight = fontWeight
            applyBounds()
        }
    }

    /**
     * Same rule for each non-null slot: with both sizes positive they are used exactly, with one
     * positive the other scales by the intrinsic ratio, and with neither the intrinsic size is
     * kept.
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

    /**
     * Empty hook for subclasses; setTag calls it with the current fontWeight.
     */
    protected open fun onFontWeightChanged(fontWeight: FontWeight) {}

    /**
     * An exact float comparison skips repeated sizes. Assigning fontWeight to itself runs its
     * setter again, so the weight is applied for the new size.
     */
    protected open fun setScaledTextSize(scaledTextSize: Float) {
        if (this.scaledTextSize == scaledTextSize)
            return

        this.scaledTextSize = scaledTextSize
        fontWeight = fontWeight
    }

    override fun setTag(key: Int, tag: Any?) {
        super.setTag(key, tag)

        // super.setTag runs first, so the tag is already stored when the hook is called.
        if (key == R.id.id_tag_font_weight) {
            onFontWeightChanged(fontWeight)
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // applyDimension converts the unit to pixels, so sizes given in different units can be
        // compared. For example, 14 sp at a scaled density of 2 becomes 28 px.
        setScaledTextSize(TypedValue.applyDimension(unit, size, resources.displayMetrics))
    }

}
