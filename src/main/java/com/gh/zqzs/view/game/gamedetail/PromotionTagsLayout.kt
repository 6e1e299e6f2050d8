/*
 * Shows promotion tags as a single row of pill-shaped, clickable labels in a FlowLayout. setTags
 * rebuilds every child from the given tags: each is a TextView whose text and color come from the
 * tag, over a hollow rounded shape made by buildTagShape. A click goes to whichever listener is
 * set when the tag is tapped, so setOnTagClickListener may be called before or after setTags. In
 * the layout editor, sizes are doubled instead of scaled, and eleven sample tags are shown.
 */
package com.gh.zqzs.view.game.gamedetail

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.model2.PromotionTag
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.widget.layout.FlowLayout

class PromotionTagsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FlowLayout(context, attrs) {

    private var listener: ((PromotionTag) -> Unit)? = null
    /**
     * Serves both as the tag height and as the corner radius, so the ends of each tag are fully
     * round.
     */
    private val tagHeight = dpToPx(17)

    init {
        horizontalSpace = dpToPx(6)
        verticalSpace = dpToPx(6)
        maxLines = 1

        if (isInEditMode) {
            val tags = (0..10).map {
                PromotionTag(
                    "畅玩卡可用",
                    "https://img2.baidu.com/it/u=291516051,3068418538&fm=253"
                )
            }
            setTags(tags)
        }
    }

    private fun buildTagShape(): RoundRectShape {
        val outerR = tagHeight.toFloat()
        val radius = floatArrayOf(
            outerR, outerR,   // top-left
            outerR, outerR,   // top-right
            outerR, outerR,   // bottom-right
            outerR, outerR    // bottom-left
        )
        // Inset of the hollow inner rect; inner corners reuse the outer radii
        val inset = dpToPxScaled(0.6).toFloat()
        val inR = RectF(inset, inset, inset, inset)
        // Passing the inner rect makes the shape a ring of width inset rather than a filled pill.
        return RoundRectShape(radius, inR, radius)
    }

    private fun createTagView(tag: PromotionTag): TextView {
        // Falls back to the color_ff4455 resource when the tag's color string cannot be parsed.
        val color = parseColorOrDefault(tag.color)

        return TextView(context).apply {
            text = tag.title
            setPadding(dpToPx(5), 0, dpToPx(5), 0)
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.scaleIntToPx(10).toFloat())
            includeFontPadding = false
            maxLines = 1
            gravity = Gravity.CENTER
            // The listener is read when the tag is tapped, not when the view is built.
            setOnClickListener { this@PromotionTagsLayout.listener?.invoke(tag) }
            // 外层填充同色形状，边框由 inset 区域露出
            val drawable = ShapeDrawable(buildTagShape()).apply {
                paint.isAntiAlias = true
                paint.color = color
            }
            background = drawable
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dpToPx(17)
            )
        }
    }

    fun setOnTagClickListener(listener: (PromotionTag) -> Unit): PromotionTagsLayout {
        this.listener = listener
        return this
    }

    fun setTags(tags: Collection<PromotionTag>): PromotionTagsLayout {
        // Replaces rather than appends, so an empty collection leaves the layout empty.
        removeAllViews()
        tags.forEach { addView(createTagView(it)) }
        return this
    }


    /**
     * In edit mode dp is doubled, e.g. 6 gives 12 pixels; otherwise DimensionUtils does the
     * scaling.
     */
    private fun dpToPx(dp: Int): Int = if (isInEditMode) dp * 2 else DimensionUtils.scaleIntToPx(dp)
    private fun dpToPxScaled(dp: Double): Int = if (isInEditMode) (dp * 2).toInt() else DimensionUtils.scaleToPx(dp)
    private fun parseColorOrDefault(value: String): Int {
        // Any exception from Color.parseColor, such as one for an empty or unknown string, yields
        // the fallback color.
        return runCatching { Color.parseColor(value) }
            .getOrElse { App.context.getContextColor(R.color.color_ff4455) }
    }
}
